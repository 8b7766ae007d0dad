/*
 * A two-value rating, GOOD or BAD; @Keep stops code shrinking from renaming or removing the
 * constants.
 */
package taxi.tap30.driver.navigation;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public enum Rate implements Serializable {
    GOOD, BAD
}
