/*
 * Holds the help URL for package name issues.
 */
package taxi.tap30.driver.core.entity

data class PackageNameIssueHelper(val helpUrl: String)
