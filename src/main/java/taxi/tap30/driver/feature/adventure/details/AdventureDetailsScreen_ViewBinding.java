/*
 * Binds the adventure details screen's eight view fields from its layout, then clears them again.
 * The constructor looks up each view by id under the source view and writes it straight into the
 * screen's field. unbind nulls the same fields and drops the target, so each binding can be
 * unbound only once.
 */
package taxi.tap30.driver.feature.adventure.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.driver.app.R;

public final class AdventureDetailsScreen_ViewBinding implements Unbinder {

    private AdventureDetailsScreen target;

    @UiThread
    public AdventureDetailsScreen_ViewBinding(AdventureDetailsScreen target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is not found under source or the view has a
        // different type, so a layout change shows up when the screen binds. The quoted field text
        // is only used in that error message.
        target.adventureDetailQuestCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.adventureDetailQuestCollapsingToolbar, "field 'adventureDetailQuestCollapsingToolbar'", CollapsingToolbarLayout.class);
        target.adventureDetailToolbar = Utils.findRequiredViewAsType(source, R.id.adventureDetailToolbar, "field 'adventureDetailToolbar'", Toolbar.class);
        target.adventureListRecyclerView = Utils.findRequiredViewAsType(source, R.id.adventureListRecyclerView, "field 'adventureListRecyclerView'", RecyclerView.class);
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_questdetails_icon, "field 'iconImageView'", ImageView.class);
        target.expiredAdventureTitle = Utils.findRequiredViewAsType(source, R.id.expiredAdventureTitle, "field 'expiredAdventureTitle'", TextView.class);
        // goToAdventureListButton and adventureDetailCard are looked up as plain views with no
        // type check, so any view class in the layout is accepted.
        target.goToAdventureListButton = Utils.findRequiredView(source, R.id.goToAdventureListButton, "field 'goToAdventureListButton'");
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_questdetails_title, "field 'titleTextView'", TextView.class);
        target.adventureDetailCard = Utils.findRequiredView(source, R.id.adventureDetailCard, "field 'adventureDetailCard'");
    }

    @Override
    public void unbind() {
        AdventureDetailsScreen target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference first, then clears the screen's fields, so
        // afterwards neither one holds the other's views.
        this.target = null;
        target.adventureDetailQuestCollapsingToolbar = null;
        target.adventureDetailToolbar = null;
        target.adventureListRecyclerView = null;
        target.iconImageView = null;
        target.expiredAdventureTitle = null;
        target.goToAdventureListButton = null;
        target.titleTextView = null;
        target.adventureDetailCard = null;
    }
}
