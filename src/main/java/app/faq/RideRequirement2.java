package app.faq;

import java.io.Serializable;

/**
 * FaqMapperKt maps these to a nullable Boolean: REQUIRED to true, OPTIONAL to false, NOT_REQUIRED
 * to null.
 */
public enum RideRequirement2 implements Serializable {
    @UGL.OJW("NOT_REQUIRED")
    NOT_REQUIRED,
    @UGL.OJW("REQUIRED")
    REQUIRED,
    @UGL.OJW("OPTIONAL")
    OPTIONAL
}
