package app.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import driver.ui.FavoriteListView;

public final class ShowFavoritesLoadingAction extends Lambda implements Function1 {
    public static final ShowFavoritesLoadingAction INSTANCE = new ShowFavoritesLoadingAction();

    @Override
    public Object invoke(Object view) {
        this.invoke((FavoriteListView) view);
        return Unit.INSTANCE;
    }

    public final void invoke(FavoriteListView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.showGetFavoriteLoading();
    }

    public ShowFavoritesLoadingAction() {
        super(1);
    }
}
