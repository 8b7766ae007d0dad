/*
 * Looks up each child view of a referred-user row by resource id and stores it in the matching
 * field of the row's view holder, then clears those fields again on unbind. The constructor does
 * all lookups at once. Each lookup uses a required-view helper, so a missing id or a view of the
 * wrong class fails immediately instead of leaving a null field. The holder is kept in target only
 * so unbind can find it later. Unbind must be called at most once per binding, after which the
 * holder's view fields are null.
 */
package taxi.tap30.driver.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import app.driver.main.res.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ReferredUsersAdapter$ViewHolder$ReferredUsersViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder that was filled; set back to null by unbind, which is how a second unbind is
     * detected.
     */
    private ReferredUsersAdapter.ViewHolder.ReferredUsersViewHolder target;

    @UiThread
    public ReferredUsersAdapter$ViewHolder$ReferredUsersViewHolder_ViewBinding(
            ReferredUsersAdapter.ViewHolder.ReferredUsersViewHolder holder,
            View view) {
        target = holder;
        // The quoted string names the field in the error thrown when the id is absent or the found
        // view cannot be cast to the given class.
        holder.nameTextView = Utils.findRequiredViewAsType(
                view,
                R.id.textview_referees_name,
                "field 'nameTextView'",
                TextView.class
        );
        holder.rideCountTextView =
                Utils.findRequiredViewAsType(
                        view,
                        R.id.textview_referees_ridecount,
                        "field 'rideCountTextView'",
                        TextView.class
                );
        holder.textviewRefereesRidecountRemaining = Utils.findRequiredViewAsType(
                view,
                R.id.textview_referees_ridecount_remaining,
                "field 'textviewRefereesRidecountRemaining'",
                TextView.class
        );
        // separator and btnReferralCall are cast to TextView here, so their layout views must be
        // TextViews or their subclasses, or the lookup throws.
        holder.separator = Utils.findRequiredViewAsType(
                view,
                R.id.separator,
                "field 'separator'",
                TextView.class
        );
        holder.remainingDaysTextView = Utils.findRequiredViewAsType(
                view,
                R.id.textview_referees_remainingdays,
                "field 'remainingDaysTextView'",
                TextView.class
        );
        holder.btnReferralCall =
                Utils.findRequiredViewAsType(
                        view,
                        R.id.btn_referral_call,
                        "field 'btnReferralCall'",
                        TextView.class
                );
        holder.imageviewRefereesCall = Utils.findRequiredViewAsType(
                view,
                R.id.imageview_referees_call,
                "field 'imageviewRefereesCall'",
                ImageView.class
        );
        // Looked up without a class check because the field is typed as a plain View.
        holder.btnCallReferral = Utils.findRequiredView(
                view,
                R.id.btn_call_referral,
                "field 'btnCallReferral'"
        );
        holder.referralBulletView = Utils.findRequiredViewAsType(
                view,
                R.id.referral_bullet_view,
                "field 'referralBulletView'",
                LinearLayout.class
        );
    }

    @Override
    public void unbind() {
        ReferredUsersAdapter.ViewHolder.ReferredUsersViewHolder holder = target;
        // A repeated unbind throws rather than silently doing nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means even a half-finished unbind counts as done.
        target = null;

        holder.nameTextView = null;
        holder.rideCountTextView = null;
        holder.textviewRefereesRidecountRemaining = null;
        holder.separator = null;
        holder.remainingDaysTextView = null;
        holder.btnReferralCall = null;
        holder.imageviewRefereesCall = null;
        holder.btnCallReferral = null;
        holder.referralBulletView = null;
    }
}
