/*
 * Runs the join-club request and reports its progress both to the view and on a shared
 * registration bus. The bus gets ON_GOING first, then REGISTERED when the request completes or
 * NOT_REGISTER when it fails, so listeners elsewhere can track registration without the view.
 * Failures reach the view as a message made by the ThrowableParser.
 */
package app.presenter;

import app.bus.EventRelay;
import app.event.RegistrationState;
import core.errors.ThrowableParser;
import core.mvp.BasePresenter;
import driver.ui.LoyaltyClubView;
import kotlin.Unit;
import loyalty.JoinLoyaltyClubUseCase;

/**
 * Joins the driver to the loyalty club and tells the registration bus how it went.
 */
public final class JoinLoyaltyClubPresenter extends BasePresenter<LoyaltyClubView> {
    public final JoinLoyaltyClubUseCase joinLoyaltyClub;
    public final ThrowableParser errorParser;
    public final EventRelay<RegistrationState> loyaltyRegisterBus;

    public JoinLoyaltyClubPresenter(JoinLoyaltyClubUseCase joinLoyaltyClub, ThrowableParser errorParser, EventRelay<RegistrationState> loyaltyRegisterBus) {
        this.joinLoyaltyClub = joinLoyaltyClub;
        this.errorParser = errorParser;
        this.loyaltyRegisterBus = loyaltyRegisterBus;
    }

    public final void joinLoyaltyClub() {
        // Sent before the request is executed, so a listener sees ON_GOING even if the request
        // ends at once.
        loyaltyRegisterBus.send(RegistrationState.ON_GOING);
        defer(view -> {
            view.showLoading();
            return Unit.INSTANCE;
        });
        // The success handler takes no arguments because completion carries no value.
        addSubscription(joinLoyaltyClub.execute(null).subscribe(
                () -> {
                    loyaltyRegisterBus.send(RegistrationState.REGISTERED);
                    defer(view -> {
                        view.hideLoading();
                        view.showJoinedInLoyaltyClubMessage();
                        return Unit.INSTANCE;
                    });
                },
                error -> {
                    // Sent on any failure, so a listener that saw ON_GOING is not left waiting for
                    // an end state.
                    loyaltyRegisterBus.send(RegistrationState.NOT_REGISTER);
                    defer(view -> {
                        view.hideLoading();
                        view.showError(errorParser.parse(error));
                        return Unit.INSTANCE;
                    });
                }));
    }
}
