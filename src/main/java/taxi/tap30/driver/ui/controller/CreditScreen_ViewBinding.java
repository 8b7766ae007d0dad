/*
 * Finds the views of the credit screen with ButterKnife and stores them on the CreditScreen. These
 * are the current-credit and currency texts, the CreditEditText, the root layout and the
 * CreditIncreaseAmount. The credit button is bound as a RadiusSmartButton and calls onPaymentClick
 * when tapped. unbind nulls the fields, detaches the button listener and may run only once.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.driver.main.resources.R;

import taxi.tap30.driver.ui.widget.CreditEditText;
import taxi.tap30.driver.ui.widget.CreditIncreaseAmount;
import taxi.tap30.ui.RadiusSmartButton;

public final class CreditScreen_ViewBinding implements Unbinder {
    public CreditScreen target;

    public View creditButtonView;

    @UiThread
    public CreditScreen_ViewBinding(CreditScreen target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of another class throws here, before
        // the screen uses the field.
        target.currentCreditTextView = Utils.findRequiredViewAsType(source, R.id.textview_credit_currentcredit, "field 'currentCreditTextView'", TextView.class);
        target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.textview_credit_currency, "field 'currencyTextView'", TextView.class);
        target.creditEditText = Utils.findRequiredViewAsType(source, R.id.creditedittext_credit, "field 'creditEditText'", CreditEditText.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout_credit_root, "field 'rootLayout'", LinearLayout.class);
        target.creditIncreaseAmount = Utils.findRequiredViewAsType(source, R.id.creditincreaseamount_credit, "field 'creditIncreaseAmount'", CreditIncreaseAmount.class);
        // The button is looked up once and serves both as the creditButton field and as the
        // payment click target.
        view = Utils.findRequiredView(source, R.id.button_credit, "field 'creditButton' and method 'onPaymentClick'");
        target.creditButton = Utils.castView(view, R.id.button_credit, "field 'creditButton'", RadiusSmartButton.class);
        creditButtonView = view;
        // Debouncing keeps a quick double tap from starting the payment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPaymentClick();
            }
        });
    }

    @Override
    public void unbind() {
        CreditScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.currentCreditTextView = null;
        target.currencyTextView = null;
        target.creditEditText = null;
        target.rootLayout = null;
        target.creditIncreaseAmount = null;
        target.creditButton = null;

        // The listener is removed before the reference is dropped, so taps after unbind do not
        // reach the screen.
        creditButtonView.setOnClickListener(null);
        creditButtonView = null;
    }
}
