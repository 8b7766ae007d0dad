/*
 * Keeps the user's identity and profile in preference-backed properties and builds User and
 * Profile entities from them on every read. Writes are wrapped in Completables and run only when
 * subscribed, except logout, which changes state as soon as it is called. Both saveUser and logout
 * push a Boolean into a BehaviorSubject, which userEvents exposes, so a late subscriber receives
 * the latest value.
 */
package app.repository

import app.drive.data.UserSessionStore
import core.prefs.booleanPref
import core.prefs.intPref
import core.prefs.longPref
import core.prefs.stringPref
import core.errors.NoProfileException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import taxi.tap30.driver.core.entity.Profile
import taxi.tap30.driver.core.entity.User

class UserRepositoryImp : UserSessionStore {
    /**
     * Falls back to INVALID_ID_NUMBER (-1) when no id has been stored.
     */
    private var userId by intPref(PREF_USER_ID, INVALID_ID_NUMBER)
    private var userReferralCode by stringPref(PREF_USER_REFERRAL_CODE, "")
    private var userRegistered by booleanPref(PREF_USER_SIGNED_IN, false)

    private var firstName by stringPref(PREF_FIRST_NAME, "")
    private var lastName by stringPref(PREF_LAST_NAME, "")
    private var email by stringPref(PREF_EMAIL, "")
    private var emailVerified by booleanPref(PREF_EMAIL_VERIFIED, false)
    private var phoneNumber by stringPref(PREF_PHONE_NUMBER, "")
    private var userImage by stringPref(PREF_PROFILE_IMAGE, "")
    private var serverTime: Long by longPref(PREF_SERVER_TIME)
    private var backgroundCheckInformed: Boolean by booleanPref(
        PREF_BACKGROUND_CHECK_LAST_STATUS_INFORMED, false
    )
    private var lastSeenUnReadMessageDismissTime: Long by longPref(
        PREF_LAST_SEEN_UNREAD_MESSAGE_DISMISS_TIME, 0
    )
    private var lastSeenVideoTime: Long by longPref(
        PREF_LAST_SEEN_VIDEO_TIME, 0
    )

    /**
     * Created with no initial value, so subscribers get nothing until the first saveUser or logout
     * emits.
     */
    private val userEventsSubject = BehaviorSubject.create<Boolean>()

    /**
     * Unlike loadUser, this passes the stored email through unchanged, so a missing email comes
     * back as "" rather than null.
     */
    override fun getUser(): User {
        return User(
            userId,
            userReferralCode,
            Profile(
                firstName = firstName,
                lastName = lastName,
                email = email,
                emailVerified = emailVerified,
                phoneNumber = phoneNumber
            ),
            userRegistered
        )
    }

    /**
     * The value is read when this method is called, not when the Single is subscribed.
     */
    override fun isBackgroundCheckInformed(): Single<Boolean> {
        return Single.just(backgroundCheckInformed)
    }

    override fun loadProfile(): Profile {
        return Profile(
            firstName = firstName,
            lastName = lastName,
            email = if (email == "") null else email,
            emailVerified = emailVerified,
            phoneNumber = phoneNumber
        )
    }

    override fun loadUser(): User {
        return User(
            id = userId,
            referralCode = userReferralCode,
            profile = loadProfile(),
            registered = userRegistered
        )
    }

    /**
     * These writes and the false event happen at call time; the returned Completable only signals
     * that they are done. The id, referral code and profile fields are left as they were.
     */
    override fun logout(): Completable {
        userRegistered = false
        lastSeenVideoTime = 0
        lastSeenUnReadMessageDismissTime = 0
        userEventsSubject.onNext(false)
        return Completable.complete()
    }

    override fun noticeBackgroundCheckInformed(informed: Boolean): Completable {
        return Completable.create { emitter ->
            backgroundCheckInformed = informed
            emitter.onComplete()
        }
    }

    override fun saveProfile(profile: Profile): Completable {
        return Completable.create { emitter ->
            firstName = profile.firstName
            lastName = profile.lastName
            // Nulls are flattened for storage: a null email becomes "" and a null emailVerified
            // becomes false.
            email = profile.email ?: ""
            emailVerified = profile.emailVerified ?: false
            phoneNumber = profile.phoneNumber

                emitter.onComplete()
            }
    }

    /**
     * Returns identity writes followed by saveProfile when the user has a profile. Otherwise it
     * returns an error, and the identity block is never subscribed, so nothing is stored and no
     * event is emitted.
     */
    override fun saveUser(user: User): Completable {
        return Completable.create { emitter ->
            userId = user.id
            userReferralCode = user.referralCode
            // A null registered value throws inside create, which fails the Completable before the
            // event is emitted or the profile is saved.
            userRegistered = user.registered!!
            // Emitted before the chained profile write runs, so listeners reacting right away may
            // still read the previous profile fields.
            userEventsSubject.onNext(true)
            emitter.onComplete()
        }.let {
            if (user.profile != null){
                // saveProfile is called now, but its writes run only when andThen subscribes it
                // after the identity block completes.
                it.andThen(saveProfile(user.profile!!))
            }else{
                Completable.error(NoProfileException())
            }
        }
    }

    override fun userEvents(): Observable<Boolean> {
        return userEventsSubject
    }

    companion object {
        private const val PREF_USER_ID = "user_id"
        private const val PREF_USER_SIGNED_IN = "user_is_registered"
        private const val PREF_USER_REFERRAL_CODE = "user_referral_code"

        private const val PREF_FIRST_NAME = "first_name"
        private const val PREF_LAST_NAME = "last_name"
        private const val PREF_PROFILE_IMAGE = "profile_image"
        private const val PREF_EMAIL = "email"
        private const val PREF_EMAIL_VERIFIED = "email_verified"
        private const val PREF_PHONE_NUMBER = "phone_number"
        private const val PREF_SERVER_TIME = "server_time"
        private const val PREF_BACKGROUND_CHECK_LAST_STATUS_INFORMED =
            "BACKGROUND_CHECK_LAST_STATUS_INFORMED"
        private const val PREF_LAST_SEEN_UNREAD_MESSAGE_DISMISS_TIME =
            "last_time_dismissed_unread_message"
        private const val PREF_LAST_SEEN_VIDEO_TIME = "last_time_dismissed_unseen_video"

        private const val INVALID_ID_NUMBER = -1
    }
}
