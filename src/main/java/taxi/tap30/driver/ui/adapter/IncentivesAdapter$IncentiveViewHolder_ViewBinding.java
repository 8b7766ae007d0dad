package taxi.tap30.driver.ui.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.driver.resources.main.R;

/**
 * Sets an incentive row's icon and title fields from its item view, and nulls them in unbind.
 */
public final class IncentivesAdapter$IncentiveViewHolder_ViewBinding implements Unbinder {
    public IncentivesAdapter.IncentiveViewHolder target;

    @UiThread
    public IncentivesAdapter$IncentiveViewHolder_ViewBinding(IncentivesAdapter.IncentiveViewHolder target, View source) {
        this.target = target;
        // Fails at once if item_incentive lacks either id or a view is not of the requested type.
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_incentive_icon, "field 'iconImageView'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.textview_incentive_title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        IncentivesAdapter.IncentiveViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.iconImageView = null;
            target.title = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
