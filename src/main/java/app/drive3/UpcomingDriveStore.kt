package app.drive3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import core.prefs.stringPref
import taxi.tap30.driver.core.entity.Drive

/**
 * Offers the upcoming drive for its introduction until the introduction has been shown; the id of
 * the last introduced drive is kept, so each upcoming drive is introduced once.
 */
class UpcomingDriveStore {

    private var lastIntroducedDriveId by stringPref("LAST_UPCOMING_DRIVE_INTRODUCED")

    private val upcomingDriveToIntroduce = MutableLiveData<Drive?>()

    fun getLiveData(): LiveData<Drive?> = upcomingDriveToIntroduce

    fun updateDrive(drive: Drive, upcomingDrive: Drive?) {
        val toIntroduce = upcomingDrive?.takeIf { it.id != lastIntroducedDriveId }
        if (toIntroduce != upcomingDriveToIntroduce.value) upcomingDriveToIntroduce.value = toIntroduce
    }

    fun shownUpcomingDriveIntroductionDialog() {
        upcomingDriveToIntroduce.value?.let { lastIntroducedDriveId = it.id }
        upcomingDriveToIntroduce.value = null
    }
}
