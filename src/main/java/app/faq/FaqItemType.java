package app.faq;

/**
 * The type corresponding to faq subcategories and questions.
 */
public enum FaqItemType {
    /**
     * Each annotation string equals its constant name. Rename both together.
     */
    @UGL.OJW("QUESTION")
    QUESTION,
    @UGL.OJW("SUBCATEGORY")
    SUBCATEGORY
}
