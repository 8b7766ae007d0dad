/*
 * The three reasons a camera movement can be reported with.
 */
package cartography;

import java.io.Serializable;

public enum CameraMoveReason implements Serializable {
    API_GESTURE,
    API,
    DEVELOPER
}
