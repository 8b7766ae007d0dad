package app.repository

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.drive.data.AppUpdateChecker
import app.locale.DtoMapper
import io.reactivex.Single
import taxi.tap30.api.InitialApi
import taxi.tap30.driver.core.entity.BlockedApps
import taxi.tap30.driver.core.entity.InitialData

/**
 * The start-up data from the server, the optional-update skips kept on the device, and the
 * installed apps the server forbids.
 */
class AppStatusRepository(
    private val initialApi: InitialApi,
    private val context: Context
) : AppUpdateChecker {

    private val skippedUpdates = context.getSharedPreferences("skipped_optional_updates", Context.MODE_PRIVATE)

    /** Reports the first forbidden app that is installed, by its name; false and "" if none is. */
    override fun checkAppsExist(packageName: BlockedApps): Single<Pair<Boolean, String>> = Single.fromCallable {
        val (packages, names) = packageName.apps
        val index = packages.indexOfFirst { isInstalled(it) }
        if (index >= 0) true to names.getOrElse(index) { packages[index] } else false to ""
    }

    /** A skip holds for its version until the time it was recorded with. */
    override fun isOptionalUpdateSkipped(currentAppVersion: String): Boolean =
        System.currentTimeMillis() < skippedUpdates.getLong(currentAppVersion, 0L)

    override fun skipOptionalUpdate(chunks: String, updatedAt: Long) {
        skippedUpdates.edit().putLong(chunks, updatedAt).apply()
    }

    override fun getPackageInformation(it: String): Single<PackageInfo> =
        Single.fromCallable { context.packageManager.getPackageInfo(it, 0) }

    override fun getInitialData(): Single<InitialData> =
        initialApi.getInitialData().map { DtoMapper.mapToInitData(it.data) }

    private fun isInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
