/*
 * Shows a drive's guidance as one scrolling list. onViewCreated observes the view-model's
 * drive-guidance event, and each state it receives sets the swipe-refresh spinner, the
 * load/empty/error view or the list. On success, buildItems flattens the drive's rides and guide
 * steps into passenger cards, description cards, step entries and separators, and showItems hands
 * them to the adapter made in setupRecyclerView. Pulling to refresh and the error view's retry
 * button both ask the view-model to load again. Views are found through a per-instance id cache
 * that onDestroyView clears, so lookups only work while the fragment has a view.
 */
package taxi.tap30.driver.drive.ride_guidance;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;

import app.paging.Async;
import app.paging.Failure;
import app.paging.Async.Loading;
import app.paging.Success;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.utils.SingleLiveEvent;
import app.drive.guidance.DriveGuidanceScreenArgs;
import app.drive.guidance.RideGuideAdapter;
import app.drive.guidance.RideGuidanceViewModel;
import app.inner.InnerFragment;
import app.util.ActivityUtilsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import taxi.tap30.driver.core.entity.Drive;
import taxi.tap30.driver.core.entity.DriveGuidanceData;
import taxi.tap30.driver.core.entity.DriveGuideItem;
import taxi.tap30.driver.core.entity.DriveGuideStatus;
import taxi.tap30.driver.core.entity.DriverMessage;
import taxi.tap30.driver.core.entity.Location;
import taxi.tap30.driver.core.entity.PaymentMethod;
import taxi.tap30.driver.core.entity.Ride;
import taxi.tap30.driver.core.entity.RideGuidanceItem;
import taxi.tap30.driver.core.entity.RideStatus;
import taxi.tap30.driver.core.entity.ServiceCategoryType;
import taxi.tap30.driver.core.ui.widget.LoadEmptyErrorView;
import taxi.tap30.driver.drive.R;

/**
 * [DriveGuidanceScreen] shows the passengers of the drive
 * and a list built from [DriveGuidanceData.driveGuideItems] via [buildItems]
 * In error state [showError] shows an error view with a retry action
 */
public final class DriveGuidanceScreen extends InnerFragment {
    /**
     * Maps view ids to found views. It is created on the first lookup and emptied when the view is
     * destroyed, so views from an old layout are not handed out again.
     */
    public HashMap _$_findViewCache;

