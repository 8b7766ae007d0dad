/*
 * Stateless view action that switches off the refer-driver loading indicator; ReferralPresenter
 * defers its one shared INSTANCE when a referral request ends, mirroring ShowReferDriverLoading.
 */
package app.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import driver.ui.ReferralView;

final class HideReferDriverLoading extends Lambda<Unit> implements Function1<ReferralView, Unit> {
    static final HideReferDriverLoading INSTANCE = new HideReferDriverLoading();

    public Unit invoke(@NotNull ReferralView view) {
        view.toggleReferDriverLoading(false);

        return Unit.INSTANCE;
    }

    HideReferDriverLoading() {
        super(1);
    }
}
