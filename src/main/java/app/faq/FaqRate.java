package app.faq;

import java.io.Serializable;

/**
 * Each annotation string equals its constant name. Rename both together.
 */
public enum FaqRate implements Serializable {
    @UGL.OJW("GOOD")
    GOOD,
    @UGL.OJW("BAD")
    BAD
}
