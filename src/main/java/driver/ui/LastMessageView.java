/*
 * Declares two void callbacks: one takes a DriverInboxMessage, the other takes no argument.
 */
package driver.ui;

import taxi.tap30.driver.core.entity.DriverInboxMessage;

public interface LastMessageView {
    void applyUnreadMessageMode();

    void setLastMessage(DriverInboxMessage message);
}
