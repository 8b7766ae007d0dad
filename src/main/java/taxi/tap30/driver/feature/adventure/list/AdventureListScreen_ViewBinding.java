/*
 * Binds the adventure list screen's recycler view, page title and swipe-to-refresh layout from its
 * layout, and sends back-button clicks to the screen's onBackBtnClicked. The back view is kept in
 * a field of its own because unbind has to remove its click listener. The three screen fields are
 * simply set to null.
 */
package taxi.tap30.driver.feature.adventure.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tap30.driver.app.R;

public final class AdventureListScreen_ViewBinding implements Unbinder {

    private AdventureListScreen target;
    private View backView;

    @UiThread
    public AdventureListScreen_ViewBinding(final AdventureListScreen target, View source) {
        this.target = target;
        target.questsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_quests, "field 'questsRecyclerView'", RecyclerView.class);
        // This id comes from another module's R class, so the screen's layout must contain that
        // shared title view or binding throws.
        target.pageTitleTextView = Utils.findRequiredViewAsType(source, taxi.tap30.api.R.id.page_title, "field 'pageTitleTextView'", TextView.class);
        target.adventureListSwipeToRefresh = Utils.findRequiredViewAsType(source, R.id.adventureListSwipeToRefresh, "field 'adventureListSwipeToRefresh'", SwipeRefreshLayout.class);
        backView = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackBtnClicked'");
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so fast repeated taps call onBackBtnClicked once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AdventureListScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.questsRecyclerView = null;
        target.pageTitleTextView = null;
        target.adventureListSwipeToRefresh = null;
        // Clearing the listener releases the anonymous listener, which holds the screen, before
        // the view reference is dropped.
        backView.setOnClickListener(null);
        backView = null;
    }
}
