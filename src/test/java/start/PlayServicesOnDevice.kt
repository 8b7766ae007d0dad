package start

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Stand-in for a device's Google Play services, which Robolectric's device lacks: they answer that they are present and current. */
@Implements(GoogleApiAvailability::class)
class PlayServicesOnDevice {

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minimumVersion: Int): Int = ConnectionResult.SUCCESS
}
