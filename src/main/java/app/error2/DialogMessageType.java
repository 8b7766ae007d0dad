package app.error2;

import java.io.Serializable;

/**
 * Constants serialize by name, so renaming one breaks values already serialized; reordering them
 * does not.
 */
public enum DialogMessageType implements Serializable {

    /**
     * Only the first three constants map to an EssentialWorkingModule.
     */
    NETWORK_MODULE_ERROR,

    GPS_MODULE_ERROR,

    /**
     * user server connection error
     */
    SERVER_CONNECTION_ERROR,

    /**
     * when  user is blocked  popup
     */
    USER_BLOCKED_ERROR,

    /**
     * when  new force update is available  popup
     */
    FORCE_UPDATE_MESSAGE,
    OPTIONAL_UPDATE_MESSAGE,

    CANCELLATION_COMPENSATION
}
