/*
 * Shows a list of strings in a RecyclerView, one item_suggestion row per string. setItems stores
 * the list and asks for a full redraw, and getItemCount and onBindViewHolder read it. Each row's
 * holder puts its string into the TextView held in its suggestion field.
 */
package taxi.tap30.driver.ui.widget;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import taxi.driver.app.resources.R;

public final class SuggestionsAdapter extends RecyclerView.Adapter<SuggestionsAdapter.ItemViewHolder> {
  public List<String> suggestions;

  @Override
  public int getItemCount() {
    List<String> list = this.suggestions;
    // Before setItems is first called the list is null, and the adapter reports zero rows.
    return list != null ? list.size() : 0;
  }

  public final void setItems(List<String> suggestions) {
    Intrinsics.checkParameterIsNotNull(suggestions, "suggestions");
    // The caller's list object itself is kept, so later changes to it appear on the next redraw or
    // bind.
    this.suggestions = suggestions;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    List<String> list = this.suggestions;
    holder.bindView(list != null ? list.get(position) : null);
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    View view = layoutInflater.inflate(
            R.layout.item_suggestion
            , parent, false);
    Intrinsics.checkExpressionValueIsNotNull(view, "view");
    return new ItemViewHolder(view);
  }

  /**
   * The suggestion field is assigned by SuggestionsAdapter$ItemViewHolder_ViewBinding.
   * getSuggestion throws if it was never set.
   */
  public final class ItemViewHolder extends ui.holder.ItemViewHolder {

    @BindView(R.id.textview_suggestion)
    public TextView suggestion;


    public ItemViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    public final void bindView(String suggestion) {
      // A null string leaves whatever text the recycled row showed before.
      if (suggestion != null) {
        TextView textView = this.suggestion;
        if (textView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("suggestion");
        }
        TextView textView2 = textView;
        textView2.setText( suggestion);
      }
    }

    public final TextView getSuggestion() {
      TextView textView = this.suggestion;
      if (textView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("suggestion");
      }
      return textView;
    }

    public final void setSuggestion(TextView suggestion) {
      Intrinsics.checkParameterIsNotNull(suggestion, "<set-?>");
      this.suggestion = suggestion;
    }
  }
}
