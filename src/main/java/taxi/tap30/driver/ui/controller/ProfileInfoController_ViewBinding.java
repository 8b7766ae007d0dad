/*
 * Looks up the seven profile views by ID in the inflated source view and writes them into the
 * controller's public fields. unbind writes null back into those fields. Once unbound, this
 * binding object cannot be reused.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import driver.app.res.generated.R;

import taxi.tap30.driver.ui.widget.ProfileInfoItem;

public final class ProfileInfoController_ViewBinding implements Unbinder {
    public ProfileInfoController target;

    @UiThread
    public ProfileInfoController_ViewBinding(ProfileInfoController target, View source) {
        this.target = target;

        target.firstNameProfileInfoItem = Utils.findRequiredViewAsType(source, R.id.profileinfoitem_profileinfo_firstname, "field 'firstNameProfileInfoItem'", ProfileInfoItem.class);
        target.lastNameProfileInfoItem = Utils.findRequiredViewAsType(source, R.id.profileinfoitem_profileinfo_lastname, "field 'lastNameProfileInfoItem'", ProfileInfoItem.class);
        target.ssnProfileInfoItem = Utils.findRequiredViewAsType(source, R.id.profileinfoitem_profileinfo_ssn, "field 'ssnProfileInfoItem'", ProfileInfoItem.class);
        target.mailProfileInfoItem = Utils.findRequiredViewAsType(source, R.id.profileinfoitem_profileinfo_mail, "field 'mailProfileInfoItem'", ProfileInfoItem.class);
        target.numberProfileInfoItem = Utils.findRequiredViewAsType(source, R.id.profileinfoitem_profileinfo_number, "field 'numberProfileInfoItem'", ProfileInfoItem.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.relativelayout_profileinfo_root, "field 'rootLayout'", RelativeLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_profileinfo_loading, "field 'progressbar'", MaterialProgressBar.class);
    }

    @Override
    public void unbind() {
        ProfileInfoController target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw instead of
        // silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.firstNameProfileInfoItem = null;
        target.lastNameProfileInfoItem = null;
        target.ssnProfileInfoItem = null;
        target.mailProfileInfoItem = null;
        target.numberProfileInfoItem = null;
        target.rootLayout = null;
        target.progressbar = null;

    }
}
