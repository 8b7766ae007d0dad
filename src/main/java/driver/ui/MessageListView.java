/*
 * Extends ConnectionManager2 and ResourcesProvider, so implementers must also provide their error,
 * loading and resource members.
 */
package driver.ui;

import java.util.List;

import app.resources.ResourcesProvider;
import taxi.tap30.driver.core.entity.CondensedMessage;
import taxi.tap30.driver.core.entity.MessageCategory;

public interface MessageListView extends ConnectionManager2, ResourcesProvider {
    /**
     * The only method here that returns a value; it supplies a MessageCategory.
     */
    MessageCategory getMessageCategory();

    void showMessages(List<CondensedMessage> condensedMessageList);

    void showLoadMore();

    /**
     * Both message callbacks identify the message by a String id, not by a CondensedMessage.
     */
    void messageIsRead(String messageId);

    void deleteMessage(String messageId);

    /**
     * Carries a Throwable and text like ConnectionManager2.showError, plus a boolean flag.
     */
    void showMessageLoadError(boolean isLoadMore, Throwable throwable, String errorMessage);

    void hideSwipeLoading();

    void navigateToMessage(CondensedMessage condensedMessage);
}
