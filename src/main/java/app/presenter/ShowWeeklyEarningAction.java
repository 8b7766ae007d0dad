/*
 * Deferred view action carrying one Earning; when run it passes only that earning's this-week
 * details to the WeeklyEarningView.
 */
package app.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import driver.ui.WeeklyEarningView;
import taxi.tap30.driver.core.entity.Earning;

final class ShowWeeklyEarningAction extends Lambda<Unit> implements Function1<WeeklyEarningView, Unit> {
    private final Earning earning;

    public Unit invoke(@NotNull WeeklyEarningView view) {
        view.showWeeklyEarning(earning.getThisWeekDetails());

        return Unit.INSTANCE;
    }

    ShowWeeklyEarningAction(Earning earning) {
        // Gives the Kotlin Lambda base an arity of one.
        super(1);
        this.earning = earning;
    }
}
