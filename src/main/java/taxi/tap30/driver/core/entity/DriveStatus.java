/*
 * Lifecycle states of a drive; isEndState treats FINISHED and CANCELED as terminal.
 */
package taxi.tap30.driver.core.entity;

import java.io.Serializable;

public enum DriveStatus implements Serializable {
    TODO, IN_PROGRESS, FINISHED, CANCELED
}
