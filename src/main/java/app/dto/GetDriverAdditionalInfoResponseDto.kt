package app.dto

/**
 * Wraps one car value, which is non-null and has no default.
 */
data class GetDriverAdditionalInfoResponseDto(
    @UGL.OJW("car")
    val car: CarDto,
)
