/*
 * Exposes message access over RxJava: Single lookups for lists, details and unread counts, a
 * deletion that returns Unit, and an Observable stream of MessageEvent values.
 */
package app.drive.data;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;

import taxi.tap30.driver.core.entity.CondensedMessage;
import taxi.tap30.driver.core.entity.Message;
import taxi.tap30.driver.core.entity.MessageCategory;
import taxi.tap30.driver.core.entity.MessageEvent;
import taxi.tap30.driver.core.entity.UnreadMessageData;
import io.reactivex.Observable;

public interface MessageRepository {
    Single<List<CondensedMessage>> getMessageList(MessageCategory category, String query);

    Observable<MessageEvent> messageEvents();

    /**
     * Emits Kotlin Unit on success, so callers wait for one value rather than a Completable.
     */
    Single<Unit> deleteMessage(String messageId);

    Single<Message> getMessageDetails(String messageId, MessageCategory category);

    Single<UnreadMessageData> getUnreadCount(boolean cachePolicy);
}
