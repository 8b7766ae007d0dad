package app.drive.data

import app.tutorial.TutorialKey
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.channels.ReceiveChannel
import taxi.tap30.driver.core.entity.Course

interface TutorialHintService {

    /**
     * Two reads of the unseen video count exist: this property returns an int synchronously, while
     * the suspending getUnseenVideoCount yields the count from the server.
     */
    var unseenVideoCount: Int

    fun canShowHint(hint: TutorialKey.LocalizedKey): Boolean

    fun getTutorialHints(): List<TutorialKey.LocalizedKey>

    suspend fun viewTutorialHints(viewed: List<TutorialKey.LocalizedKey>)

    suspend fun viewFullPageTutorial()

    suspend fun fetchTutorialHints(): List<TutorialKey>

    suspend fun getUnseenVideoCount(): Int

    fun updateVideoStatus(res: String): Completable

    fun observeUnseenVideoCountUpdates(): ReceiveChannel<Int>

    fun getTutorialCourses(): Single<List<Course>>

}
