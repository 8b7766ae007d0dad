/*
 * Lists driver messages, each shown as a title above its text. setItems keeps the given list and
 * refreshes all rows. RecyclerView sizes the list through getItemCount, inflates
 * item_driver_message rows in onCreateViewHolder, and fills them through ItemViewHolder.bindView
 * in onBindViewHolder. The holder's two view fields are set and cleared by its binding class.
 */
package taxi.tap30.driver.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import holder.BaseViewHolder;

import java.util.List;

import taxi.tap30.driver.R;

import taxi.tap30.driver.core.entity.DriverMessage;

public final class RulesAdapter extends RecyclerView.Adapter<RulesAdapter.ItemViewHolder> {
    public final Context context;
    /**
     * Null until setItems runs, which getItemCount reports as zero rows. The list is kept by
     * reference, not copied.
     */
    public List<DriverMessage> messages;

    public final class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.textview_rules_text)
        public TextView text;
        @BindView(R.id.textview_rules_title)
        public TextView title;

        public ItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        /**
         * Throws UninitializedPropertyAccessException while the field is null, before binding or
         * after unbind; getText works the same way.
         */
        public final TextView getTitle() {
            TextView title = this.title;
            if (title == null) {
                Intrinsics.throwUninitializedPropertyAccessException("title");
            }
            return title;
        }

        public final TextView getText() {
            TextView text = this.text;
            if (text == null) {
                Intrinsics.throwUninitializedPropertyAccessException("text");
            }
            return text;
        }

        /**
         * For a null message nothing is changed, so the row keeps whatever it showed before.
         */
        public final void bindView(DriverMessage viewModel) {
            if (viewModel != null) {
                TextView title = this.title;
                if (title == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("title");
                }
                title.setText(viewModel.getTitle());
                TextView text = this.text;
                if (text == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("text");
                }
                text.setText(viewModel.getText());
            }
        }

        /**
         * The setters reject null; clearing the field is left to the binding's unbind.
         */
        public final void setText(TextView text) {
            Intrinsics.checkParameterIsNotNull(text, "<set-?>");
            this.text = text;
        }

        public final void setTitle(TextView title) {
            Intrinsics.checkParameterIsNotNull(title, "<set-?>");
            this.title = title;
        }
    }

    public final Context getContext() {
        return this.context;
    }

    public RulesAdapter(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public final void setItems(List<DriverMessage> driverInboxMessages) {
        Intrinsics.checkParameterIsNotNull(driverInboxMessages, "driverInboxMessages");
        this.messages = driverInboxMessages;
        // Every row is rebound, since no per-item change is reported.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<DriverMessage> list = this.messages;
        return list != null ? list.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The row is not attached here, because RecyclerView attaches it; parent only supplies its
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driver_message, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        List<DriverMessage> list = this.messages;
        // With a null list the count is 0 and no bind happens, so the null branch is not normally
        // taken.
        holder.bindView(list != null ? list.get(position) : null);
    }
}
