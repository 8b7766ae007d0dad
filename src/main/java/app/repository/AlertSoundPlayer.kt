/*
 * Plays the driver's audio cues and vibration through three MediaPlayer instances: a proposal
 * ringtone cut off by an Rx timer, a passenger-added ring that may replay once, and a shared
 * player that works through a FIFO queue of voice clips. Voice clips are chosen from settings (the
 * voice-command flag and male or female voice) and handed to enqueueSound, which appends to
 * soundQueue and calls playNextQueuedSound. Each clip's completion listener drops the head of the
 * queue and starts the next one. The play and start methods do nothing while isInCall reports a
 * call, and ringtone and vibration end either by their timers or by the matching stop calls.
 */
package app.repository

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import app.R
import app.drive.data.DriverSoundPlayer
import app.drive.data.UserSettingsStore
import app.util.ResourceUtils
import app.util.isInCall
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import timber.log.Timber

class AlertSoundPlayer(
    private val vibrator: Vibrator,
    private val settingRepository: UserSettingsStore,
    mediaPlayer: MediaPlayer,
    private val context: Context
) : DriverSoundPlayer {

    /**
     * Volume for the left and right channels of both ring players; the fade-out in stopRingtone
     * starts from this value.
     */
    private val ringVolume = 0.7f
    private val ringtonePlayer = MediaPlayer.create(context, R.raw.ride_proposal)
    private val passengerRingPlayer = MediaPlayer.create(context, R.raw.passenger_added_ring)
    private val queuePlayer = mediaPlayer
    private var ringtonePrepared = false
    private var queuePrepared = false
    /**
     * Holds either the timer that ends the ringtone or the fade-out ticker, so disposing it
     * cancels whichever is pending.
     */
    private var ringtoneSubscription: Disposable? = null
    private var vibratorTimer: Disposable? = null
    /**
     * Set when the passenger ring starts; the delayed replay only fires while it is still true,
     * and stopPassengerAddedRing clears it.
     */
    private var passengerRingPlaying = false

    /**
     * Cancels any pending ringtone timer or fade, then resets the player; reset errors are
     * swallowed so stopping never throws.
     */
    private fun releaseRingtone() {
        ringtoneSubscription?.dispose()
        runCatching { ringtonePlayer.reset() }
    }

    /**
     * Resource ids waiting for queuePlayer; the head is the clip currently playing and is removed
     * only when it completes. Access is synchronized on the list itself.
     */
    private val soundQueue: MutableList<Int> = mutableListOf()

    /**
     * During a call the clip is dropped rather than deferred; otherwise it is appended and
     * playback is attempted, which returns early if a clip is already playing.
     */
    private fun enqueueSound(resId: Int) {
        if(context.isInCall())
            return
        synchronized(this.soundQueue) {
            this.soundQueue += resId
            this.playNextQueuedSound()
        }
    }

    override fun playDriveCancelledSound() {
        if (settingRepository.isVoiceCommandEnable) {
            val resId = if (settingRepository.isMaleVoiceCommand) R.raw.drive_cancelled_male else R.raw.drive_cancelled_female
            enqueueSound(resId)
        }
    }

    /**
     * Only stops 1 and 2 have clips; any other number plays nothing.
     */
    override fun playDriveDestinationSound(destinationStopNumber: Int) {
        if (settingRepository.isVoiceCommandEnable) {
            when (destinationStopNumber) {
                1 -> {
                    val resId = if (settingRepository.isMaleVoiceCommand) R.raw.destination_1_male else R.raw.destination_1_female
                    enqueueSound(resId)
                }
                2 -> {
                    val resId = if (settingRepository.isMaleVoiceCommand) R.raw.destination_2_male else R.raw.destination_2_female
                    enqueueSound(resId)
                }
            }
        }
    }

    /**
     * With skipFirst true the ring replays once, 5 seconds after the first play ends, unless
     * stopPassengerAddedRing runs in between. When voice commands are off the player is only reset
     * and nothing plays.
     */
    override fun playPassengerAddedRing(skipFirst: Boolean) {
        if (context.isInCall())
            return
        passengerRingPlaying = true

        passengerRingPlayer.also { pp ->
            pp.reset()
            if (settingRepository.isVoiceCommandEnable) {
                pp.setVolume(ringVolume, ringVolume)
                pp.setDataSource(context,
                                 Uri.parse("android.resource://" + context.packageName + "/" + R.raw.passenger_added_ring))

                pp.setOnPreparedListener {
                    it?.start()
                }

                pp.setOnCompletionListener { mp ->
                    mp?.reset()
                    // Plays the ring once more after 5 seconds if still requested
                    Handler().postDelayed({
                        // Example: a call with true sets the flag and plays; 5 s after completion
                        // it clears the flag and calls again with false, and that second play's
                        // callback finds skipFirst false and schedules nothing.
                        if (skipFirst) {
                            if (passengerRingPlaying) {
                                passengerRingPlaying = false
                                playPassengerAddedRing(false)
                            }
                        }
                    }, 5000)
                }
                pp.prepareAsync()
            }
        }
    }

    /**
     * Only a count of exactly 2 triggers the voice clip.
     */
    override fun playPassengerAddedSound(passengerCount: Int) {
        if (settingRepository.isVoiceCommandEnable) {
            when (passengerCount) {
                2 -> {
                    val resId = if (settingRepository.isMaleVoiceCommand) R.raw.passenger_added_male else R.raw.passenger_added_female
                    enqueueSound(resId)
                }
            }
        }
    }

    /**
     * A count of 0 picks the first-ride clip; any other value, negatives included, picks the
     * second-ride clip.
     */
    override fun playRideCancelledSound(passengerCount: Int) {
        if (settingRepository.isVoiceCommandEnable) {
            val resId = if (settingRepository.isMaleVoiceCommand) {
                when (passengerCount) {
                    0 -> R.raw.first_ride_cancelled_male
                    else -> R.raw.second_ride_cancelled_male
                }
            } else {
                when (passengerCount) {
                    0 -> R.raw.first_ride_cancelled_female
                    else -> R.raw.second_ride_cancelled_female
                }
            }
            enqueueSound(resId)
        }
    }

    /**
     * Plays the proposal ringtone and schedules releaseRingtone after the given seconds, so a
     * longer sound is cut off; completion also resets the player.
     */
    override fun startRingtone(seconds: Long) {
        if (context.isInCall())
            return

        if (!ringtonePrepared)
            ringtonePlayer.reset()
        ringtonePlayer.also { pp ->

            pp.setVolume(ringVolume, ringVolume)
            ringtonePlayer.setDataSource(context,
                                         Uri.parse("android.resource://" + context.packageName + "/" + R.raw.ride_proposal))
            ringtonePlayer.setOnPreparedListener {
                ringtonePlayer.start()
            }
            ringtonePlayer.setOnCompletionListener {
                ringtonePlayer.reset()
            }
            // If prepareAsync throws, runCatching also skips the timer lines below, so no deadline
            // is scheduled.
            runCatching {
                ringtonePlayer.prepareAsync()
                // Disposing first keeps a single live timer, so a restart replaces the old
                // deadline instead of adding a second one.
                ringtoneSubscription?.dispose()
                ringtoneSubscription = Observable.timer(seconds, TimeUnit.SECONDS).subscribe({
                    releaseRingtone()
                }, {
                    Timber.e(it.message)
                })
            }
        }
    }

    /**
     * Needs both the app setting and the system vibrate setting, and schedules a cancel one second
     * before the given seconds: for example, seconds = 10 stops the vibration after 9 s.
     */
    override fun startVibrate(seconds: Long) {
        if (context.isInCall())
            return
        vibratorTimer?.dispose()
        if (settingRepository.isEnableVibrate) {
            if (ResourceUtils.isVibrateEnabled(context)) {
                // In the platform waveform format the first entry is an off delay and the second
                // an on time, and repeat index 0 loops the pattern until it is cancelled.
                val vibrationPattern = longArrayOf(600, 400)
                if (vibrator.hasVibrator())
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        vibrator.vibrate(VibrationEffect.createWaveform(vibrationPattern, 0))
                    else
                        vibrator.vibrate(vibrationPattern, 0)

                vibratorTimer = Observable.timer(seconds - 1, TimeUnit.SECONDS).subscribe({
                    vibrator.cancel()
                    vibratorTimer?.dispose()
                }, {
                    Timber.e(it.message)
                })
            }
        }
    }

    override fun stopPassengerAddedRing() {
        passengerRingPlaying = false
        runCatching { passengerRingPlayer.reset() }.onFailure { it.printStackTrace() }
    }

    /**
     * With fadeOut, intervalRange emits steps 1..500, the first after 10 ms and then every 4 ms
     * (10 + 499 × 4 = 2006 ms), and on completion calls releaseRingtone. For example, step 100
     * gives a volume of 0.7 − 100/500 = 0.5.
     */
    override fun stopRingtone(fadeOut: Boolean) {
        ringtoneSubscription?.dispose()
        if (fadeOut) {
            ringtoneSubscription?.dispose()
            ringtoneSubscription = Observable.intervalRange(1, 500, 10, 4,
                                                           TimeUnit.MILLISECONDS).subscribe({ currentStep ->
                                                               val newVolume = ringVolume - (1 * currentStep.toFloat() / 500)
                                                               // runCatching keeps a failing setVolume from
                                                               // reaching the empty error handler, which would end
                                                               // the stream without the completion call to
                                                               // releaseRingtone.
                                                               runCatching { ringtonePlayer.setVolume(newVolume, newVolume) }
                                                           }, {}, { releaseRingtone() })

        } else {
            releaseRingtone()
        }
    }

    /**
     * Cancels the vibration at once and drops the pending timed cancel.
     */
    override fun stopVibrate() {
        vibrator.cancel()
        vibratorTimer?.dispose()
    }

    /**
     * Starts the head of soundQueue when the player is not playing; the completion listener
     * removes that head, resets the player and calls this method again, so clips play one after
     * another until the queue is empty. Exceptions are printed and leave the queue unchanged.
     */
    private fun playNextQueuedSound() {
        try {
            synchronized(this.soundQueue) {
                if (this.queuePlayer.isPlaying)
                    return

                if (this.soundQueue.isEmpty())
                    return

                val nextSound = this.soundQueue.first() ?: return
                if (!queuePrepared)
                    queuePlayer.reset()
                queuePlayer.setDataSource(context,
                                          Uri.parse("android.resource://" + context.packageName + "/" + nextSound))
                queuePlayer.setOnPreparedListener {
                    queuePlayer.start()
                }
                queuePlayer.setOnCompletionListener {
                    synchronized(this.soundQueue) {
                        if (this.soundQueue.isNotEmpty())
                            this.soundQueue.removeAt(0)
                    }
                    queuePlayer.reset()
                    playNextQueuedSound()
                }
                queuePlayer.prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object

}
