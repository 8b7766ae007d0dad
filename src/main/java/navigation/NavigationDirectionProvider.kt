package navigation

import app.dto.QuestionResponseDto
import taxi.tap30.driver.core.entity.Drive

interface NavigationDirectionProvider {

    fun getNavigationDirection(
        drive: Drive,
        upcomingDrive: Drive?,
        questionResponseDto: List<QuestionResponseDto>
    ): NavigationDirection

    sealed class NavigationDirection {
        object IdleDirection : NavigationDirection()
        data class SurveyDirection(
            val questions: List<QuestionResponseDto>,
            val driveId: String
        ) : NavigationDirection() {
            /**
             * These overrides only swap the generated class name for a shorter label. The fields
             * shown are the same.
             */
            override fun toString(): String {
                return "Survey(questions=$questions, driveId=$driveId)"
            }
        }
        data class RatingDirection(val drive: Drive, val upcomingDrive: Drive?) : NavigationDirection() {
            override fun toString(): String {
                return "Rating(drive=$drive, upcomingDrive=$upcomingDrive)"
            }
        }
        data class NewDriveDirection(val drive: Drive, val upcomingDrive: Drive?) : NavigationDirection() {
            override fun toString(): String {
                return "NewDrive(drive=$drive, upcomingDrive=$upcomingDrive)"
            }
        }
    }
}
