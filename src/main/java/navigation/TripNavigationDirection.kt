package navigation

import app.dto.QuestionResponseDto
import navigation.NavigationDirectionProvider.NavigationDirection
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.isComplete
import taxi.tap30.driver.core.entity.needsRating

/**
 * Where the driver goes once a drive changes: rating while a finished ride is unrated, nowhere while
 * the drive runs, then the next drive, the questionnaire or the main screen.
 */
class TripNavigationDirection : NavigationDirectionProvider {
    override fun getNavigationDirection(
        drive: Drive,
        upcomingDrive: Drive?,
        questionResponseDto: List<QuestionResponseDto>
    ): NavigationDirection? = when {
        drive.needsRating -> NavigationDirection.RatingDirection(drive, upcomingDrive)
        !drive.isComplete() -> null
        upcomingDrive != null && !upcomingDrive.isComplete() -> NavigationDirection.NewDriveDirection(upcomingDrive, null)
        questionResponseDto.isNotEmpty() -> NavigationDirection.SurveyDirection(questionResponseDto, drive.id)
        else -> NavigationDirection.IdleDirection
    }
}
