/*
 * Declares one void callback that takes an UnreadMessageCount.
 */
package driver.ui;

import taxi.tap30.driver.core.entity.UnreadMessageCount;

public interface UnreadCountView {
    void messageUnreadCountUpdated(UnreadMessageCount unreadMessageCount);
}
