/*
 * Assigns six views of the favorite destinations layout to the controller's fields: home and work
 * header views, an add view, a blur frame, a recycler view and a progress group. No listeners are
 * set, so unbind only nulls those fields and drops the target. A second unbind throws because
 * target is already null.
 */
package taxi.tap30.driver.ui.controller.favorite;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import taxi.tap30.driver.ui.widget.FavoriteHeaderView;

public final class FavoriteDestinationsController_ViewBinding implements Unbinder {
    public FavoriteDestinationsController target;

    @UiThread
    public FavoriteDestinationsController_ViewBinding(FavoriteDestinationsController target, View source) {
        this.target = target;
        target.homeFavoriteHeaderView = Utils.findRequiredViewAsType(source, app.driver.res.gen.R.id.favoriteheaderview_favorite_home, "field 'homeFavoriteHeaderView'", FavoriteHeaderView.class);
        // This view and the blur frame are looked up as plain Views, so no type cast is checked
        // for them.
        target.favoriteheaderviewFavoriteAdd = Utils.findRequiredView(source, app.driver.res.gen.R.id.favoriteheaderview_favorite_add, "field 'favoriteheaderviewFavoriteAdd'");
        target.framelayoutFavoritedestinationsBlurview = Utils.findRequiredView(source, app.driver.res.gen.R.id.framelayout_favoritedestinations_blurview, "field 'framelayoutFavoritedestinationsBlurview'");
        target.workFavoriteHeaderView = Utils.findRequiredViewAsType(source, app.driver.res.gen.R.id.favoriteheaderview_favorite_work, "field 'workFavoriteHeaderView'", FavoriteHeaderView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, app.driver.res.gen.R.id.recyclerview_favoritedestinations, "field 'recyclerView'", RecyclerView.class);
        // The progress view only has to be a ViewGroup, so any container type passes the cast.
        target.progressLayout = Utils.findRequiredViewAsType(source, app.driver.res.gen.R.id.framelayout_favoritelocations_progress, "field 'progressLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // Clearing target first marks the binding as used; the controller's view fields are then
        // set to null.
        FavoriteDestinationsController controller = this.target;
        if (controller != null) {
            this.target = null;
            controller.homeFavoriteHeaderView = null;
            controller.favoriteheaderviewFavoriteAdd = null;
            controller.framelayoutFavoritedestinationsBlurview = null;
            controller.workFavoriteHeaderView = null;
            controller.recyclerView = null;
            controller.progressLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
