/*
 * Injects a TabMessagesFragment by handing it the MessageCountPresenter provider captured at
 * construction; create is a plain factory that calls the constructor.
 */
package app.messages;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PresenterInjector implements MembersInjector<app.messages.TabMessagesFragment> {
    public final Provider<app.presenter.MessageCountPresenter> presenterProvider;
    
    @java.lang.Override
    public void injectMembers(@org.jetbrains.annotations.Nullable
    app.messages.TabMessagesFragment instance) {
        // Null targets are rejected before any field is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is assigned, so no presenter is created during injection; the
        // fragment decides when to obtain one.
        instance.presenterProvider = presenterProvider;
    }
    
    public PresenterInjector(@org.jetbrains.annotations.NotNull
    Provider<app.presenter.MessageCountPresenter> presenterProvider) {
        super();
        this.presenterProvider = presenterProvider;
    }
    
    @org.jetbrains.annotations.NotNull
    public static final MembersInjector<app.messages.TabMessagesFragment> create(@org.jetbrains.annotations.NotNull
    Provider<app.presenter.MessageCountPresenter> presenterProvider) {
        return new PresenterInjector(presenterProvider);
    }
}
