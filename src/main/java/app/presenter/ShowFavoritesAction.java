package app.presenter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import driver.ui.FavoriteListView;

public final class ShowFavoritesAction extends Lambda implements Function1 {
    public final List favorites;

    @Override
    public Object invoke(Object view) {
        this.invoke((FavoriteListView) view);
        return Unit.INSTANCE;
    }

    public final void invoke(FavoriteListView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.hideGetFavoriteLoading();
        List list = this.favorites;
        Intrinsics.checkExpressionValueIsNotNull(list, "favorites");
        it.showFavoriteDestinations(list);
    }

    public ShowFavoritesAction(List favorites) {
        super(1);
        this.favorites = favorites;
    }
}
