/*
 * Fills a price label and an address list from one ride proposal when initialized. onInitialize,
 * reached through the base create, binds the price first and then the addresses. The map
 * configuration is only null-checked.
 */
package app.daltatia;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.daltatia.ui.DaltaTiaAdapter;

import app.util.ViewExtensions;

import java.util.Arrays;
import java.util.Locale;

import taxi.tap30.driver.core.entity.DaltaTia;
import taxi.tap30.driver.rideproposal.R;

import mapconfig.MapConfig;

public final class DaltaTiaPriceView extends DaltaTiaMapBehavior {
    public final RecyclerView addressRecyclerView;
    public final TextView priceTextView;
    public final DaltaTia daltaTia;

    public DaltaTiaPriceView(DaltaTia daltaTia, TextView priceTextView, RecyclerView proposalOriginDestinationRecyclerView) {
        super(daltaTia);
        Intrinsics.checkParameterIsNotNull(daltaTia, "daltaTia");
        Intrinsics.checkParameterIsNotNull(priceTextView, "priceTextView");
        Intrinsics.checkParameterIsNotNull(proposalOriginDestinationRecyclerView, "proposalOriginDestinationRecyclerView");
        this.daltaTia = daltaTia;
        this.priceTextView = priceTextView;
        this.addressRecyclerView = proposalOriginDestinationRecyclerView;
    }

    /**
     * A new adapter is created on each call and handed to setUpAsLinear before the proposal's
     * addresses are passed to it.
     */
    public final void bindAddresses() {
        DaltaTia proposal = this.daltaTia;
        if (proposal != null) {
            DaltaTiaAdapter adapter = new DaltaTiaAdapter();
            ViewExtensions.setUpAsLinear(this.addressRecyclerView, true, adapter);
            adapter.updateAdapterData(proposal.getAddresses());
        }
    }

    public final void bindPrice() {
        Context context = this.priceTextView.getContext();
        if (context != null) {
            // Formatting with the Persian locale makes the grouped number use that locale's digits
            // and separators.
            Locale locale = new Locale("fa");
            Object[] priceArgs = new Object[1];
            DaltaTia proposal = this.daltaTia;
            priceArgs[0] = (int) (proposal != null ? Long.valueOf(proposal.getPrice()) : null).longValue();
            // The comma flag groups thousands, so 1250000 becomes three groups, as in 1,250,000,
            // with the symbols taken from the locale.
            String formattedPrice = String.format(locale, "%,d", Arrays.copyOf(priceArgs, priceArgs.length));
            // The grouped number is placed into the toman string resource, and the spans below
            // split that resource's output.
            String maskedFare = context.getString(R.string.toman, formattedPrice);
            SpannableString spannable = new SpannableString(maskedFare);
            // Enlarge the number and grey out the trailing currency word
            spannable.setSpan(new RelativeSizeSpan(3.0f), 0, maskedFare.length() - 6, 0);
            // Both spans meet at length - 6. For a 13-character string, indexes 0 to 6 are
            // enlarged and 7 to 12 are coloured, so the string must have at least six characters.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.dark_grey)), maskedFare.length() - 6, maskedFare.length(), 33);
            this.priceTextView.setText(spannable);
        }
    }

    @Override
    public void onInitialize(MapConfig daltaTiaMapConfig) {
        Intrinsics.checkParameterIsNotNull(daltaTiaMapConfig, "daltaTiaMapConfig");
        bindPrice();
        bindAddresses();
    }
}
