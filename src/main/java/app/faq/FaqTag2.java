package app.faq;

import java.io.Serializable;

public enum FaqTag2 implements Serializable {
    /**
     * The annotation values repeat the constant names. Keep them in step if a constant is renamed.
     */
    @UGL.OJW("GENERAL")
    GENERAL,
    @UGL.OJW("IN_RIDE")
    IN_RIDE
}
