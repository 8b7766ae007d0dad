/*
 * Builds the navigation requests that the app hands to AndroidX Navigation. Each static factory
 * returns a NavDirections pairing a fixed action id with the arguments that action needs. Four
 * actions carry no arguments and use the library's ActionOnlyNavDirections. The rest return a
 * nested class that keeps its arguments in a HashMap keyed by argument name; getActionId names the
 * action, and getArguments copies the map into a Bundle, writing Strings directly and other
 * objects as Parcelable or Serializable depending on their declared class. Required arguments are
 * null-checked in constructors and setters, so a missing value fails when the request is built.
 */
package app.ride.navactions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.core.entity.Drive;
import taxi.tap30.driver.core.entity.NeedsReRoute;
import taxi.tap30.driver.core.entity.DaltaTia;
import taxi.tap30.driver.core.entity.Tac;
import taxi.tap30.driver.domain.entity.TutorialPayload;
import taxi.tap30.driver.navigation.ControllerDestination;
import taxi.tap30.driver.navigation.NpsImprovementSuggestionNto;
import taxi.tap30.driver.navigation.R;

/**
 * Each factory passes its parameters unchanged and in order to the matching nested constructor, so
 * the null checks and map setup for an action live in that constructor rather than here.
 */
public class NavigationDirections {
  /**
   * Argument-free actions use the library's ActionOnlyNavDirections, which holds only the action
   * id; its getArguments yields an empty Bundle, so the target receives no values from this
   * request.
   */
  @NonNull
  public static NavDirections actionSplash() {
    return new ActionOnlyNavDirections(R.id.action_splash);
  }

  /**
   * Same shape as actionSplash; only the action id differs, and no arguments are attached.
   */
  @NonNull
  public static NavDirections actionLogin() {
    return new ActionOnlyNavDirections(R.id.action_login);
  }

  /**
   * Another argument-free request; a new instance is created on every call, since nothing is
   * cached here.
   */
  @NonNull
  public static NavDirections actionNpsHome() {
    return new ActionOnlyNavDirections(R.id.action_nps_home);
  }

  /**
   * Argument-free like the three above; adding an argument later would mean switching to a nested
   * class, because ActionOnlyNavDirections cannot carry any.
   */
  @NonNull
  public static NavDirections actionMainScreen() {
    return new ActionOnlyNavDirections(R.id.action_main_screen);
  }

  @NonNull
  public static UpcomingDriveIntroductionAction actionUpcomingDriveIntroduction(@NonNull Drive drive) {
    return new UpcomingDriveIntroductionAction(drive);
  }

  /**
   * The feedback object is stored as given under "feedback"; it is not converted to a Bundle until
   * getArguments runs.
   */
  @NonNull
  public static NpsPassengerFeedbackAction actionNpsPassengerFeedback(@NonNull NpsImprovementSuggestionNto feedback) {
    return new NpsPassengerFeedbackAction(feedback);
  }

  /**
   * The returned object can be changed afterwards with setControllerDestination before it is used
   * for navigation.
   */
  @NonNull
  public static ControllerFragmentAction actionControllerFragment(@NonNull ControllerDestination controllerDestination) {
    return new ControllerFragmentAction(controllerDestination);
  }

  /**
   * Builds the cancel-drive request with the drive under "drive"; null is rejected by the
   * constructor.
   */
  @NonNull
  public static CancelDriveAction actionCancelDrive(@NonNull Drive drive) {
    return new CancelDriveAction(drive);
  }

  /**
   * themeColor ends up under the key "theme_color", not "themeColor"; see DriveGuidanceAction.
   */
  @NonNull
  public static DriveGuidanceAction actionDriveGuidance(@NonNull String themeColor) {
    return new DriveGuidanceAction(themeColor);
  }

  /**
   * Both drives are required here; passing null for either one throws, with drive checked first.
   */
  @NonNull
  public static UpcomingDriveAction actionUpcomingDrive(@NonNull Drive drive,
      @NonNull Drive upcomingDrive) {
    return new UpcomingDriveAction(drive, upcomingDrive);
  }

  /**
   * Unlike actionUpcomingDrive, upcomingDrive may be null; the key is stored either way.
   */
  @NonNull
  public static OpenDriveAction actionOpenDrive(@NonNull Drive drive,
      @Nullable Drive upcomingDrive) {
    return new OpenDriveAction(drive, upcomingDrive);
  }

  /**
   * Same argument rules as actionOpenDrive but a different action id, so the two results never
   * compare equal.
   */
  @NonNull
  public static OpenDriveRateAction actionOpenDriveRate(@NonNull Drive drive,
      @Nullable Drive upcomingDrive) {
    return new OpenDriveRateAction(drive, upcomingDrive);
  }

  /**
   * Returns a request whose action id differs from actionOpenDaltaTia even though both carry one
   * DaltaTia.
   */
  @NonNull
  public static UpcomingDriveProposalAction actionUpcomingDriveProposal(
      @NonNull DaltaTia daltaTia) {
    return new UpcomingDriveProposalAction(daltaTia);
  }

  /**
   * The returned class is OpenDaltaTiaAction, while its action id is action_open_ride_proposal.
   */
  @NonNull
  public static OpenDaltaTiaAction actionOpenDaltaTia(@NonNull DaltaTia daltaTia) {
    return new OpenDaltaTiaAction(daltaTia);
  }

  /**
   * Parameter order is needReRoute then drive, matching the constructor; both are required.
   */
  @NonNull
  public static NeedsReRouteAction actionNeedsReRoute(@NonNull NeedsReRoute needReRoute,
      @NonNull Drive drive) {
    return new NeedsReRouteAction(needReRoute, drive);
  }

  /**
   * The tutorial payload is stored under the plain key "data".
   */
  @NonNull
  public static FullPageTutorialAction actionFullPageTutorial(@NonNull TutorialPayload data) {
    return new FullPageTutorialAction(data);
  }

  /**
   * tac is optional; null is stored and later written to the Bundle as a null entry.
   */
  @NonNull
  public static SignUpAction actionSignUp(@Nullable Tac tac) {
    return new SignUpAction(tac);
  }

  /**
   * The phone number is stored under the key "phone_number"; null is rejected, but no format check
   * is made.
   */
  @NonNull
  public static VerifyCodeAction actionVerifyCode(@NonNull String phoneNumber) {
    return new VerifyCodeAction(phoneNumber);
  }

