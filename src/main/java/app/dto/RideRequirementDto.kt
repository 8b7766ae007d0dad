/*
 * Whether something is not required, optional or required.
 */
package app.dto

enum class RideRequirementDto {
    NOT_REQUIRED,
    OPTIONAL,
    REQUIRED
}
