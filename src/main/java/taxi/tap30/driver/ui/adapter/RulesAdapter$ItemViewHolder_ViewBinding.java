/*
 * Wires the title and text views of one rules row into a RulesAdapter.ItemViewHolder by id, and
 * unbind sets them back to null. A missing or wrongly typed view fails with a message naming the
 * field, and calling unbind twice throws IllegalStateException.
 */
package taxi.tap30.driver.ui.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import taxi.tap30.driver.R;

public final class RulesAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public RulesAdapter.ItemViewHolder target;

    @UiThread
    public RulesAdapter$ItemViewHolder_ViewBinding(RulesAdapter.ItemViewHolder target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.textview_rules_title, "field 'title'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.textview_rules_text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        RulesAdapter.ItemViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.title = null;
            target.text = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
