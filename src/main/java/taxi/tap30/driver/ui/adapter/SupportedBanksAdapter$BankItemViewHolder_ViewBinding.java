/*
 * Wires the icon and name views of one bank row into a SupportedBanksAdapter.BankItemViewHolder by
 * id, and unbind sets both back to null. The constructor runs on the UI thread. A missing or
 * wrongly typed view fails with a message naming the field, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package taxi.tap30.driver.ui.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import taxi.tap30.driver.R;

public final class SupportedBanksAdapter$BankItemViewHolder_ViewBinding implements Unbinder {
    public SupportedBanksAdapter.BankItemViewHolder target;

    @UiThread
    public SupportedBanksAdapter$BankItemViewHolder_ViewBinding(SupportedBanksAdapter.BankItemViewHolder target, View source) {
        this.target = target;
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_bankitem_icon, "field 'iconImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.textview_bankitem_name, "field 'nameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        SupportedBanksAdapter.BankItemViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.iconImageView = null;
            target.nameTextView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
