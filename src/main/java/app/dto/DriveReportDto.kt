package app.dto

import json.JsonName

data class DriveReportDto(
    @JsonName("sections") val driveReportSections: List<DriveReportSectionDto>,
    @JsonName("themeColor") val themeColorDto: ThemeColor2
)