    public DriveGuidanceScreen() {
        super(R.layout.fragment_driveguidance);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns the cached view for the id, or finds it under the root view and caches it. Returns
     * null while the fragment has no view. A cached null is not trusted, because a null from get
     * starts a fresh lookup on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * The arguments are resolved on first access. The provider behind argsLazy throws
     * IllegalStateException if the fragment has no arguments bundle.
     */
    public final DriveGuidanceScreenArgs getArgs() {
        return (DriveGuidanceScreenArgs) this.argsLazy.getValue();
    }

    /**
     * [viewModel] view-model for [DriveGuidanceScreen]
     */
    public final RideGuidanceViewModel getViewModel() {
        Lazy lazy = this.viewModel$delegate;
        return (RideGuidanceViewModel) lazy.getValue();
    }

    /**
     * [viewModel] view-model for [DriveGuidanceScreen]
     */
    public final Lazy viewModel$delegate =
        LazyKt.lazy(new DriveGuidanceViewModelProvider(this, null, null, null));
    /**
     * [argsLazy] arguments provided via [navigation]
     */
    public final NavArgsLazy argsLazy =
        new NavArgsLazy(Reflection.getOrCreateKotlinClass(DriveGuidanceScreenArgs.class), new FragmentArgumentsProvider(this));
    /**
     * Set in setupRecyclerView. showItems skips the update while this is still null.
     */
    public RideGuideAdapter adapter;

    /**
     * [setupRecyclerView] initialize [RideGuideAdapter] as recycler adapter to show [rideGuidanceRecyclerview]
     */
    public final void setupRecyclerView() {
        // The theme color from the navigation arguments goes to the adapter. The check throws at
        // once if it is null.
        String themeColor = this.getArgs().getThemeColor();
        Intrinsics.checkExpressionValueIsNotNull(themeColor, "args.themeColor");
        // Each handler reads the context when it is called and does nothing if the fragment is no
        // longer attached, so a tap that arrives after detach is ignored.
        Function1<String, Unit> phoneCallHandler = it -> {
            Context context = DriveGuidanceScreen.this.getContext();
            if (context != null) {
                ActivityUtilsKt.makePhoneCall(context, it);
            }
            return Unit.INSTANCE;
        };
        Function1<String, Unit> textMessageHandler = it -> {
            Context context = DriveGuidanceScreen.this.getContext();
            if (context != null) {
                ActivityUtilsKt.sendTextMessage(context, it);
            }
            return Unit.INSTANCE;
        };
        Function1<Location, Unit> routeHandler = it -> {
            Context context = DriveGuidanceScreen.this.getContext();
            if (context != null) {
                ActivityUtilsKt.route(context, it);
            }
            return Unit.INSTANCE;
        };
        adapter =
            new RideGuideAdapter(themeColor, phoneCallHandler, textMessageHandler, routeHandler);
        // The cached lookup needs the fragment's root view, so this method must run after the view
        // exists, as it does from onViewCreated.
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.rideGuidanceRecyclerview);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rideGuidanceRecyclerview");
        Context context = this.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.rideGuidanceRecyclerview);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rideGuidanceRecyclerview");
        recyclerView.setAdapter(adapter);
    }

    /**
     * [buildItems] make instances of [RideGuidanceItem] from [dgData] for each service-type
     *
     * @param dgData an instance of [DriveGuidanceData] that consist of [Drive] and a list of [DriveGuideItem]
     * @return a list of [RideGuidanceItem] for showing each part of the drive-guidance
     */
    public final List<RideGuidanceItem> buildItems(DriveGuidanceData dgData) {
        // The result lists the passenger section first, then one separator, then each guide step
        // followed by its own separator.
        Drive drive = dgData.getDrive();
        List<DriveGuideItem> rideItems = dgData.getDriveGuideItems();
        List<RideGuidanceItem> items = new ArrayList<>();
        // Canceled rides are dropped for every service category before the category branch below.
        List<Ride> notCanceledRides = new ArrayList<>();
        for (Ride ride : drive.getRides()) {
            if (ride.getStatus() != RideStatus.CANCELED) {
                notCanceledRides.add(ride);
            }
        }

        ServiceCategoryType serviceCategoryType = drive.getServiceCategoryType();
        // NORMAL, ASSISTANT and OTHER drives also drop finished rides and show the waiting time.
        // LINE drives keep finished rides and show the passenger count instead. Any other category
        // throws NoWhenBranchMatchedException.
        switch (serviceCategoryType) {
            case NORMAL:
            case ASSISTANT:
            case OTHER: {
                List<Ride> notFinishedRides = new ArrayList<>();
                for (Ride ride : notCanceledRides) {
                    if (ride.getStatus() != RideStatus.FINISHED) {
                        notFinishedRides.add(ride);
                    }
                }

                int index = 0;
                for (Ride ride : notFinishedRides) {
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    index++;

                    String passengerFullName = ride.getPassengerFullName();
                    int waitingTime = ride.getWaitingTime();
                    String passengerPhoneNumber = ride.getPassengerPhoneNumber();
                    PaymentMethod paymentMethod = ride.getPaymentMethod();
                    List<String> paymentNotes = ride.getPaymentNotes();
                    Long passengerShare = ride.getPassengerShare();
                    // A ride without a passenger share throws NullPointerException here instead of
                    // producing a card.
                    if (passengerShare == null) {
                        Intrinsics.throwNpe();
                    }

                    items.add(new RideGuidanceItem.PassengerCard.Normal(passengerFullName, waitingTime,
                        passengerPhoneNumber, paymentMethod, paymentNotes, passengerShare));
                    // When a ride has a request description, a description card is added right
                    // after that ride's passenger card.
                    DriverMessage requestDescription = ride.getRequestDescription();
                    if (requestDescription != null) {
                        String title = requestDescription.getTitle();
                        String text = requestDescription.getText();
                        items.add(new RideGuidanceItem.DescriptionCard(title, text));
                    }
                }
                break;
            }
            case LINE: {
                int index = 0;
                // Unlike the branch above, finished rides stay in this list.
                for (Ride ride : notCanceledRides) {
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    index++;

                    String passengerFullName = ride.getPassengerFullName();
                    Integer numberOfPassengers = ride.getNumberOfPassengers();
                    // Line rides must carry a passenger count, or this throws
                    // NullPointerException.
                    if (numberOfPassengers == null) {
                        Intrinsics.throwNpe();
                    }
                    int passengerCount = numberOfPassengers;
                    String passengerPhoneNumber = ride.getPassengerPhoneNumber();
                    PaymentMethod paymentMethod = ride.getPaymentMethod();
                    List<String> paymentNotes = ride.getPaymentNotes();
                    Long passengerShare = ride.getPassengerShare();
                    if (passengerShare == null) {
                        Intrinsics.throwNpe();
                    }

                    items.add(new RideGuidanceItem.PassengerCard.Line(passengerFullName, passengerCount,
                        passengerPhoneNumber, paymentMethod, paymentNotes, passengerShare));
                    DriverMessage requestDescription = ride.getRequestDescription();
                    if (requestDescription != null) {
                        String title = requestDescription.getTitle();
                        String text = requestDescription.getText();
                        items.add(new RideGuidanceItem.DescriptionCard(title, text));
                    }
                }
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The separator built with false divides the passenger section from the guide steps. Each
        // guide step below is followed by one built with true.
        items.add(new RideGuidanceItem.Separator(false));

        // Example: two non-canceled normal rides, one of them with a description, plus three DONE
        // guide items give 3 passenger-section cards, 1 separator, then 3 item and separator
        // pairs, 10 items in all.
        for (DriveGuideItem item : rideItems) {
            DriveGuideStatus status = item.getStatus();
            switch (status) {
                case DONE:
                case CANCEL: {
                    String title = item.getTitle();
                    boolean canceled = item.getStatus() == DriveGuideStatus.CANCEL;
                    items.add(new RideGuidanceItem.DoneItem(title, canceled));
                    break;
                }
                case ACTIVE:
                case TODO: {
                    if (item.getLocation() != null) {
                        String title = item.getTitle();
                        String description = item.getDescription();
                        Location location = item.getLocation();
                        items.add(new RideGuidanceItem.LocationItem(title, description, location));
                        break;
                    }
                    String title = item.getTitle();
                    items.add(new RideGuidanceItem.OnGoingItem(title));
                    break;
                }
                default:
                    break;
            }
            items.add(new RideGuidanceItem.Separator(true));
        }

        return items;
    }

    /**
     * Clears the error view and stops the spinner. It is called before showing loading or results,
     * so an earlier failure does not stay on screen.
     */
    public final void hideErrors() {
        ((LoadEmptyErrorView) this._$_findCachedViewById(R.id.rideGuidanceLoademptyErrorView)).clear();
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this._$_findCachedViewById(R.id.rideGuidanceSwipeRefreshlayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "rideGuidanceSwipeRefreshlayout");
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before observation starts. A success state can be delivered right
        // away, and showItems would otherwise drop the list silently.
        this.setupRecyclerView();
        SingleLiveEvent driveGuidance = this.getViewModel().getDriveGuidance();
        // Observing with the view's lifecycle owner stops delivery once the view is destroyed,
        // which matches the view cache being cleared in onDestroyView.
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        driveGuidance.observe(viewLifecycleOwner, new Observer<Async<Unit, DriveGuidanceData>>() {
            @Override
            public void onChanged(Async<Unit, DriveGuidanceData> state) {
                // Loading hides errors and shows the spinner. Success hides errors, stops the
                // spinner and shows the rebuilt list. Failure shows an error only when it has a
                // title, so a Failure with a null title leaves the screen as it was. Any other
                // state is ignored.
                if (state instanceof Loading) {
                    DriveGuidanceScreen.this.hideErrors();
                    DriveGuidanceScreen.this.toggleLoading(true);
                } else if (state instanceof Success) {
                    DriveGuidanceScreen.this.hideErrors();
                    DriveGuidanceScreen.this.toggleLoading(false);
                    // The whole list is rebuilt from the result on every success, not patched.
                    DriveGuidanceScreen.this.showItems(DriveGuidanceScreen.this.buildItems(
                        (DriveGuidanceData) ((Success) state).getResult()));
                } else if (state instanceof Failure) {
                    String err = ((Failure) state).getTitle();
                    if (err != null) {
                        DriveGuidanceScreen.this.showError(err);
                    }
                }

            }
        });
        ((ImageView) this._$_findCachedViewById(R.id.rideGuidanceBackImageview)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The back arrow pops this screen off the navigation back stack.
                NavHostFragment.findNavController(DriveGuidanceScreen.this).popBackStack();
            }
        });
        ((SwipeRefreshLayout) this._$_findCachedViewById(R.id.rideGuidanceSwipeRefreshlayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Refreshing reloads in the view-model. The new state comes back through the
                // observer above.
                DriveGuidanceScreen.this.getViewModel().loadDriveGuidance();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the view is gone, so a later view does not get views from the
        // old hierarchy.
        this._$_clearFindViewByIdCache();
    }

    /**
     * [showError] show error view with [rideGuidanceLoademptyErrorView] and specific [err] title message
     * @param err error title message to show
     */
    public final void showError(String err) {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this._$_findCachedViewById(R.id.rideGuidanceSwipeRefreshlayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "rideGuidanceSwipeRefreshlayout");
        // The spinner is stopped first, so a failed refresh does not keep spinning behind the
        // error view.
        swipeRefreshLayout.setRefreshing(false);
        ((LoadEmptyErrorView) this._$_findCachedViewById(R.id.rideGuidanceLoademptyErrorView)).showError(err,
            R.drawable.error, new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Retry follows the same path as pull to refresh: the view-model reloads and the
                // observer shows the outcome.
                DriveGuidanceScreen.this.getViewModel().loadDriveGuidance();
            }
        });
    }

    /**
     * [toggleLoading] showing loading state
     * @param loading boolean flag representation of loading state
     */
    public final void toggleLoading(boolean loading) {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this._$_findCachedViewById(R.id.rideGuidanceSwipeRefreshlayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "rideGuidanceSwipeRefreshlayout");
        // Used by the observer with true for Loading and false for Success.
        swipeRefreshLayout.setRefreshing(loading);
    }

    /**
     * [showItems] show new list and update modifications on it
     * @param items the list with items to insert into adapter
     */
    public final void showItems(List<RideGuidanceItem> items) {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this._$_findCachedViewById(R.id.rideGuidanceSwipeRefreshlayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "rideGuidanceSwipeRefreshlayout");
        swipeRefreshLayout.setRefreshing(false);
        // Scroll one pixel down and back up again
        ((SwipeRefreshLayout) this._$_findCachedViewById(R.id.rideGuidanceSwipeRefreshlayout)).scrollTo(((SwipeRefreshLayout) this._$_findCachedViewById(R.id.rideGuidanceSwipeRefreshlayout)).getScrollX(), ((SwipeRefreshLayout) this._$_findCachedViewById(R.id.rideGuidanceSwipeRefreshlayout)).getScrollY() + 1);
        ((SwipeRefreshLayout) this._$_findCachedViewById(R.id.rideGuidanceSwipeRefreshlayout)).scrollTo(((SwipeRefreshLayout) this._$_findCachedViewById(R.id.rideGuidanceSwipeRefreshlayout)).getScrollX(), ((SwipeRefreshLayout) this._$_findCachedViewById(R.id.rideGuidanceSwipeRefreshlayout)).getScrollY() - 1);
        ((RecyclerView) this._$_findCachedViewById(R.id.rideGuidanceRecyclerview)).invalidate();
        // If setupRecyclerView has not run, the new items are dropped.
        RideGuideAdapter rideGuideAdapter = this.adapter;
        if (rideGuideAdapter != null) {
            rideGuideAdapter.updateItems(items);
        }

    }


}
