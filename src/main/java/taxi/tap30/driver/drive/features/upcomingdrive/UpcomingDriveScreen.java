/*
 * Shows the passenger of the upcoming drive's active ride and offers cancel and call buttons. The
 * drive is read once from navigation args and cached in upcomingDriveLazy. UpcomingDriveViewModel,
 * resolved through Koin on first use, reports state, and a completed trip dismisses the screen.
 * Cancel navigates to the cancel-drive destination with the drive, and call dials the active
 * ride's passenger. Views come from a per-view cache that is valid only between view creation and
 * onDestroyView.
 */
package taxi.tap30.driver.drive.features.upcomingdrive;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParametersKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.inner.BaseFragment;
import app.navigation4.AppNavigationDirections;
import app.navigation4.UpcomingDriveScreenArgs;
import app.navigation4.UpcomingDriveViewModel;
import app.util.ActivityUtilsKt;
import app.viewmodel.BaseViewModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import taxi.tap30.driver.core.entity.Drive;
import taxi.tap30.driver.core.entity.ModelsExtensionsKt;
import taxi.tap30.driver.core.entity.Ride;
import taxi.tap30.driver.drive.R;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class UpcomingDriveScreen extends BaseFragment {
    /**
     * Parses UpcomingDriveScreenArgs from the fragment's arguments on the first getArgs call; it
     * throws IllegalStateException if the arguments are null.
     */
    public final NavArgsLazy argsLazy;
    public final Lazy viewModelLazy;
    /**
     * Caches the args' upcoming drive, so every getUpcomingDrive2 call returns the same Drive
     * object.
     */
    public final Lazy upcomingDriveLazy;
    /**
     * Looks up a view by id under the current root and caches each lookup per id. While there is
     * no root view it returns null without caching. A stored null reads as a miss and is retried
     * on the next call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View)this.cachedViews.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this.cachedViews.put(viewId, view);
        }

        return view;

    }

    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the view is destroyed, so a new view hierarchy is never served views from
        // the old one.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TextView passengerNameView = (TextView)_$_findCachedViewById( R.id.upcomingDrivePassengerName);
        Intrinsics.checkExpressionValueIsNotNull(passengerNameView, "upcomingDrivePassengerName");
        // An upcoming drive without an active ride fails here with NullPointerException, so the
        // args must carry a drive that has one.
        Ride activeRide = ModelsExtensionsKt.getActiveRide(this.getUpcomingDrive2());
        if (activeRide == null) {
            Intrinsics.throwNpe();
        }

        passengerNameView.setText(activeRide.getPassengerFullName());

        ((Button)this._$_findCachedViewById(R.id.upcomingDriveCancel)).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Drive upcomingDrive = UpcomingDriveScreen.this.getUpcomingDrive2();
                // The whole upcoming drive, not only its active ride, is handed to the cancel
                // destination.
                AppNavigationDirections.CancelDriveAction action = AppNavigationDirections.actionCancelDrive(upcomingDrive);
                Intrinsics.checkExpressionValueIsNotNull(action,"UpcomingDriveScreenDirec…ancelDrive(upcomingDrive)");
                NavController navController = NavHostFragment.findNavController(UpcomingDriveScreen.this);
                navController.navigate(action);
            }
        }));
        Button callButton = (Button)this._$_findCachedViewById( R.id.upcomingDriveCall);
        View.OnClickListener callListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // requireContext throws IllegalStateException if the fragment is detached when the
                // click is handled.
                Context context = UpcomingDriveScreen.this.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                // The active ride is looked up at click time from the cached drive, and a drive
                // without one throws here.
                Ride activeRide = ModelsExtensionsKt.getActiveRide(UpcomingDriveScreen.this.getUpcomingDrive2());
                if (activeRide == null) {
                    Intrinsics.throwNpe();
                }

                ActivityUtilsKt.makePhoneCall(context, activeRide.getPassengerPhoneNumber());
            }

        };
        callButton.setOnClickListener(callListener);
        Function1 stateObserver = (Function1)(new Function1() {
            @Override
            public Object invoke(Object state) {
                this.invoke((UpcomingDriveViewModel.UpcomingDriveIntroductionViewState)state);
                return Unit.INSTANCE;
            }



            // Only the isTripCompleted flag is acted on; every other field of the state is
            // ignored.
            public final void invoke(UpcomingDriveViewModel.UpcomingDriveIntroductionViewState it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                if (it.isTripCompleted()) {
                    UpcomingDriveScreen.this.dismiss();
                }

            }
        });
        BaseViewModel viewModel = this.getViewModel();
        // The observer is bound to the view's lifecycle rather than to the fragment's own.
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(lifecycleOwner, "viewLifecycleOwner");
        viewModel.observe(lifecycleOwner, stateObserver);
    }

    public final UpcomingDriveViewModel getViewModel() {
        return (UpcomingDriveViewModel)this.viewModelLazy.getValue();
    }

    public final UpcomingDriveScreenArgs getArgs() {
        return (UpcomingDriveScreenArgs)this.argsLazy.getValue();

    }

    public final Drive getUpcomingDrive2() {
        return (Drive)this.upcomingDriveLazy.getValue();
    }

    public UpcomingDriveScreen() {
        // The lazies set up below are not evaluated here, so nothing reads the arguments or
        // resolves a view model during construction.
        super(R.layout.screen_upcoming_drive_in_current_drive, 0);
        final Fragment fragment = (Fragment)this;
        argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(UpcomingDriveScreenArgs.class),new UpcomingDriveArgumentsProvider(fragment));
        final Fragment actionOwner = fragment;
        ParametersProvider parametersProvider = new ParametersProvider(this);
        Function0 parameters = (Function0)parametersProvider;
        Function0 action = new UpcomingDriveActionViewModelProvider(actionOwner, (Qualifier)null, (Scope)null, parameters);
        LazyKt.lazy(action);
        final Fragment stateOwner = fragment;
        // getViewModel reads from this provider, which passes no Koin parameters and uses the root
        // scope.
        Function0 stateViewModelProvider = (Function0)(new UpcomingDriveStateViewModelProvider(stateOwner, (Qualifier)null, (Scope)null, (Function0)null));
        this.viewModelLazy = LazyKt.lazy(stateViewModelProvider);
        // Reads the upcoming drive from the args when first invoked; later reads reuse the value
        // through upcomingDriveLazy.
        final class UpcomingDriveProvider extends Lambda<Drive> implements Function0<Drive> {
            @Override
            public final Drive invoke() {
                return UpcomingDriveScreen.this.getArgs().getUpcomingDrive();
            }

            UpcomingDriveProvider() {
                super(0);
            }
        }
        upcomingDriveLazy = LazyKt.lazy(new UpcomingDriveProvider());
    }

    public HashMap cachedViews;


    /**
     * Builds Koin parameters from the args, with the drive first and the upcoming drive second; a
     * definition that reads them by position depends on that order. Invoking it before the
     * fragment has arguments throws IllegalStateException.
     */
    static final class ParametersProvider extends Lambda implements Function0 {
        final UpcomingDriveScreen screen;

        @Override
        public final DefinitionParameters invoke() {
            return DefinitionParametersKt.parametersOf(new Object[]{this.screen.getArgs().getDrive(), this.screen.getArgs().getUpcomingDrive()});
        }

        ParametersProvider(final UpcomingDriveScreen screen) {
            super(0);
            this.screen = screen;
        }
    }
}
