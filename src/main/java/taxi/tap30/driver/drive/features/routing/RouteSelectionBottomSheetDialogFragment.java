/*
 * Fills a destination list from navigation args, resolves RouteViewModel lazily through Koin, and
 * reacts to the view model's states. A click flows from PlaceAdapter through PlaceSelectedHandler
 * to the view model, and the resulting states come back through RouteStateHandler. Views are
 * fetched through a per-view cache that onDestroyView empties, so lookups work only while the view
 * hierarchy exists.
 */
package taxi.tap30.driver.drive.features.routing;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import routing.RouteNavigator;
import app.inner.BaseFragment;
import app.route2.PlaceAdapter;
import app.route2.RouteSelectionArgs;
import app.route2.RouteViewModel;
import app.util.ViewExtensions;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import taxi.tap30.driver.core.entity.Drive;
import taxi.tap30.driver.core.entity.ModelsExtensionsKt;
import taxi.tap30.driver.core.entity.Place;
import taxi.tap30.driver.drive.R;

/**
 * Bottom sheet listing the destinations of the current drive's active ride. Picking one asks the
 * view model to route there. An IsSelected state then hands the destination to RouteNavigator.
 */
public final class RouteSelectionBottomSheetDialogFragment extends BaseFragment {
    /**
     * Resolved on the first getViewModel call, not in the constructor; onViewCreated makes that
     * first call through subscribe.
     */
    public final Lazy viewModelLazy;
    /**
     * Parses RouteSelectionArgs from the arguments Bundle on the first getArgs call, then keeps
     * the result.
     */
    public final NavArgsLazy argsLazy;

    public RouteSelectionBottomSheetDialogFragment() {
        super(R.layout.fragment_routeselection, 0);
        // No Koin parameters are passed, so the RouteViewModel definition must be resolvable
        // without arguments.
        EmptyParametersProvider parametersProvider = EmptyParametersProvider.INSTANCE;
        // With a null qualifier and a null scope, the provider looks the definition up in the Koin
        // root scope.
        Function0<RouteViewModel> routeViewModelProvider = new RouteSelectionViewModelProvider(this,null,null,parametersProvider);
        this.viewModelLazy = LazyKt.lazy(routeViewModelProvider);
        this.argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(RouteSelectionArgs.class),new RouteSelectionArgumentsProvider(this));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(v, "view");
        super.onViewCreated(v,savedInstanceState);
        // This runs after super.onViewCreated, when getView() is non-null; before that, the cached
        // lookup would return null and the null check would throw.
        setUpPlacesList();
        Object observer = new RouteStateHandler(this);
        // Passing getViewModel() here forces the lazy view model to be created.
        subscribe(getViewModel(), (Function1)observer);
    }

    public final void setUpPlacesList() {
        ListAdapter adapter = new PlaceAdapter((Function1) new PlaceSelectedHandler(this));
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.routingDialogPlacesRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "routingDialogPlacesRecyclerView");
        ViewExtensions.setUpAsLinear(recyclerView, true, adapter);
        Drive drive = this.getArgs().getCurrentDrive();
        // A null index means no ride is active, and the adapter then keeps an empty list. An index
        // of 1, for example, shows the destinations of rides.get(1).
        Number activeRideIndex = ModelsExtensionsKt.getActiveRideIndex(drive);
        if (activeRideIndex != null) {
            int index = activeRideIndex.intValue();
            adapter.submitList(drive.getRides().get(index).getDestinations());
        }
    }

    /**
     * Finds a view by id under the current root and caches each lookup per id. With no root view
     * (before creation or after destruction), returns null without caching. A null lookup is
     * stored, but it reads as a miss and is retried on the next call.
     */
    public View _$_findCachedViewById(int viewId) {
        if(this.cachedViews == null){
            this.cachedViews = new HashMap();
        }
        View view = (View)cachedViews.get(viewId);
        if(view == null){
            View rootView = this.getView();
            if(rootView == null){
                return null;
            }

            view = rootView.findViewById(viewId);
            cachedViews.put(viewId,view);
        }
        return view;

    }

    public void _$_clearFindViewByIdCache() {
        if(this.cachedViews != null){
            this.cachedViews.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed drops references to the old hierarchy, so a
        // recreated view is looked up afresh and no stale views are returned.
        this._$_clearFindViewByIdCache();
    }

    public final RouteViewModel getViewModel() {
        return (RouteViewModel)this.viewModelLazy.getValue();
    }

    public final RouteSelectionArgs getArgs() {
        return (RouteSelectionArgs)this.argsLazy.getValue();
    }

    /**
     * Map from view id to found view; it stays null until the first lookup creates it.
     */
    public HashMap cachedViews;

    /**
     * Bridges PlaceAdapter's click callback to the view model. The untyped invoke casts its
     * argument to Place and returns Unit, as Function1 requires.
     */
    static final class PlaceSelectedHandler extends Lambda implements Function1 {
        final RouteSelectionBottomSheetDialogFragment fragment;

        /**
         * This only asks the view model to route. The navigation itself runs in RouteStateHandler
         * when an IsSelected state arrives.
         */
        public final void invoke(Place place) {
            Intrinsics.checkParameterIsNotNull(place, "place");

            // Only the place's location is sent; the Place itself is not kept.
            this.fragment.getViewModel().route(place.getLocation());
        }

        PlaceSelectedHandler(RouteSelectionBottomSheetDialogFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public Object invoke(Object place) {
            this.invoke((Place)place);
            Object result = Unit.INSTANCE;
            return result;
        }
    }

    /**
     * Observer handed to subscribe that turns view model states into navigation calls.
     */
    static final class RouteStateHandler extends Lambda implements Function1 {
        final RouteSelectionBottomSheetDialogFragment fragment;

        /**
         * States other than IsSelected are ignored. If the fragment is detached and has
         * no context, the request is dropped.
         */
        public final void invoke(RouteViewModel.RouteState newState) {
            Intrinsics.checkParameterIsNotNull(newState, "newState");
            if(newState instanceof RouteViewModel.RouteState.IsSelected){
                Context it = this.fragment.getContext();
                if(it != null){
                    RouteNavigator.INSTANCE.route(it, ((RouteViewModel.RouteState.IsSelected) newState).getDestination());
                }
            }
        }

        RouteStateHandler(final RouteSelectionBottomSheetDialogFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public Object invoke(Object newState) {
            // An argument that is not a RouteState throws ClassCastException here.
            this.invoke((RouteViewModel.RouteState)newState);
            Object result = Unit.INSTANCE;
            return result;
        }
    }
}
