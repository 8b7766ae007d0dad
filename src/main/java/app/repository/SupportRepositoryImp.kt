/*
 * Keeps tutorial hint and video state in memory and syncs it with the support API.
 * fetchTutorialHints refills the cached localized hints, canShowHint checks against that cache,
 * and viewTutorialHints drops keys from it before reporting them. getTutorialCourses records every
 * video id. A successful updateVideoStatus for a recorded id lowers unseenVideoCount, which
 * getUnseenVideoCount loads from the server, and sends the new value to subscribers of
 * observeUnseenVideoCountUpdates.
 */
package app.repository

import app.drive.data.TutorialHintService
import app.locale.DtoMapper
import app.tutorial.TutorialKey
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import taxi.tap30.api.SupportApi
import taxi.tap30.driver.core.api.ViewTutorialHintsRequestDto
import taxi.tap30.driver.core.entity.Course

class SupportRepositoryImp(
    private val supportApi: SupportApi
) : TutorialHintService {
    override var unseenVideoCount: Int = 0
    private val videoIds = mutableListOf<String>()
    /**
     * Conflated, so a new subscriber gets only the latest count, and nothing is sent until a video
     * is marked seen.
     */
    private val unseenVideoCountSubject = ConflatedBroadcastChannel<Int>()
    private val hints = arrayListOf<TutorialKey.LocalizedKey>()

    /**
     * Returns the live list, so removals through it change what canShowHint reports.
     */
    override fun getTutorialHints(): MutableList<TutorialKey.LocalizedKey> = hints

    override suspend fun fetchTutorialHints(): List<TutorialKey> {
        return supportApi.getTutorialHints().data.hints
            .mapNotNull { DtoMapper.mapToTutorialMessageEvent(it) }
            .toMutableList()
            .apply {
                // Cleared only after the call and mapping succeed; null mappings are dropped and
                // only LocalizedKey entries are cached, while the returned list keeps every mapped
                // key.
                hints.clear()
                filterIsInstance<TutorialKey.LocalizedKey>().forEach {
                    hints += it
                }
            }
    }

    override fun getTutorialCourses(): Single<List<Course>> =
        supportApi.getTutorialCourses().map { response ->
            response.data.courses.map { DtoMapper.mapToCourse(it) }
        }
            .doOnSuccess { courses ->
                for (course in courses) {
                    for (video in course.videos) {
                        videoIds += video.id
                    }
                }
            }

    /**
     * markVideoSeen runs only if the API Single succeeds.
     */
    override fun updateVideoStatus(videoId: String): Completable =
        Completable.fromSingle(supportApi.updateVideoStatus(videoId))
            .doOnComplete { markVideoSeen(videoId) }

    override fun observeUnseenVideoCountUpdates(): ReceiveChannel<Int> = unseenVideoCountSubject.openSubscription()

    override fun canShowHint(key: TutorialKey.LocalizedKey): Boolean = key in getTutorialHints()

    override suspend fun viewFullPageTutorial() {
        supportApi.viewHints(ViewTutorialHintsRequestDto(listOf("FULL_PAGE")))
    }

    override suspend fun getUnseenVideoCount(): Int {
        val response = supportApi.getUnseenVideoCount()
        return response.data.unseenVideosCount.also {
            unseenVideoCount = it
        }
    }

    override suspend fun viewTutorialHints(list: List<TutorialKey.LocalizedKey>) {
        // Keys leave the cache before the API call, so they stay removed even if the call fails.
        list.forEach { getTutorialHints().remove(it) }
        supportApi.viewHints(ViewTutorialHintsRequestDto(list.map { it.key }))
    }


    private fun markVideoSeen(videoId: String) {
        // Ids not recorded by getTutorialCourses leave the count alone; for a recorded id a count
        // of 3 becomes 2 and 2 is sent.
        if (videoId in videoIds) {
            videoIds.remove(videoId)
            unseenVideoCount--
            unseenVideoCount = unseenVideoCount
            unseenVideoCountSubject.offer(unseenVideoCount)
        }
    }

}
