/*
 * Lists supported banks by name and icon, with each icon loaded by Glide from the bank's image
 * URL. setItems copies the given banks into the adapter's own list and refreshes all rows.
 * RecyclerView then reads getItemCount, inflates item_supportedbank rows and binds each bank
 * through BankItemViewHolder.bind. The holder's two view fields are filled and cleared by its
 * binding class.
 */
package taxi.tap30.driver.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import taxi.tap30.driver.R;

import taxi.tap30.driver.core.entity.Bank;

public final class SupportedBanksAdapter extends RecyclerView.Adapter<SupportedBanksAdapter.BankItemViewHolder> {
    /**
     * Never null and owned by the adapter, so getItemCount and onBindViewHolder need no null
     * checks. Later changes to the caller's list do not show here.
     */
    public final List<Bank> banks = new ArrayList<>();

    public final void setItems(ArrayList<Bank> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        // Clearing first makes setItems replace rather than append: calling it with 3 banks after
        // 5 leaves 3 rows.
        this.banks.clear();
        this.banks.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BankItemViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // bind rejects null, so a null element in the list given to setItems throws here when its
        // row is bound.
        holder.bind(this.banks.get(position));
    }

    @Override
    public BankItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supportedbank, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new BankItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.banks.size();
    }

    /**
     * Static, so it holds no reference to an adapter instance.
     */
    public static final class BankItemViewHolder extends BaseViewHolder {
        @BindView(R.id.imageview_bankitem_icon)
        public ImageView iconImageView;
        @BindView(R.id.textview_bankitem_name)
        public TextView nameTextView;

        public BankItemViewHolder(View root) {
            super(root);
            Intrinsics.checkParameterIsNotNull(root, "root");
        }

        /**
         * Throws UninitializedPropertyAccessException while the field is null, before binding or
         * after unbind; getIconImageView behaves the same.
         */
        public final TextView getNameTextView() {
            TextView nameTextView = this.nameTextView;
            if (nameTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nameTextView");
            }
            return nameTextView;
        }

        public final ImageView getIconImageView() {
            ImageView iconImageView = this.iconImageView;
            if (iconImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iconImageView");
            }
            return iconImageView;
        }

        public final void bind(Bank bank) {
            Intrinsics.checkParameterIsNotNull(bank, "bank");
            TextView nameTextView = this.nameTextView;
            if (nameTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nameTextView");
            }
            nameTextView.setText(bank.getName());
            ImageView iconImageView = this.iconImageView;
            if (iconImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iconImageView");
            }
            loadImage(iconImageView, bank.getImageUrl());
        }

        // Loads the image into the view, center-cropped, with a placeholder until it arrives.
        public final void loadImage(ImageView imageView, String imageUrl) {
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            // The request takes its context from the row's root view. into replaces any earlier
            // request still pending on this ImageView, so a recycled row does not end up with the
            // previous bank's icon.
            Glide.with(view.getContext()).load(imageUrl).apply(((RequestOptions) new RequestOptions().placeholder(R.drawable.ic_placeholder)).centerCrop()).into(imageView);
        }

        /**
         * The setters reject null; only unbind clears these fields.
         */
        public final void setIconImageView(ImageView iconImageView) {
            Intrinsics.checkParameterIsNotNull(iconImageView, "<set-?>");
            this.iconImageView = iconImageView;
        }

        public final void setNameTextView(TextView nameTextView) {
            Intrinsics.checkParameterIsNotNull(nameTextView, "<set-?>");
            this.nameTextView = nameTextView;
        }
    }
}
