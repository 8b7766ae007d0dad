package app.dto

import json.JsonName

/**
 * The courses list is non-null; the trailing comma is valid Kotlin syntax.
 */
data class GetTutorialCoursesResponseDto(
    @JsonName("courses") val courses: List<CourseDto>,
)
