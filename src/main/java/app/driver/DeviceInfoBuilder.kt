/*
 * Gathers app, device and network facts into one pipe-separated string, with the field order set
 * by createFrom. createFrom calls the other helpers. Root detection runs through isDeviceRooted
 * and canExecuteCommand. Connection type, cellular generation and SIM operator come from the
 * connectivity and telephony system services. Unknown network states become empty fields instead
 * of being dropped, so field positions stay the same on every device. The Google ad ID is read
 * from the given DeviceInfoStore.
 */
package app.driver

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import android.telephony.TelephonyManager
import app.drive.data.DeviceInfoStore
import taxi.tap30.driver.DriverApplication
import java.io.File
import java.util.Locale

object DeviceInfoBuilder {
    /**
     * Builds a pipe-separated description of the app, the device and its network.
     */
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun createFrom(context: Context, deviceInfoRepository: DeviceInfoStore): String {
        // Flag 0 asks for no extra package details; the fixed values below are used only when
        // packageInfo or the field is null.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val versionName = packageInfo?.versionName
            ?: "2.19.1"
        val versionCode = packageInfo?.versionCode
            ?: 102019001
        val androidVersion = android.os.Build.VERSION.SDK_INT
        // From API 24 the first entry of the locale list is used; older versions read the single
        // deprecated locale.
        val language: String = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales.get(0).language ?: "en"
        } else {
            @Suppress("DEPRECATION")
            Resources.getSystem().configuration.locale.language ?: "en"
        }
        // Only Persian maps to "fa-IR"; any other language, such as "de", and any exception give
        // "en-US".
        val languageWithCountry = try {
            if (
                language == Locale("fa").language
            ) "fa-IR"
            else "en-US"
        }catch (e:Exception) {
            "en-US"
        }
        val deviceModel = android.os.Build.MODEL
        val androidID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val appName = packageInfo.packageName ?: "taxi.tap30.driver"
        val inBackground = DriverApplication.isInBackground()
        val rooted = isDeviceRooted()
        val simOperator = getSimOperator(context)
        // An unknown connection or generation becomes an empty string, which leaves an empty field
        // in the result.
        val connectionName = when (getConnectionType(context)) {
            ConnectionType.WIFI -> "WIFI"
            ConnectionType.CELLULAR -> "CELLULAR"
            ConnectionType.UNKNOWN -> ""
        }
        val generationName = when (getNetworkGeneration(context)) {
            CellularGeneration.TYPE_2G -> "2G"
            CellularGeneration.TYPE_3G -> "3G"
            CellularGeneration.TYPE_4G -> "4G"
            CellularGeneration.TYPE_UNKNOWN -> ""
        }
        val googleAdId = deviceInfoRepository.googleAdId
        // The number of fields is fixed: both flags are "1" or "0" and an empty field follows the
        // rooted flag, so a non-rooted device in the background gives "|1|0||" before the SIM
        // operator.
        return "v2.1|driver|ANDROID|${versionName}|${versionCode}|$androidVersion|$languageWithCountry|$deviceModel" +
                "|$androidID|$appName|" + (if (inBackground) "1" else "0") + "|" + (if (rooted) "1" else "0") + "||$simOperator|$connectionName|$generationName|$googleAdId"
    }

    fun getConnectionType(context: Context): ConnectionType {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info: NetworkInfo? = cm.activeNetworkInfo
        return when {
            // A network of any other type, or one that is not connected, also counts as UNKNOWN.
            info == null -> ConnectionType.UNKNOWN
            info.isConnected && info.type == ConnectivityManager.TYPE_WIFI -> ConnectionType.WIFI
            info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE -> ConnectionType.CELLULAR
            else -> ConnectionType.UNKNOWN
        }
    }

    /**
     * The device counts as rooted when the build tags contain "test-keys", the Superuser APK
     * exists, or any of the three `which su` commands exits with code 0.
     */
    fun isDeviceRooted(): Boolean {
        val build = android.os.Build.TAGS

        // Build.TAGS can be null, so it is checked before contains.
        if (build != null && build.contains("test-keys")) {
            return true
        }

        // Errors while probing the file are swallowed, so the check goes on to the su commands.
        try {

            val file = File("/system/app/Superuser.apk")
            if (file.exists()) {
                return true
            }
        } catch (e: Exception) {
        }

        // Because of short-circuiting, a later command runs only when the earlier ones fail, so at
        // most three processes are started.
        return canExecuteCommand("/system/xbin/which su")
                || canExecuteCommand("/system/bin/which su") || canExecuteCommand("which su")
    }

    /**
     * The command counts only when its process exits with code 0. Its output is never read.
     */
    fun canExecuteCommand(command: String): Boolean {
        // Declared outside try so the finally block can still reach the process when waitFor
        // throws.
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(command)
            // waitFor blocks the calling thread until the command exits.
            process.waitFor() == 0
        } catch (e: Throwable) {
            false
        } finally {
            // Close failures are ignored so that destroy still runs on every started process.
            process?.let {
                try {
                    it.outputStream.close()
                    it.inputStream.close()
                    it.errorStream.close()
                } catch (e: Exception) {
                }
                it.destroy()
            }
        }

    }

    fun getNetworkGeneration(context: Context): CellularGeneration {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // Only LTE is reported as 4G; any type not listed here becomes TYPE_UNKNOWN and then an
        // empty field.
        return when (manager.networkType) {
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_IDEN -> CellularGeneration.TYPE_2G
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_UMTS -> CellularGeneration.TYPE_3G
            TelephonyManager.NETWORK_TYPE_LTE -> CellularGeneration.TYPE_4G
            else -> CellularGeneration.TYPE_UNKNOWN
        }
    }

    fun getSimOperator(context: Context): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A missing operator gives an empty string, which keeps its field position in createFrom.
        return telephonyManager.networkOperator ?: ""
    }
}
