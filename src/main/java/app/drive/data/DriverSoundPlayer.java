/*
 * Declares void sound, ringtone and vibration controls with no completion signal. Each started
 * ring, ringtone or vibration has its own stop call.
 */
package app.drive.data;

public interface DriverSoundPlayer {
    void playRideCancelledSound(int max);
    void playDriveDestinationSound(int times);
    void playDriveCancelledSound();
    void playPassengerAddedSound(int times);
    void playPassengerAddedRing(boolean loop);
    void stopPassengerAddedRing();
    void startRingtone(long delayed);
    void stopRingtone(boolean stop);

    void startVibrate(long delayed);
    void stopVibrate();
}
