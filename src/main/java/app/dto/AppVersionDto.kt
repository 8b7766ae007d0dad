package app.dto

import json.JsonName

/**
 * JSON keys latest, bannedPackageNames and requiredPackageNames map to renamed properties; both
 * package lists are nullable.
 */
data class AppVersionDto(
    @JsonName("latest") val latestVersion: Int,
    @JsonName("minVersion") val minVersion: Int,
    @JsonName("maxVersion") val maxVersion: Int,
    @JsonName("latestVersionUrl") val latestVersionUrl: String,
    @JsonName("minimumWaitingTime") val minimumWaitingTime: Long = 21600L,
    @JsonName("bannedPackageNames") val bannedApps: List<String>? = emptyList(),
    @JsonName("requiredPackageNames") val requiredApps: List<String>? = emptyList()
)
