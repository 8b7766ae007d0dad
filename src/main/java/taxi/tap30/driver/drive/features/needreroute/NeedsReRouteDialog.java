/*
 * Shows a dialog whose title, address and icon come from the NeedsReRoute in its navigation args.
 * The args, the analytics agent and the view model are all lazy, and the view model's Koin
 * parameters read the drive from the args, so arguments must be attached before the view model is
 * first used. The dialog closes either when the driver taps the button, which reports the click
 * and hands a result to setResult, or when the view model's reroute event delivers null.
 */
package taxi.tap30.driver.drive.features.needreroute;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import app.util.NavigationExtensions;
import app.util.ViewExtensions2;

import app.ui.BaseBottomSheetDialogFragment;

import app.common.Holder;

import app.core.utils.SingleLiveEvent;

import app.driver.diagnostics.AnalyticsAgent;

import drive.reroute.DriveRoutingChangedViewModel;
import drive.reroute.NeedsReRouteDialogArgs;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

import taxi.tap30.driver.core.entity.NeedsReRoute;
import org.koin.core.parameter.DefinitionParametersKt;
import taxi.tap30.driver.drive.R;

public final class NeedsReRouteDialog extends BaseBottomSheetDialogFragment {
    /**
     * Args are parsed from the fragment's arguments Bundle on first access.
     */
    public final NavArgsLazy args$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(NeedsReRouteDialogArgs.class), new NeedsReRouteDialog$ArgsBundleGetter(this));
    public final Lazy analyticsAgent$delegate = LazyKt.lazy(new NeedsReRouteDialog$AnalyticsAgentProvider(this, null, null, null));
    /**
     * Maps view ids to looked-up views; it is created on the first lookup and emptied when the
     * view is destroyed.
     */
    public HashMap _$_findViewCache;
    /**
     * Assigned in the constructor because its parameter lambda captures this dialog.
     */
    public final Lazy viewModel$delegate;

    public static final class RerouteButtonClickListener implements View.OnClickListener {
        final NeedsReRouteDialog this$0;

        RerouteButtonClickListener(NeedsReRouteDialog needsReRouteDialog) {
            this.this$0 = needsReRouteDialog;
        }

        /**
         * Reports the click, calls popBackStack through NavigationExtensions, then passes
         * Holder.INSTANCE and true to the base class's setResult.
         */
        public final void onClick(View it) {
            this.this$0.getAnalyticsAgent().reportReRouteButtonClicked();
            NavigationExtensions.popBackStack(this.this$0);
            this.this$0.setResult(Holder.INSTANCE, true);
        }
    }

    public NeedsReRouteDialog() {
        super(R.layout.dialog_needs_re_route);
        // Supplies the current drive as the view model's injection parameter
        final class DriveParameters extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
            DriveParameters() {
                super(0);
            }

            @Override
            public final DefinitionParameters invoke() {
                return DefinitionParametersKt.parametersOf(NeedsReRouteDialog.this.getArgs().getDrive());
            }
        }
        DriveParameters driveParameters = new DriveParameters();
        // This does not resolve the view model yet; the first getViewModel call does, in
        // onViewCreated.
        this.viewModel$delegate = LazyKt.lazy(new NeedsReRouteDialog$ReRouteViewModelProvider(this, null, null, driveParameters));
    }

    public final NeedsReRouteDialogArgs getArgs() {
        return (NeedsReRouteDialogArgs) this.args$delegate.getValue();
    }

    public final AnalyticsAgent getAnalyticsAgent() {
        return (AnalyticsAgent) this.analyticsAgent$delegate.getValue();
    }

    public final DriveRoutingChangedViewModel getViewModel() {
        return (DriveRoutingChangedViewModel) this.viewModel$delegate.getValue();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps can't dismiss the dialog, leaving only the button or a
        // null reroute event to close it.
        setCancelable(false);
        // Each view is looked up through the cache and filled from the NeedsReRoute in the args:
        // title, address and icon resource.
        TextView needsReRouteDialogTitle = (TextView) _$_findCachedViewById(R.id.needsReRouteDialogTitle);
        Intrinsics.checkExpressionValueIsNotNull(needsReRouteDialogTitle, "needsReRouteDialogTitle");
        needsReRouteDialogTitle.setText(getArgs().getNeedReRoute().getTitle());
        TextView needsReRouteDialogAddress = (TextView) _$_findCachedViewById(R.id.needsReRouteDialogAddress);
        Intrinsics.checkExpressionValueIsNotNull(needsReRouteDialogAddress, "needsReRouteDialogAddress");
        needsReRouteDialogAddress.setText(getArgs().getNeedReRoute().getAddress());
        ImageView needsReRouteDialogIcon = (ImageView) _$_findCachedViewById(R.id.needsReRouteDialogIcon);
        Intrinsics.checkExpressionValueIsNotNull(needsReRouteDialogIcon, "needsReRouteDialogIcon");
        ViewExtensions2.setImageResourceCompat(needsReRouteDialogIcon, getArgs().getNeedReRoute().getIconRes());
        ((Button) _$_findCachedViewById(R.id.needsReRouteDialogButton)).setOnClickListener(new RerouteButtonClickListener(this));
        // The handler passed here does nothing with the drive it receives.
        subscribe(getViewModel(), NeedsReRouteDialog$DriveChangeHandler.INSTANCE);
        SingleLiveEvent<NeedsReRoute> liveData = getViewModel().getDriveRoutingChangedLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        // Observing with the view's lifecycle owner stops delivery once the view is destroyed.
        liveData.observe(viewLifecycleOwner, new Observer<NeedsReRoute>() {
            @Override
            public void onChanged(NeedsReRoute route) {
                // A cleared reroute closes the dialog
                if (route == null) {
                    // The observer is removed before popping, so a later null can't trigger a
                    // second pop.
                    NeedsReRouteDialog.this.getViewModel().getDriveRoutingChangedLiveData().removeObserver(this);
                    FragmentKt.findNavController(NeedsReRouteDialog.this).popBackStack();
                }
            }
        });
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns a cached view when one is present; otherwise it searches the current root view and
     * caches the outcome. Before the view exists or after it is destroyed, getView() is null, so
     * the method returns null and caches nothing.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = getView();
        if (findViewById == null) {
            return null;
        }
        View findViewById2 = findViewById.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById2);
        return findViewById2;
    }

    /**
     * Emptying the cache after the view is torn down keeps a recreated view from being served
     * views from the old one.
     */
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
