/*
 * Turns the difference between two pulled snapshots of the same drive into sounds on the injected
 * player; without a previous snapshot with the same id nothing plays. For LINE drives one call can
 * play, in order, passenger-added and reroute ring, drive- or ride-cancelled, then destination
 * sounds. NORMAL, ASSISTANT and OTHER drives only get the drive-cancelled sound.
 */
package drive.sound;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import android.content.Context;

import app.drive.data.DriverSoundPlayer;

import app.torlavia.DrivePulledListener;

import taxi.tap30.driver.core.entity.Drive;
import taxi.tap30.driver.core.entity.ModelsExtensionsKt;
import taxi.tap30.driver.core.entity.ServiceCategoryType;

public final class DriveSoundNotifier implements DrivePulledListener {
  public final DriverSoundPlayer mediaRepository;

  @Override
  public void onNewDrivePulled(Drive newDrive, Drive oldDrive, Context context) {
    Intrinsics.checkParameterIsNotNull(newDrive, "newDrive");
    Intrinsics.checkParameterIsNotNull(context, "context");
    // Clearing oldDrive on an id mismatch sends that case down the same no-sound path as a missing
    // previous snapshot, as on the first pull of a new drive.
    if (oldDrive != null) {
      if (!Intrinsics.areEqual(oldDrive.getId(), newDrive.getId()))  {
        oldDrive = null;
      }

      if (oldDrive != null) {
        ServiceCategoryType serviceCategoryType = newDrive.getServiceCategoryType();

        switch(serviceCategoryType) {
        case NORMAL : case ASSISTANT: case OTHER:
           if (ModelsExtensionsKt.hasCancelledAccordingTo(newDrive,    oldDrive)) {
            this.mediaRepository.playDriveCancelledSound();
          }
          break;
        case LINE:
          // Computed before the cancellation checks but used only when the whole drive is not
          // cancelled.
          Integer cancelledRideIndex   =     ModelsExtensionsKt.firstCancelledRideIndexAccordingTo(newDrive, oldDrive);

          if (ModelsExtensionsKt.hasNewRideAccordingTo(newDrive, oldDrive)) {
            this.mediaRepository.playPassengerAddedSound(2);
            if (ModelsExtensionsKt.needsReRouteAccordingTo(newDrive,    oldDrive)) {
              this.mediaRepository.playPassengerAddedRing(true);
            }
          }

          // A whole-drive cancellation wins over a single ride's; the ride path first stops any
          // passenger-added ring before announcing which ride was cancelled.
          if (ModelsExtensionsKt.hasCancelledAccordingTo(newDrive, oldDrive)) {
            this.mediaRepository.playDriveCancelledSound();
          } else if (cancelledRideIndex != null) {
            this.mediaRepository.stopPassengerAddedRing();
            this.mediaRepository.playRideCancelledSound(cancelledRideIndex);
          }

          // Checked regardless of the cancellation outcome, so a destination sound can follow a
          // cancellation sound in the same call.
          Number passengerIndex = ModelsExtensionsKt.whichDestinationToGo(newDrive, oldDrive);
          if (passengerIndex != null) {
            int passengerIndexInt = passengerIndex.intValue();
            this.mediaRepository.playDriveDestinationSound(passengerIndexInt);
          }
          break;
        default:
          // Reached only for a constant other than the four handled above.
          throw new NoWhenBranchMatchedException();
        }
      }
    }
  }

  public DriveSoundNotifier(DriverSoundPlayer mediaRepository) {
    Intrinsics.checkParameterIsNotNull(mediaRepository, "mediaRepository");
    this.mediaRepository = mediaRepository;
  }
}
