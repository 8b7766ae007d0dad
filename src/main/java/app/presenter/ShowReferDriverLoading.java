/*
 * Stateless view action that switches the refer-driver loading indicator on; ReferralPresenter
 * defers its shared INSTANCE before sending a referral, and HideReferDriverLoading turns it off.
 */
package app.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import driver.ui.ReferralView;

final class ShowReferDriverLoading extends Lambda<Unit> implements Function1<ReferralView, Unit> {
    static final ShowReferDriverLoading INSTANCE = new ShowReferDriverLoading();

    public Unit invoke(@NotNull ReferralView view) {
        view.toggleReferDriverLoading(true);

        return Unit.INSTANCE;
    }

    ShowReferDriverLoading() {
        super(1);
    }
}
