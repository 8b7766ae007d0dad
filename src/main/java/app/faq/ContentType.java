package app.faq;

/**
 * Each annotation string equals its constant name. Rename both together.
 */
public enum ContentType {
    @UGL.OJW("TEXT")
    TEXT,
    @UGL.OJW("IMAGE")
    IMAGE
}
