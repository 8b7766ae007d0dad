package app.presenter;

import driver.ui.RideHistoryNavView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A stateless action shared through INSTANCE. TicketPresenter defers it when the ticket send
 * subscribes.
 */
public final class ShowLoadingAction extends DNC.CVA_2 implements Function1 {

    public static final ShowLoadingAction INSTANCE = new ShowLoadingAction();

    public final void invoke(RideHistoryNavView view) {
        DNC.RPN_2.checkParameterIsNotNull(view, "view");
        view.showLoading();
    }

    @Override
    public Object invoke(Object o) {
        invoke((RideHistoryNavView) o);
        return Unit.INSTANCE;
    }

    public ShowLoadingAction() {
        super(1);
    }
}
