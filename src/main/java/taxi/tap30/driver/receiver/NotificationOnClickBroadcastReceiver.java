/*
 * Brings MainActivity to the front when a notification-click broadcast arrives while the app is in
 * the background. An instance initializer wraps AppRepositoryProvider in a Kotlin lazy, using the
 * global Koin container and no qualifier, scope or parameters. The repository is therefore
 * resolved only on the first getAppRepository call. onReceive needs an intent with a non-null
 * action, but the background flag alone decides whether the activity starts.
 */
package taxi.tap30.driver.receiver;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.drive.data.AppStateRepository;

import taxi.tap30.driver.DriverApplication;
import taxi.tap30.driver.feature.main.MainActivity;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class NotificationOnClickBroadcastReceiver extends BroadcastReceiver {

    public final Lazy appRepositoryLazy;
    {
        final Scope schopeHolder = null;
        final Qualifier qualifier = null;
        final Function0 function0 = null;
        // GlobalContext.get() requires Koin to be started before this receiver is constructed,
        // because the initializer runs on construction.
        final Koin container = GlobalContext.get().getKoin();
        appRepositoryLazy = LazyKt.lazy(new AppRepositoryProvider(container, qualifier, schopeHolder, function0));

    }

    public final AppStateRepository getAppRepository() {
        // The first call runs the Koin lookup; later calls return the cached instance.
        return (AppStateRepository) appRepositoryLazy.getValue();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action;
        Intrinsics.checkParameterIsNotNull(context, "context");

        if(intent != null && (action = intent.getAction()) != null) {
            Boolean isClickAction = Boolean.valueOf(action.equals("ACTION_NOTIFICATION_CLICKED"));
            // Only bring the main screen to front while the app is in the background
            if(DriverApplication.Companion.isInBackground()) {
                // The comparison result is overwritten here: true in the background, null in the
                // foreground, and only null skips the launch.
                isClickAction = true;
            } else {
                isClickAction = null;
            }

            if(isClickAction != null) {
                isClickAction.booleanValue();
                // The activity intent comes from MainActivity's own helper and is started from the
                // receiver's context, not from an activity.
                Intent activityIntent = MainActivity.Companion.getIntentForBackgroundWork(context);
                activityIntent.addFlags(0x00000004 | 0x10000000 | 0x04000000);
                context.startActivity(activityIntent);
            }
        }
    }
}
