package app.faq;

import java.io.Serializable;

/**
 * The annotation strings are upper case while the constant names are not. Rename them together.
 */
public enum SupportSource implements Serializable {
    @UGL.OJW("TAPSI")
    Tapsi,
    @UGL.OJW("USER")
    User
}
