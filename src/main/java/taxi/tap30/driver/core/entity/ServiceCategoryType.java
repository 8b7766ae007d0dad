/*
 * Lists the four ride categories that rideTypeTitleResource turns into titles.
 */
package taxi.tap30.driver.core.entity;

import java.io.Serializable;

public enum ServiceCategoryType implements Serializable {
    NORMAL,
    LINE,
    ASSISTANT,
    OTHER
}
