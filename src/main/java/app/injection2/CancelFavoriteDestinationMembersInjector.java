/*
 * Dagger MembersInjector that copies its stored CancelFavoriteDestinationPresenter Provider into a
 * CancelFavoriteDestinationDialogController's presenterProvider field.
 */
package app.injection2;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.presenter.CancelFavoriteDestinationPresenter;
import taxi.tap30.driver.ui.controller.CancelFavoriteDestinationDialogController;

public final class CancelFavoriteDestinationMembersInjector implements MembersInjector<CancelFavoriteDestinationDialogController> {
    public final Provider<CancelFavoriteDestinationPresenter> presenterProvider;
    public CancelFavoriteDestinationMembersInjector(Provider<CancelFavoriteDestinationPresenter> provider) {
        this.presenterProvider = provider;
    }

    /**
     * Static factory that simply wraps the constructor, so each call creates a new injector around
     * the same provider.
     */
    public static MembersInjector<CancelFavoriteDestinationDialogController> create(Provider<CancelFavoriteDestinationPresenter> provider) {
        return new CancelFavoriteDestinationMembersInjector(provider);
    }

    @Override
    public void injectMembers(CancelFavoriteDestinationDialogController cancelFavoriteDestinationDialogController) {
        // Fails fast with a message rather than a bare dereference error when given no target.
        if (cancelFavoriteDestinationDialogController == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The Provider itself is stored, not a presenter, so no presenter is created during
        // injection.
        cancelFavoriteDestinationDialogController.presenterProvider = presenterProvider;
    }
}
