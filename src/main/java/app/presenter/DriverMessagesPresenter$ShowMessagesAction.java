/*
 * A function over an InboxView that shows the message list captured at construction; a new one is
 * created for each successful message fetch.
 */
package app.presenter;

import driver.ui.InboxView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DriverMessagesPresenter$ShowMessagesAction extends Lambda implements Function1 {
    public final List messages;

    @Override
    public Object invoke(Object o) {
        invoke((InboxView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(InboxView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        List list = messages;
        // Throws if the captured list is null, so this action never passes null to showMessages.
        Intrinsics.checkExpressionValueIsNotNull(list, "messages");
        it.showMessages(list);
    }

    public DriverMessagesPresenter$ShowMessagesAction(List list) {
        super(1);
        messages = list;
    }

}
