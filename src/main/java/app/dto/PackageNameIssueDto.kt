/*
 * Carries the help URL for a package name issue.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class PackageNameIssueDto(
    @SerializedName("helpUrl") val helpUrl: String
)