  /**
   * Request for the upcoming-drive introduction action with one required Drive under "drive";
   * because setDrive mutates it, one instance can be reused with another drive before it is handed
   * to navigation.
   */
  public static class UpcomingDriveIntroductionAction implements NavDirections {
    /**
     * Maps argument name to value in a raw HashMap of mixed types, so getters cast on the way out.
     * The field is final but public, so its entries can still be changed from outside;
     * getArguments, equals and hashCode all read from it.
     */
    public final HashMap argumentValues = new HashMap();

    /**
     * Null is rejected before storing, so a constructed instance always has a non-null Drive under
     * "drive" unless the public map is edited afterwards.
     */
    public UpcomingDriveIntroductionAction(@NonNull Drive drive) {
      if (drive == null) {
        throw new IllegalArgumentException("Argument \"drive\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("drive", drive);
    }

    /**
     * Replaces the stored drive and returns this for chaining; a null argument throws before the
     * map is touched, leaving the previous drive in place.
     */
    @NonNull
    public UpcomingDriveIntroductionAction setDrive(@NonNull Drive drive) {
      if (drive == null) {
        throw new IllegalArgumentException("Argument \"drive\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("drive", drive);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // After construction the key is always present; this test only matters if the entry was
      // removed through the public map, in which case the Bundle simply has no "drive".
      if (this.argumentValues.containsKey("drive")) {
        Drive drive = (Drive) this.argumentValues.get("drive");
        // The test is on Drive's declared class, not the runtime object, so every call in a given
        // build takes the same branch; the null clause sends a null into putParcelable, which
        // works because Class.cast accepts null.
        if (Parcelable.class.isAssignableFrom(Drive.class) || drive == null) {
          __outBundle.putParcelable("drive", (Parcelable) Parcelable.class.cast(drive));
        } else if (Serializable.class.isAssignableFrom(Drive.class)) {
          __outBundle.putSerializable("drive", (Serializable) Serializable.class.cast(drive));
        } else {
          // Reached only when Drive is neither Parcelable nor Serializable; getArguments then
          // throws for every value.
          throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The constant is what navigation uses to pick the action; changing it retargets every
      // caller of actionUpcomingDriveIntroduction.
      return R.id.action_upcoming_drive_introduction;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Drive getDrive() {
      // A plain map read with a cast; despite @NonNull it returns null if the entry was removed or
      // set to null directly through the public map.
      return (Drive) this.argumentValues.get("drive");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Exact class comparison rather than instanceof, so a different action class holding the
      // same drive never compares equal.
      if (object == null || UpcomingDriveIntroductionAction.class != object.getClass()) {
          return false;
      }
      UpcomingDriveIntroductionAction that = (UpcomingDriveIntroductionAction) object;
      // Presence is compared first so that a missing key and a key mapped to null stay distinct;
      // instances built through this class always have the key on both sides.
      if (this.argumentValues.containsKey("drive") != that.argumentValues.containsKey("drive")) {
        return false;
      }
      // Null-safe comparison: equal when both are null or when Drive.equals reports true.
      if (getDrive() != null ? !getDrive().equals(that.getDrive()) : that.getDrive() != null) {
        return false;
      }
      // Both sides return the same constant, so this check never fails between two instances of
      // this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the 31-multiplier scheme with 0 for null: with a drive hash of 5 and action id 7,
      // result goes 1, then 31*1+5 = 36, then 31*36+7 = 1123. int overflow just wraps, which keeps
      // equal objects on equal hashes.
      result = 31 * result + ((getDrive() != null ? getDrive().hashCode() : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // For logs and debugging; it prints the action id and Drive's own toString, and nothing in
      // this file parses it back.
      return "ActionUpcomingDriveIntroduction(actionId=" + getActionId() + "){"
          + "drive=" + getDrive()
          + "}";
    }
  }

  /**
   * Request for the passenger-feedback action that holds one required NpsImprovementSuggestionNto
   * under "feedback"; member for member it follows UpcomingDriveIntroductionAction.
   */
  public static class NpsPassengerFeedbackAction implements NavDirections {
    /**
     * Only the "feedback" entry is written by this class, and getArguments copies that entry and
     * nothing else.
     */
    public final HashMap argumentValues = new HashMap();

    public NpsPassengerFeedbackAction(@NonNull NpsImprovementSuggestionNto feedback) {
      // Rejecting null here is what lets getFeedback, marked @NonNull, have a value to return.
      if (feedback == null) {
        throw new IllegalArgumentException("Argument \"feedback\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("feedback", feedback);
    }

    /**
     * The guard comes before the put, so a failed call keeps the prior feedback.
     */
    @NonNull
    public NpsPassengerFeedbackAction setFeedback(@NonNull NpsImprovementSuggestionNto feedback) {
      if (feedback == null) {
        throw new IllegalArgumentException("Argument \"feedback\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("feedback", feedback);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.argumentValues.containsKey("feedback")) {
        NpsImprovementSuggestionNto feedback = (NpsImprovementSuggestionNto) this.argumentValues.get("feedback");
        // If NpsImprovementSuggestionNto is Parcelable, this branch is taken for every value;
        // Serializable is tried only otherwise, so a type implementing both goes the Parcelable
        // route.
        if (Parcelable.class.isAssignableFrom(NpsImprovementSuggestionNto.class) || feedback == null) {
          __outBundle.putParcelable("feedback", (Parcelable) Parcelable.class.cast(feedback));
        } else if (Serializable.class.isAssignableFrom(NpsImprovementSuggestionNto.class)) {
          __outBundle.putSerializable("feedback", (Serializable) Serializable.class.cast(feedback));
        } else {
          // A type implementing neither makes getArguments throw UnsupportedOperationException
          // every time, not only for certain values.
          throw new UnsupportedOperationException(NpsImprovementSuggestionNto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // A fixed id per class; equals also compares it, but it cannot differ between two instances
      // of this class.
      return R.id.action_nps_passenger_feedback;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NpsImprovementSuggestionNto getFeedback() {
      // The cast cannot fail for values placed by the constructor or setter, since both only
      // accept NpsImprovementSuggestionNto.
      return (NpsImprovementSuggestionNto) this.argumentValues.get("feedback");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || NpsPassengerFeedbackAction.class != object.getClass()) {
          return false;
      }
      NpsPassengerFeedbackAction that = (NpsPassengerFeedbackAction) object;
      if (this.argumentValues.containsKey("feedback") != that.argumentValues.containsKey("feedback")) {
        return false;
      }
      // Delegates to NpsImprovementSuggestionNto.equals, so two requests are equal exactly when
      // that type says their feedback values are.
      if (getFeedback() != null ? !getFeedback().equals(that.getFeedback()) : that.getFeedback() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // If getFeedback were null, which needs a direct map edit, the term is 0: 31*1+0 = 31, then
      // 31*31 plus the id gives 961 plus the id.
      result = 31 * result + ((getFeedback() != null ? getFeedback().hashCode() : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label names the action, not the class, so log lines read ActionNpsPassengerFeedback.
      return "ActionNpsPassengerFeedback(actionId=" + getActionId() + "){"
          + "feedback=" + getFeedback()
          + "}";
    }
  }

  /**
   * Request for the controller-fragment action, carrying the ControllerDestination to open under
   * "controllerDestination".
   */
  public static class ControllerFragmentAction implements NavDirections {
    public final HashMap argumentValues = new HashMap();

    /**
     * The key string must be spelled the same here, in the setter, in getArguments and in equals;
     * the receiving destination finds the value under this exact name in its Bundle.
     */
    public ControllerFragmentAction(@NonNull ControllerDestination controllerDestination) {
      if (controllerDestination == null) {
        throw new IllegalArgumentException("Argument \"controllerDestination\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("controllerDestination", controllerDestination);
    }

    /**
     * Swaps the destination on an existing request and returns it for chaining; null throws and
     * leaves the old value.
     */
    @NonNull
    public ControllerFragmentAction setControllerDestination(
        @NonNull ControllerDestination controllerDestination) {
      if (controllerDestination == null) {
        throw new IllegalArgumentException("Argument \"controllerDestination\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("controllerDestination", controllerDestination);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.argumentValues.containsKey("controllerDestination")) {
        ControllerDestination controllerDestination = (ControllerDestination) this.argumentValues.get("controllerDestination");
        // If ControllerDestination is an enum that is not Parcelable, it still reaches the
        // Serializable branch, because every Java enum implements Serializable; that is why the
        // error text below mentions enums.
        if (Parcelable.class.isAssignableFrom(ControllerDestination.class) || controllerDestination == null) {
          __outBundle.putParcelable("controllerDestination", (Parcelable) Parcelable.class.cast(controllerDestination));
        } else if (Serializable.class.isAssignableFrom(ControllerDestination.class)) {
          __outBundle.putSerializable("controllerDestination", (Serializable) Serializable.class.cast(controllerDestination));
        } else {
          throw new UnsupportedOperationException(ControllerDestination.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The id is the only thing that ties this class to a navigation action; the argument key
      // plays no part in picking the target.
      return R.id.action_controller_fragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ControllerDestination getControllerDestination() {
      // Returns the same object that was stored, since the map holds references; changes made to
      // it later are visible here.
      return (ControllerDestination) this.argumentValues.get("controllerDestination");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || ControllerFragmentAction.class != object.getClass()) {
          return false;
      }
      ControllerFragmentAction that = (ControllerFragmentAction) object;
      if (this.argumentValues.containsKey("controllerDestination") != that.argumentValues.containsKey("controllerDestination")) {
        return false;
      }
      // Uses ControllerDestination.equals; for an enum that is identity, so only the same constant
      // matches.
      if (getControllerDestination() != null ? !getControllerDestination().equals(that.getControllerDestination()) : that.getControllerDestination() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a destination hash of 10 and id 3: 31*1+10 = 41, then 31*41+3 = 1274.
      result = 31 * result + ((getControllerDestination() != null ? getControllerDestination().hashCode() : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Printed with the ActionControllerFragment label and the destination's own toString.
      return "ActionControllerFragment(actionId=" + getActionId() + "){"
          + "controllerDestination=" + getControllerDestination()
          + "}";
    }
  }

  /**
   * Request for the cancel-drive action; it has the same single-Drive layout as
   * UpcomingDriveIntroductionAction, but the class and action id differ, so the two never compare
   * equal even when they hold the same drive.
   */
  public static class CancelDriveAction implements NavDirections {
    /**
     * Holds only "drive"; the key is shared in name with other classes here, but each instance has
     * its own map.
     */
    public final HashMap argumentValues = new HashMap();

    /**
     * Same null guard as the other Drive-carrying constructors; a Drive reaching the map through
     * this path is never null.
     */
    public CancelDriveAction(@NonNull Drive drive) {
      if (drive == null) {
        throw new IllegalArgumentException("Argument \"drive\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("drive", drive);
    }

    /**
     * Returns this, so a caller can write actionCancelDrive(a).setDrive(b) and send b.
     */
    @NonNull
    public CancelDriveAction setDrive(@NonNull Drive drive) {
      if (drive == null) {
        throw new IllegalArgumentException("Argument \"drive\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("drive", drive);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Skipped only if "drive" was removed through the public map; the Bundle is then empty.
      if (this.argumentValues.containsKey("drive")) {
        Drive drive = (Drive) this.argumentValues.get("drive");
        // If Drive is Parcelable, putParcelable stores it; otherwise the Serializable branch is
        // used.
        if (Parcelable.class.isAssignableFrom(Drive.class) || drive == null) {
          __outBundle.putParcelable("drive", (Parcelable) Parcelable.class.cast(drive));
        } else if (Serializable.class.isAssignableFrom(Drive.class)) {
          __outBundle.putSerializable("drive", (Serializable) Serializable.class.cast(drive));
        } else {
          // Fails the whole getArguments call; no partial Bundle is returned.
          throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The constant is written action_cancelDrive, in camel case unlike most ids in this file,
      // and this reference has to follow any rename of that id.
      return R.id.action_cancelDrive;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Drive getDrive() {
      // A plain lookup; nothing is recomputed, so repeated calls return the same reference.
      return (Drive) this.argumentValues.get("drive");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || CancelDriveAction.class != object.getClass()) {
          return false;
      }
      CancelDriveAction that = (CancelDriveAction) object;
      if (this.argumentValues.containsKey("drive") != that.argumentValues.containsKey("drive")) {
        return false;
      }
      // Relies on Drive.equals; if Drive keeps identity equality, two requests for equal-looking
      // but separate Drive objects are unequal.
      if (getDrive() != null ? !getDrive().equals(that.getDrive()) : that.getDrive() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Any change to Drive.hashCode changes this value too, since the drive hash is folded
      // straight in.
      result = 31 * result + ((getDrive() != null ? getDrive().hashCode() : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints through Drive's toString, so what appears in logs depends on that type.
      return "ActionCancelDrive(actionId=" + getActionId() + "){"
          + "drive=" + getDrive()
          + "}";
    }
  }

  /**
   * Request for the drive-guidance action; its one argument is a String stored under the
   * snake_case key "theme_color", while the Java names use themeColor.
   */
  public static class DriveGuidanceAction implements NavDirections {
    /**
     * Holds a single String under "theme_color"; no Parcelable or Serializable handling applies to
     * it.
     */
    public final HashMap argumentValues = new HashMap();

    /**
     * The error text quotes "theme_color", the Bundle key, rather than the parameter name.
     */
    public DriveGuidanceAction(@NonNull String themeColor) {
      if (themeColor == null) {
        throw new IllegalArgumentException("Argument \"theme_color\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("theme_color", themeColor);
    }

    /**
     * Replaces the text and returns this; null throws before the map changes.
     */
    @NonNull
    public DriveGuidanceAction setThemeColor(@NonNull String themeColor) {
      if (themeColor == null) {
        throw new IllegalArgumentException("Argument \"theme_color\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("theme_color", themeColor);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.argumentValues.containsKey("theme_color")) {
        // Strings skip the Parcelable/Serializable test and go straight to putString, so this
        // argument has no UnsupportedOperationException path.
        String themeColor = (String) this.argumentValues.get("theme_color");
        // No format check is made; an empty string passes the null guard and is written as is.
        __outBundle.putString("theme_color", themeColor);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The id constant uses camel case, as action_cancelDrive does.
      return R.id.action_driveGuidance;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getThemeColor() {
      // The unchecked suppression has no effect on this cast; it is a checked downcast from Object
      // to String.
      return (String) this.argumentValues.get("theme_color");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || DriveGuidanceAction.class != object.getClass()) {
          return false;
      }
      DriveGuidanceAction that = (DriveGuidanceAction) object;
      if (this.argumentValues.containsKey("theme_color") != that.argumentValues.containsKey("theme_color")) {
        return false;
      }
      // Uses String.equals, so values that differ only in letter case give unequal requests.
      if (getThemeColor() != null ? !getThemeColor().equals(that.getThemeColor()) : that.getThemeColor() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For a String with hash 97 and id 7: 31*1+97 = 128, then 31*128+7 = 3975.
      result = 31 * result + ((getThemeColor() != null ? getThemeColor().hashCode() : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the raw text after themeColor=, with no quoting.
      return "ActionDriveGuidance(actionId=" + getActionId() + "){"
          + "themeColor=" + getThemeColor()
          + "}";
    }
  }

  /**
   * Request for the upcoming-drive action carrying two required Drives, the current one under
   * "drive" and the next under "upcomingDrive"; both share one class, so both take the same Bundle
   * branch.
   */
  public static class UpcomingDriveAction implements NavDirections {
    public final HashMap argumentValues = new HashMap();

    /**
     * Checks and stores in argument order. A null drive throws before anything is stored; a null
     * upcomingDrive throws after drive is put, but the exception ends construction, so no
     * half-filled instance is returned.
     */
    public UpcomingDriveAction(@NonNull Drive drive, @NonNull Drive upcomingDrive) {
      if (drive == null) {
        throw new IllegalArgumentException("Argument \"drive\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("drive", drive);
      if (upcomingDrive == null) {
        throw new IllegalArgumentException("Argument \"upcomingDrive\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("upcomingDrive", upcomingDrive);
    }

    /**
     * Changes only the current drive; upcomingDrive stays as it was.
     */
    @NonNull
    public UpcomingDriveAction setDrive(@NonNull Drive drive) {
      if (drive == null) {
        throw new IllegalArgumentException("Argument \"drive\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("drive", drive);
      return this;
    }

    /**
     * Required here, whereas OpenDriveAction and OpenDriveRateAction accept null under the same
     * key.
     */
    @NonNull
    public UpcomingDriveAction setUpcomingDrive(@NonNull Drive upcomingDrive) {
      if (upcomingDrive == null) {
        throw new IllegalArgumentException("Argument \"upcomingDrive\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("upcomingDrive", upcomingDrive);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Each key is written by its own block; a Bundle looks values up by key, so the order of the
      // two blocks does not affect the result.
      if (this.argumentValues.containsKey("drive")) {
        Drive drive = (Drive) this.argumentValues.get("drive");
        if (Parcelable.class.isAssignableFrom(Drive.class) || drive == null) {
          __outBundle.putParcelable("drive", (Parcelable) Parcelable.class.cast(drive));
        } else if (Serializable.class.isAssignableFrom(Drive.class)) {
          __outBundle.putSerializable("drive", (Serializable) Serializable.class.cast(drive));
        } else {
          throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Same branch choice as for drive, because the declared class is again Drive.
      if (this.argumentValues.containsKey("upcomingDrive")) {
        Drive upcomingDrive = (Drive) this.argumentValues.get("upcomingDrive");
        if (Parcelable.class.isAssignableFrom(Drive.class) || upcomingDrive == null) {
          __outBundle.putParcelable("upcomingDrive", (Parcelable) Parcelable.class.cast(upcomingDrive));
        } else if (Serializable.class.isAssignableFrom(Drive.class)) {
          __outBundle.putSerializable("upcomingDrive", (Serializable) Serializable.class.cast(upcomingDrive));
        } else {
          throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The same two keys appear in OpenDriveAction, but this id sends the request to a different
      // action.
      return R.id.action_upcoming_drive;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Drive getDrive() {
      // Returns the current drive, not the upcoming one; the two getters read different keys.
      return (Drive) this.argumentValues.get("drive");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Drive getUpcomingDrive() {
      // @NonNull holds for instances built through this class, since both the constructor and the
      // setter reject null.
      return (Drive) this.argumentValues.get("upcomingDrive");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || UpcomingDriveAction.class != object.getClass()) {
          return false;
      }
      UpcomingDriveAction that = (UpcomingDriveAction) object;
      // Fields are compared in declaration order, and the method returns at the first difference.
      if (this.argumentValues.containsKey("drive") != that.argumentValues.containsKey("drive")) {
        return false;
      }
      if (getDrive() != null ? !getDrive().equals(that.getDrive()) : that.getDrive() != null) {
        return false;
      }
      if (this.argumentValues.containsKey("upcomingDrive") != that.argumentValues.containsKey("upcomingDrive")) {
        return false;
      }
      // A swapped pair (A, B) versus (B, A) is unequal, since each key is compared only with the
      // same key.
      if (getUpcomingDrive() != null ? !getUpcomingDrive().equals(that.getUpcomingDrive()) : that.getUpcomingDrive() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Order matters: with drive hash 2, upcomingDrive hash 3 and id 4, 31+2 = 33, 31*33+3 =
      // 1026, 31*1026+4 = 31810; swapping the two gives 34, 1056, 32740, so swapped pairs usually
      // hash differently.
      result = 31 * result + ((getDrive() != null ? getDrive().hashCode() : 0));
      result = 31 * result + ((getUpcomingDrive() != null ? getUpcomingDrive().hashCode() : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists drive before upcomingDrive, matching the constructor's parameter order.
      return "ActionUpcomingDrive(actionId=" + getActionId() + "){"
          + "drive=" + getDrive()
          + ", upcomingDrive=" + getUpcomingDrive()
          + "}";
    }
  }

  /**
   * Request for the open-drive action; drive is required, but upcomingDrive may be null.
   */
  public static class OpenDriveAction implements NavDirections {
    public final HashMap argumentValues = new HashMap();

    public OpenDriveAction(@NonNull Drive drive, @Nullable Drive upcomingDrive) {
      if (drive == null) {
        throw new IllegalArgumentException("Argument \"drive\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("drive", drive);
      // Stored even when null, so the key always exists and getArguments always writes an
      // "upcomingDrive" entry, possibly null, instead of leaving it out.
      this.argumentValues.put("upcomingDrive", upcomingDrive);
    }

    @NonNull
    public OpenDriveAction setDrive(@NonNull Drive drive) {
      if (drive == null) {
        throw new IllegalArgumentException("Argument \"drive\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("drive", drive);
      return this;
    }

    /**
     * No null guard: passing null clears the value but keeps the key.
     */
    @NonNull
    public OpenDriveAction setUpcomingDrive(@Nullable Drive upcomingDrive) {
      this.argumentValues.put("upcomingDrive", upcomingDrive);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.argumentValues.containsKey("drive")) {
        Drive drive = (Drive) this.argumentValues.get("drive");
        if (Parcelable.class.isAssignableFrom(Drive.class) || drive == null) {
          __outBundle.putParcelable("drive", (Parcelable) Parcelable.class.cast(drive));
        } else if (Serializable.class.isAssignableFrom(Drive.class)) {
          __outBundle.putSerializable("drive", (Serializable) Serializable.class.cast(drive));
        } else {
          throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.argumentValues.containsKey("upcomingDrive")) {
        Drive upcomingDrive = (Drive) this.argumentValues.get("upcomingDrive");
        // For a null upcomingDrive, the null clause sends it to putParcelable even if Drive is
        // only Serializable; the Bundle then maps "upcomingDrive" to null.
        if (Parcelable.class.isAssignableFrom(Drive.class) || upcomingDrive == null) {
          __outBundle.putParcelable("upcomingDrive", (Parcelable) Parcelable.class.cast(upcomingDrive));
        } else if (Serializable.class.isAssignableFrom(Drive.class)) {
          __outBundle.putSerializable("upcomingDrive", (Serializable) Serializable.class.cast(upcomingDrive));
        } else {
          throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // This id, together with the nullable second argument, is what sets this class apart from
      // UpcomingDriveAction.
      return R.id.action_open_drive;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Drive getDrive() {
      return (Drive) this.argumentValues.get("drive");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public Drive getUpcomingDrive() {
      return (Drive) this.argumentValues.get("upcomingDrive");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || OpenDriveAction.class != object.getClass()) {
          return false;
      }
      OpenDriveAction that = (OpenDriveAction) object;
      if (this.argumentValues.containsKey("drive") != that.argumentValues.containsKey("drive")) {
        return false;
      }
      if (getDrive() != null ? !getDrive().equals(that.getDrive()) : that.getDrive() != null) {
        return false;
      }
      // Constructor and setter always put this key, so for instances built through this class the
      // presence check never differs.
      if (this.argumentValues.containsKey("upcomingDrive") != that.argumentValues.containsKey("upcomingDrive")) {
        return false;
      }
      // Two requests with equal drives and a null upcomingDrive each are equal; one null and one
      // non-null are not.
      if (getUpcomingDrive() != null ? !getUpcomingDrive().equals(that.getUpcomingDrive()) : that.getUpcomingDrive() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + ((getDrive() != null ? getDrive().hashCode() : 0));
      // A null upcomingDrive adds 0: with drive hash 2 and id 4, 33, then 31*33+0 = 1023, then
      // 31*1023+4 = 31717.
      result = 31 * result + ((getUpcomingDrive() != null ? getUpcomingDrive().hashCode() : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // A missing upcoming drive prints as upcomingDrive=null.
      return "ActionOpenDrive(actionId=" + getActionId() + "){"
          + "drive=" + getDrive()
          + ", upcomingDrive=" + getUpcomingDrive()
          + "}";
    }
  }

  /**
   * Request for the open-drive-rate action with the same argument rules as OpenDriveAction, a
   * required drive and an optional upcomingDrive; the class and id differ, so the two never
   * compare equal.
   */
  public static class OpenDriveRateAction implements NavDirections {
    public final HashMap argumentValues = new HashMap();

    /**
     * Only drive is checked; the second argument goes into the map unchecked.
     */
    public OpenDriveRateAction(@NonNull Drive drive, @Nullable Drive upcomingDrive) {
      if (drive == null) {
        throw new IllegalArgumentException("Argument \"drive\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("drive", drive);
      this.argumentValues.put("upcomingDrive", upcomingDrive);
    }

    @NonNull
    public OpenDriveRateAction setDrive(@NonNull Drive drive) {
      if (drive == null) {
        throw new IllegalArgumentException("Argument \"drive\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("drive", drive);
      return this;
    }

    /**
     * Accepts null, which replaces any earlier upcoming drive.
     */
    @NonNull
    public OpenDriveRateAction setUpcomingDrive(@Nullable Drive upcomingDrive) {
      this.argumentValues.put("upcomingDrive", upcomingDrive);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.argumentValues.containsKey("drive")) {
        Drive drive = (Drive) this.argumentValues.get("drive");
        if (Parcelable.class.isAssignableFrom(Drive.class) || drive == null) {
          __outBundle.putParcelable("drive", (Parcelable) Parcelable.class.cast(drive));
        } else if (Serializable.class.isAssignableFrom(Drive.class)) {
          __outBundle.putSerializable("drive", (Serializable) Serializable.class.cast(drive));
        } else {
          throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.argumentValues.containsKey("upcomingDrive")) {
        Drive upcomingDrive = (Drive) this.argumentValues.get("upcomingDrive");
        // The null clause makes a null value safe to store whichever interface Drive implements.
        if (Parcelable.class.isAssignableFrom(Drive.class) || upcomingDrive == null) {
          __outBundle.putParcelable("upcomingDrive", (Parcelable) Parcelable.class.cast(upcomingDrive));
        } else if (Serializable.class.isAssignableFrom(Drive.class)) {
          __outBundle.putSerializable("upcomingDrive", (Serializable) Serializable.class.cast(upcomingDrive));
        } else {
          throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Separate from action_open_drive; nothing in this file links the two ids.
      return R.id.action_open_drive_rate;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Drive getDrive() {
      return (Drive) this.argumentValues.get("drive");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public Drive getUpcomingDrive() {
      // May return null even for a correctly built instance, so callers must handle that case.
      return (Drive) this.argumentValues.get("upcomingDrive");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || OpenDriveRateAction.class != object.getClass()) {
          return false;
      }
      OpenDriveRateAction that = (OpenDriveRateAction) object;
      if (this.argumentValues.containsKey("drive") != that.argumentValues.containsKey("drive")) {
        return false;
      }
      if (getDrive() != null ? !getDrive().equals(that.getDrive()) : that.getDrive() != null) {
        return false;
      }
      if (this.argumentValues.containsKey("upcomingDrive") != that.argumentValues.containsKey("upcomingDrive")) {
        return false;
      }
      // Null on both sides counts as a match, via the right-hand branch of the conditional.
      if (getUpcomingDrive() != null ? !getUpcomingDrive().equals(that.getUpcomingDrive()) : that.getUpcomingDrive() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + ((getDrive() != null ? getDrive().hashCode() : 0));
      // Same fold as OpenDriveAction, so equal argument values give equal hashes in both classes
      // except for the id term.
      result = 31 * result + ((getUpcomingDrive() != null ? getUpcomingDrive().hashCode() : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Labelled ActionOpenDriveRate so log lines can tell it apart from ActionOpenDrive.
      return "ActionOpenDriveRate(actionId=" + getActionId() + "){"
          + "drive=" + getDrive()
          + ", upcomingDrive=" + getUpcomingDrive()
          + "}";
    }
  }

  /**
   * Requires a DaltaTia under "daltaTia". It has the same argument shape as
   * OpenDaltaTiaAction but a different action id and class.
   */
  public static class UpcomingDriveProposalAction implements NavDirections {
    /**
     * Holds the single "daltaTia" entry; getArguments, equals and hashCode all read it back from
     * here.
     */
    public final HashMap argumentValues = new HashMap();

    /**
     * Throws before storing, so the map never gets a null through this path.
     */
    public UpcomingDriveProposalAction(@NonNull DaltaTia daltaTia) {
      if (daltaTia == null) {
        throw new IllegalArgumentException("Argument \"daltaTia\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("daltaTia", daltaTia);
    }

    /**
     * Replaces the stored DaltaTia and returns this; null leaves the previous value in place.
     */
    @NonNull
    public UpcomingDriveProposalAction setDaltaTia(@NonNull DaltaTia daltaTia) {
      if (daltaTia == null) {
        throw new IllegalArgumentException("Argument \"daltaTia\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("daltaTia", daltaTia);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.argumentValues.containsKey("daltaTia")) {
        DaltaTia daltaTia = (DaltaTia) this.argumentValues.get("daltaTia");
        // The branch depends only on whether the DaltaTia class implements Parcelable or
        // Serializable.
        if (Parcelable.class.isAssignableFrom(DaltaTia.class) || daltaTia == null) {
          __outBundle.putParcelable("daltaTia", (Parcelable) Parcelable.class.cast(daltaTia));
        } else if (Serializable.class.isAssignableFrom(DaltaTia.class)) {
          __outBundle.putSerializable("daltaTia", (Serializable) Serializable.class.cast(daltaTia));
        } else {
          // Fails every call if the DaltaTia class implements neither interface.
          throw new UnsupportedOperationException(DaltaTia.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The id ties this request to the upcoming-drive proposal action.
      return R.id.action_upcoming_drive_proposal;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public DaltaTia getDaltaTia() {
      // Returns exactly the stored reference.
      return (DaltaTia) this.argumentValues.get("daltaTia");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // The getClass test is what keeps this apart in equals from an OpenDaltaTiaAction holding
      // the same DaltaTia.
      if (object == null || UpcomingDriveProposalAction.class != object.getClass()) {
          return false;
      }
      UpcomingDriveProposalAction that = (UpcomingDriveProposalAction) object;
      if (this.argumentValues.containsKey("daltaTia") != that.argumentValues.containsKey("daltaTia")) {
        return false;
      }
      if (getDaltaTia() != null ? !getDaltaTia().equals(that.getDaltaTia()) : that.getDaltaTia() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a DaltaTia hash of 8 and id 2: 31+8 = 39, then 31*39+2 = 1211.
      result = 31 * result + ((getDaltaTia() != null ? getDaltaTia().hashCode() : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints with DaltaTia's own toString.
      return "ActionUpcomingDriveProposal(actionId=" + getActionId() + "){"
          + "daltaTia=" + getDaltaTia()
          + "}";
    }
  }

  /**
   * Requires a DaltaTia under "daltaTia" for R.id.action_open_ride_proposal.
   */
  public static class OpenDaltaTiaAction implements NavDirections {
    /**
     * A separate map from UpcomingDriveProposalAction's, even though both use the key "daltaTia".
     */
    public final HashMap argumentValues = new HashMap();

    /**
     * Same null rule as UpcomingDriveProposalAction's constructor.
     */
    public OpenDaltaTiaAction(@NonNull DaltaTia daltaTia) {
      if (daltaTia == null) {
        throw new IllegalArgumentException("Argument \"daltaTia\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("daltaTia", daltaTia);
    }

    /**
     * Chaining setter; null throws and keeps the old value.
     */
    @NonNull
    public OpenDaltaTiaAction setDaltaTia(@NonNull DaltaTia daltaTia) {
      if (daltaTia == null) {
        throw new IllegalArgumentException("Argument \"daltaTia\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("daltaTia", daltaTia);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.argumentValues.containsKey("daltaTia")) {
        DaltaTia daltaTia = (DaltaTia) this.argumentValues.get("daltaTia");
        // Parcelable wins when the DaltaTia class implements both interfaces.
        if (Parcelable.class.isAssignableFrom(DaltaTia.class) || daltaTia == null) {
          __outBundle.putParcelable("daltaTia", (Parcelable) Parcelable.class.cast(daltaTia));
        } else if (Serializable.class.isAssignableFrom(DaltaTia.class)) {
          __outBundle.putSerializable("daltaTia", (Serializable) Serializable.class.cast(daltaTia));
        } else {
          // Thrown on every call when the DaltaTia class is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(DaltaTia.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The action id, not the class name, decides where navigation goes.
      return R.id.action_open_ride_proposal;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public DaltaTia getDaltaTia() {
      // A plain cast of the stored value, null only after a direct map edit.
      return (DaltaTia) this.argumentValues.get("daltaTia");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || OpenDaltaTiaAction.class != object.getClass()) {
          return false;
      }
      OpenDaltaTiaAction that = (OpenDaltaTiaAction) object;
      if (this.argumentValues.containsKey("daltaTia") != that.argumentValues.containsKey("daltaTia")) {
        return false;
      }
      // Uses DaltaTia.equals for the argument comparison.
      if (getDaltaTia() != null ? !getDaltaTia().equals(that.getDaltaTia()) : that.getDaltaTia() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + ((getDaltaTia() != null ? getDaltaTia().hashCode() : 0));
      // The id term is what makes equal DaltaTia values in the two DaltaTia classes hash
      // differently, assuming the ids differ.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Logs show ActionOpenDaltaTia together with the numeric id of action_open_ride_proposal.
      return "ActionOpenDaltaTia(actionId=" + getActionId() + "){"
          + "daltaTia=" + getDaltaTia()
          + "}";
    }
  }

  /**
   * Request for the needs-re-route action with two required values, a NeedsReRoute under
   * "needReRoute" and a Drive under "drive"; the key and accessor names use needReRoute, without
   * the s of the type name.
   */
  public static class NeedsReRouteAction implements NavDirections {
    public final HashMap argumentValues = new HashMap();

    /**
     * needReRoute is checked and stored first, so a null drive throws after the first put, but the
     * half-built object is never returned.
     */
    public NeedsReRouteAction(@NonNull NeedsReRoute needReRoute, @NonNull Drive drive) {
      if (needReRoute == null) {
        throw new IllegalArgumentException("Argument \"needReRoute\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("needReRoute", needReRoute);
      if (drive == null) {
        throw new IllegalArgumentException("Argument \"drive\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("drive", drive);
    }

    /**
     * Replaces only needReRoute; drive is untouched.
     */
    @NonNull
    public NeedsReRouteAction setNeedReRoute(@NonNull NeedsReRoute needReRoute) {
      if (needReRoute == null) {
        throw new IllegalArgumentException("Argument \"needReRoute\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("needReRoute", needReRoute);
      return this;
    }

    /**
     * Replaces only drive; null throws first.
     */
    @NonNull
    public NeedsReRouteAction setDrive(@NonNull Drive drive) {
      if (drive == null) {
        throw new IllegalArgumentException("Argument \"drive\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("drive", drive);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The two arguments are handled by independent blocks, so NeedsReRoute and Drive can take
      // different branches, for example one Parcelable and one Serializable.
      if (this.argumentValues.containsKey("needReRoute")) {
        NeedsReRoute needReRoute = (NeedsReRoute) this.argumentValues.get("needReRoute");
        if (Parcelable.class.isAssignableFrom(NeedsReRoute.class) || needReRoute == null) {
          __outBundle.putParcelable("needReRoute", (Parcelable) Parcelable.class.cast(needReRoute));
        } else if (Serializable.class.isAssignableFrom(NeedsReRoute.class)) {
          __outBundle.putSerializable("needReRoute", (Serializable) Serializable.class.cast(needReRoute));
        } else {
          // Thrown when NeedsReRoute implements neither interface, before drive is looked at.
          throw new UnsupportedOperationException(NeedsReRoute.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.argumentValues.containsKey("drive")) {
        Drive drive = (Drive) this.argumentValues.get("drive");
        if (Parcelable.class.isAssignableFrom(Drive.class) || drive == null) {
          __outBundle.putParcelable("drive", (Parcelable) Parcelable.class.cast(drive));
        } else if (Serializable.class.isAssignableFrom(Drive.class)) {
          __outBundle.putSerializable("drive", (Serializable) Serializable.class.cast(drive));
        } else {
          throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Fixed id for this class.
      return R.id.action_needs_re_route;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NeedsReRoute getNeedReRoute() {
      // Read under "needReRoute", the same key the constructor and setter write.
      return (NeedsReRoute) this.argumentValues.get("needReRoute");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Drive getDrive() {
      return (Drive) this.argumentValues.get("drive");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || NeedsReRouteAction.class != object.getClass()) {
          return false;
      }
      NeedsReRouteAction that = (NeedsReRouteAction) object;
      if (this.argumentValues.containsKey("needReRoute") != that.argumentValues.containsKey("needReRoute")) {
        return false;
      }
      // NeedsReRoute is compared before drive, and a mismatch there returns without checking
      // drive.
      if (getNeedReRoute() != null ? !getNeedReRoute().equals(that.getNeedReRoute()) : that.getNeedReRoute() != null) {
        return false;
      }
      if (this.argumentValues.containsKey("drive") != that.argumentValues.containsKey("drive")) {
        return false;
      }
      if (getDrive() != null ? !getDrive().equals(that.getDrive()) : that.getDrive() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With needReRoute hash 1, drive hash 2 and id 3: 31+1 = 32, then 31*32+2 = 994, then
      // 31*994+3 = 30817.
      result = 31 * result + ((getNeedReRoute() != null ? getNeedReRoute().hashCode() : 0));
      result = 31 * result + ((getDrive() != null ? getDrive().hashCode() : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints needReRoute then drive, the constructor's order.
      return "ActionNeedsReRoute(actionId=" + getActionId() + "){"
          + "needReRoute=" + getNeedReRoute()
          + ", drive=" + getDrive()
          + "}";
    }
  }

  /**
   * Request for the full-page tutorial action with a required TutorialPayload under "data".
   */
  public static class FullPageTutorialAction implements NavDirections {
    public final HashMap argumentValues = new HashMap();

    public FullPageTutorialAction(@NonNull TutorialPayload data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("data", data);
    }

    /**
     * Chaining setter with the same null guard as the constructor.
     */
    @NonNull
    public FullPageTutorialAction setData(@NonNull TutorialPayload data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("data", data);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.argumentValues.containsKey("data")) {
        TutorialPayload data = (TutorialPayload) this.argumentValues.get("data");
        // Branch choice follows TutorialPayload's interfaces; a null value only arrives via a
        // direct map edit.
        if (Parcelable.class.isAssignableFrom(TutorialPayload.class) || data == null) {
          __outBundle.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
        } else if (Serializable.class.isAssignableFrom(TutorialPayload.class)) {
          __outBundle.putSerializable("data", (Serializable) Serializable.class.cast(data));
        } else {
          // Thrown for every call if TutorialPayload is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(TutorialPayload.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Fixed id for this class.
      return R.id.action_full_page_tutorial;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public TutorialPayload getData() {
      // Returns the stored reference; later changes to the payload object show up here and in any
      // Bundle built afterwards.
      return (TutorialPayload) this.argumentValues.get("data");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || FullPageTutorialAction.class != object.getClass()) {
          return false;
      }
      FullPageTutorialAction that = (FullPageTutorialAction) object;
      if (this.argumentValues.containsKey("data") != that.argumentValues.containsKey("data")) {
        return false;
      }
      // Equality follows TutorialPayload.equals.
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a payload hash of 0 and id 6: 31+0 = 31, then 31*31+6 = 967, the same value a null
      // payload would give.
      result = 31 * result + ((getData() != null ? getData().hashCode() : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Uses TutorialPayload's toString after data=.
      return "ActionFullPageTutorial(actionId=" + getActionId() + "){"
          + "data=" + getData()
          + "}";
    }
  }

  /**
   * Request for the sign-up action; its only argument, a Tac under "tac", is optional and never
   * null-checked in this class.
   */
  public static class SignUpAction implements NavDirections {
    public final HashMap argumentValues = new HashMap();

    /**
     * Null is stored too, so the key always exists and getArguments always emits a "tac" entry.
     */
    public SignUpAction(@Nullable Tac tac) {
      this.argumentValues.put("tac", tac);
    }

    /**
     * Accepts null, which replaces an earlier Tac.
     */
    @NonNull
    public SignUpAction setTac(@Nullable Tac tac) {
      this.argumentValues.put("tac", tac);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.argumentValues.containsKey("tac")) {
        Tac tac = (Tac) this.argumentValues.get("tac");
        // A null tac goes to putParcelable regardless of which interface Tac implements, leaving
        // the Bundle with "tac" mapped to null.
        if (Parcelable.class.isAssignableFrom(Tac.class) || tac == null) {
          __outBundle.putParcelable("tac", (Parcelable) Parcelable.class.cast(tac));
        } else if (Serializable.class.isAssignableFrom(Tac.class)) {
          __outBundle.putSerializable("tac", (Serializable) Serializable.class.cast(tac));
        } else {
          // Only reachable for a non-null Tac whose class implements neither interface.
          throw new UnsupportedOperationException(Tac.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Fixed id for this class.
      return R.id.action_sign_up;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public Tac getTac() {
      // Returns null when the request was built with no Tac.
      return (Tac) this.argumentValues.get("tac");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || SignUpAction.class != object.getClass()) {
          return false;
      }
      SignUpAction that = (SignUpAction) object;
      if (this.argumentValues.containsKey("tac") != that.argumentValues.containsKey("tac")) {
        return false;
      }
      // Two requests both built with null are equal; null against a value is not.
      if (getTac() != null ? !getTac().equals(that.getTac()) : that.getTac() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null tac gives 31*1+0 = 31, then 31*31 plus the id, so every null-tac request has the
      // same hash.
      result = 31 * result + ((getTac() != null ? getTac().hashCode() : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows tac=null for a request without a Tac.
      return "ActionSignUp(actionId=" + getActionId() + "){"
          + "tac=" + getTac()
          + "}";
    }
  }

  /**
   * Request for the verify-code action carrying a phone number String under "phone_number".
   */
  public static class VerifyCodeAction implements NavDirections {
    public final HashMap argumentValues = new HashMap();

    /**
     * Only null is rejected; empty or malformed numbers are stored unchanged.
     */
    public VerifyCodeAction(@NonNull String phoneNumber) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("phone_number", phoneNumber);
    }

    /**
     * Replaces the number and returns this; null throws and keeps the old number.
     */
    @NonNull
    public VerifyCodeAction setPhoneNumber(@NonNull String phoneNumber) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("phone_number", phoneNumber);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.argumentValues.containsKey("phone_number")) {
        // Written with putString; Strings need no Parcelable or Serializable test.
        String phoneNumber = (String) this.argumentValues.get("phone_number");
        __outBundle.putString("phone_number", phoneNumber);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Fixed id for this class.
      return R.id.action_verify_code;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getPhoneNumber() {
      // A checked String cast of the stored value.
      return (String) this.argumentValues.get("phone_number");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || VerifyCodeAction.class != object.getClass()) {
          return false;
      }
      VerifyCodeAction that = (VerifyCodeAction) object;
      if (this.argumentValues.containsKey("phone_number") != that.argumentValues.containsKey("phone_number")) {
        return false;
      }
      // String.equals compares exact characters, so numbers formatted differently compare unequal.
      if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Follows the same 31-multiplier fold, with String.hashCode as the argument term.
      result = 31 * result + ((getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The phone number appears in full in this string, so anything that logs the request also
      // logs the number.
      return "ActionVerifyCode(actionId=" + getActionId() + "){"
          + "phoneNumber=" + getPhoneNumber()
          + "}";
    }
  }
}
