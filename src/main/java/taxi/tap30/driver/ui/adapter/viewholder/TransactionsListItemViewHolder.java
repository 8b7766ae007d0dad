/*
 * Shows one credit-history entry in a list row and binds it to three text views: a description, an
 * amount and a currency. ButterKnife fills the three view fields through
 * TransactionsListItemViewHolder_ViewBinding, and that must happen before bind or any getter runs.
 * Until then each access throws an uninitialized-property exception, never a plain
 * NullPointerException. bind copies the entry's text, currency and formatted amount into the
 * views. It then colours the amount and the currency with the same colour string.
 */
package taxi.tap30.driver.ui.adapter.viewholder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Arrays;
import java.util.Locale;

import ui.holder.ItemViewHolder;

import app.driver.main.resources.R;

import taxi.tap30.driver.core.entity.CreditHistory;

public final class TransactionsListItemViewHolder extends ItemViewHolder {

    /**
     * These three views are filled by ButterKnife from the row layout. They stay null after
     * unbind, so every read below checks for null first.
     */
    @BindView(R.id.textview_transactionlistitem_desc)
    public TextView description;

    @BindView(R.id.textview_transactionlistitem_currency)
    public TextView currency;

    @BindView(R.id.textview_transactionlistitem_price)
    public TextView price;

    /**
     * The entry must not be null. Each view is checked before use, so an unbound holder fails on
     * the first missing view instead of writing part of the row.
     */
    public final void bind(CreditHistory viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        TextView currency = this.currency;
        if (currency == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currency");
        }
        currency.setText(viewModel.getCurrency());
        TextView price = this.price;
        if (price == null) {
            Intrinsics.throwUninitializedPropertyAccessException("price");
        }
        StringCompanionObject formatter = StringCompanionObject.INSTANCE;
        Object[] args = new Object[1];
        args[0] = viewModel.getAmount();
        // "%," groups thousands, so an amount of 1234567 comes out as three groups, 1|234|567. The
        // "fa" locale picks the separator and the digits. The locale is fixed, so the device
        // language does not change it.
        price.setText(String.format(new Locale("fa"), "%,d", Arrays.copyOf(args, args.length)));
        TextView description = this.description;
        if (description == null) {
            Intrinsics.throwUninitializedPropertyAccessException("description");
        }
        description.setText(viewModel.getText());
        TextView price2 = this.price;
        if (price2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("price");
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // an empty one. A bad colour from the entry therefore fails the whole bind after the text
        // has already been set.
        price2.setTextColor(Color.parseColor(viewModel.getAmountTextColor()));
        TextView currency2 = this.currency;
        if (currency2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currency");
        }
        currency2.setTextColor(Color.parseColor(viewModel.getAmountTextColor()));
    }

    /**
     * Each getter returns the bound view, or throws when the view is not yet bound or has been
     * unbound.
     */
    public final TextView getCurrency() {
        TextView textView = this.currency;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currency");
        throw null;
    }

    public final TextView getDescription() {
        TextView textView = this.description;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("description");
        throw null;
    }

    public final TextView getPrice() {
        TextView textView = this.price;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("price");
        throw null;
    }

    /**
     * Each setter rejects null, so only unbind can clear a field, because it writes the field
     * directly.
     */
    public final void setCurrency(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.currency = textView;
    }

    public final void setDescription(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.description = textView;
    }

    public final void setPrice(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.price = textView;
    }

    public TransactionsListItemViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}
