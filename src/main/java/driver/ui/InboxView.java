/*
 * Declares void callbacks for a DriverInboxMessage list, one detailed message, loading toggles and
 * an error with no arguments.
 */
package driver.ui;

import java.util.List;

import taxi.tap30.driver.core.entity.DriverInboxMessage;

public interface InboxView {
    void showLoading();

    void hideLoading();

    void showMessages(List<DriverInboxMessage> driverInboxMessageList);

    void onError();

    void showDetailedMessage(DriverInboxMessage driverInboxMessage);
}
