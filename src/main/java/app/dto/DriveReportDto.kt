/*
 * Report sections plus a theme color, read from the sections and themeColor keys.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DriveReportDto(
    @SerializedName("sections") val driveReportSections: List<DriveReportSectionDto>,
    @SerializedName("themeColor") val themeColorDto: ThemeColor2
)
