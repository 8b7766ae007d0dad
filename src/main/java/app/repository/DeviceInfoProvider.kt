/*
 * Builds device details from OS build constants, the telephony service and values kept in
 * AppPreferences. It also keeps a DeviceInfo snapshot in a Gson-backed preference. The token
 * stored by updateCloudMessagingToken is the one that getDeviceInfo reports as deviceToken.
 */
package app.repository

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import app.drive.data.DeviceInfoStore
import com.google.gson.Gson
import core.prefs.AppPreferences
import io.reactivex.Completable
import taxi.tap30.driver.core.entity.DeviceInfo

class DeviceInfoProvider(context: Context, private val simSlotIndex: Int, private val gson: Gson) :
    DeviceInfoStore {

    private val telephonyManager: TelephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * Stays empty until updateCloudMessagingToken stores a token, so getDeviceInfo reports an
     * empty token before then.
     */
    private var cloudMessagingToken by AppPreferences.stringPref(
        "cloud_messaging_token",
        ""
    )

    // Read once when the provider is created
    private val operatorName = telephonyManager.networkOperatorName

    private val googleAd by AppPreferences.stringPref("Google_ad_id")
    private var savedDeviceInfoValue: DeviceInfo? by AppPreferences.serializablePref(
        "DEVICE_INFO",
        gson = gson,
        clazz = DeviceInfo::class.java
    )

    override fun getSavedDeviceInfo(): DeviceInfo? = savedDeviceInfoValue

    override fun setSavedDeviceInfo(deviceInfo: DeviceInfo?) {
        savedDeviceInfoValue = deviceInfo
    }

    /**
     * A new object is built on each call, so it picks up a token stored in between calls.
     */
    override fun getDeviceInfo(): DeviceInfo = DeviceInfo(
        osVersion = Build.VERSION.SDK_INT.toString(),
        deviceVendor = Build.MANUFACTURER,
        deviceModel = Build.MODEL,
        operator = operatorName,
        appVersion = simSlotIndex.toString(),
        deviceToken = cloudMessagingToken
    )

    override fun getGoogleAdId(): String? {
        // A stored literal string "null" is returned as null; any other stored value is returned
        // unchanged.
        val googleAdId = googleAd
        return if (googleAdId == "null") null else googleAdId
    }


    override fun updateCloudMessagingToken(cloudMessagingToken: String): Completable =
        Completable.create {
            this.cloudMessagingToken = cloudMessagingToken
            it.onComplete()
        }

}
