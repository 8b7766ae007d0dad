/*
 * Places a map fragment from a MapFragmentProvider inside this fragment's layout and holds
 * callbacks until the map is usable. setup stores the provider and registers its initialized and
 * ready hooks, which record the MapViewHandler, set fragmentAdded and post a drain of the matching
 * callback list. The child fragment is attached only once both the provider and this fragment's
 * view exist, so whichever of setup or onViewCreated runs second does the attach. Each list is
 * drained only while fragmentAdded and mapAttached are both true.
 */
package com.zalrerex.cartographer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import cartography.MapViewHandler;
import cartography.MapFragmentProvider;

import kotlin.collections.CollectionsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapFragment extends Fragment {
    /**
     * Lookup cache from view id to View, created on first use and emptied in onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * Bound in onCreateView and handed to the provider when it builds the map fragment.
     */
    public CartographerOverlayView mapOverlay;
    public final List<Function1<MapViewHandler, Unit>> onInitializedCallbacks = new ArrayList();
    public final List<Function1<MapViewHandler, Unit>> onReadyCallbacks = new ArrayList();
    /**
     * Set once the child transaction is committed; later attach calls only try to drain the lists.
     */
    public boolean mapAttached;
    public MapFragmentProvider<?> container;
    public MapViewHandler handler;
    /**
     * Set by the provider's callbacks together with handler, so while it is true handler has been
     * assigned.
     */
    public boolean fragmentAdded;

    /**
     * Does nothing until both container and view exist, so a call from setup before the view is
     * created, or from onViewCreated before setup, waits for the other call.
     */
    public final void attachMapFragment() {
        if (this.mapAttached) {
            runInitializedCallbacks();
            runReadyCallbacks();
            return;
        }

        View view = getView();

        if (this.container != null && view != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The tag takes the transaction's toString, so each attach gets its own tag.
            String tag = "GoogleMap_" + transaction.toString();
            MapFragmentProvider mapFragmentProvider = this.container;
            if (mapFragmentProvider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("container");
            }
            CartographerOverlayView overlay = this.mapOverlay;
            // Throws if onCreateView has not bound the overlay yet.
            if (overlay == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapOverlay");
            }
            Fragment fragment = mapFragmentProvider.getFragment(overlay);
            transaction.replace(R.id.map_container, fragment, tag);
            // Allowing state loss lets the commit go ahead even after the host has saved its
            // state.
            transaction.commitAllowingStateLoss();

            this.mapAttached = true;

            runInitializedCallbacks();

            runReadyCallbacks();
        }
    }

    /**
     * Copies and clears the list before invoking, so each queued callback runs at most once, and
     * any callback added during the loop waits for the next drain.
     */
    public final void runInitializedCallbacks() {
        if (this.fragmentAdded && this.mapAttached) {
            Iterable callbacks = CollectionsKt.toList(this.onInitializedCallbacks);
            this.onInitializedCallbacks.clear();

            Function1 callback;
            // The loop's update step invokes each callback after its body checks that handler is
            // set.
            for (Iterator iterator = callbacks.iterator(); iterator.hasNext(); callback.invoke(this.handler)) {
                callback = (Function1) iterator.next();
                MapViewHandler mapViewHandler = this.handler;
                if (mapViewHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                }
            }

        }
    }

    /**
     * Same drain as for the initialized list, applied to the ready list.
     */
    public final void runReadyCallbacks() {
        if (this.fragmentAdded && this.mapAttached) {
            Iterable callbacks = CollectionsKt.toList(this.onReadyCallbacks);
            this.onReadyCallbacks.clear();

            Function1 callback;
            for (Iterator iterator = callbacks.iterator(); iterator.hasNext(); callback.invoke(this.handler)) {
                callback = (Function1) iterator.next();
                MapViewHandler mapViewHandler = this.handler;
                if (mapViewHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                }
            }

        }
    }

    /**
     * Binds mapOverlay here, before onViewCreated triggers the attach that needs it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");

        View view = inflater.inflate(R.layout.core_map_layout, container, false);
        View findViewById = view.findViewById(R.id.map_overlay);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "it.findViewById(R.id.map_overlay)");
        this.mapOverlay = (CartographerOverlayView) findViewById;

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the ready list is cleared; the initialized list is left as is.
        this.onReadyCallbacks.clear();
    }

    /**
     * Forwards straight to the provider and does not queue locally, so it throws if setup has not
     * run.
     */
    public final void onInitialized(Function1<? super MapViewHandler, Unit> onInitialized) {
        Intrinsics.checkParameterIsNotNull(onInitialized, "onInitialized");
        MapFragmentProvider mapFragmentProvider = this.container;
        if (mapFragmentProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
        }
        mapFragmentProvider.onInitialized(onInitialized);
    }

    public final void onReady(Function1<? super MapViewHandler, Unit> onReady) {
        Intrinsics.checkParameterIsNotNull(onReady, "onReady");
        MapFragmentProvider mapFragmentProvider = this.container;
        if (mapFragmentProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
        }
        mapFragmentProvider.onReady(onReady);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Second trigger for attaching; it takes effect only if setup already supplied the
        // container.
        attachMapFragment();
    }

    /**
     * Stores the provider, tries to attach, and then registers the two hooks that enable draining.
     */
    public final void setup(MapFragmentProvider<?> container) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        this.container = container;
        attachMapFragment();
        final class InitializedCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((MapViewHandler) o);
                return Unit.INSTANCE;
            }

            public final void invoke(MapViewHandler it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Posting defers the drain to a later turn of the view's message queue. If the
                // view is gone, nothing is drained until attachMapFragment runs again.
                MapFragment.this.handler = it;
                MapFragment.this.fragmentAdded = true;
                View view = getView();
                if (view != null) {
                    view.post(new Runnable() {
                        @Override
                        public final void run() {
                            runInitializedCallbacks();
                        }
                    });
                }
            }

            public InitializedCallback() {
                super(1);
            }
        }
        container.onInitialized(new InitializedCallback());
        final class ReadyCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((MapViewHandler) o);
                return Unit.INSTANCE;
            }

            public final void invoke(MapViewHandler it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Same handling as the initialized hook, but it drains the ready list.
                MapFragment.this.handler = it;
                MapFragment.this.fragmentAdded = true;
                View view = getView();
                if (view != null) {
                    view.post(new Runnable() {
                        public final void run() {
                            runReadyCallbacks();
                        }
                    });
                }
            }

            public ReadyCallback() {
                super(1);
            }
        }
        container.onReady(new ReadyCallback());
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Returns null without caching when there is no root view yet. A null lookup result is stored,
     * but the next call looks it up again because get returns null.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache so that views from the destroyed hierarchy are not returned later.
        _$_clearFindViewByIdCache();
    }
}
