/*
 * Reports whether a package is installed by asking the package manager for its info.
 */
package app.domain

import android.content.Context
import android.content.pm.PackageManager

fun appIsInstalled(context: Context, packageName: String): Boolean = try {
    context.packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
