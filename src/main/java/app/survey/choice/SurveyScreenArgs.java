/*
 * Navigation arguments for the survey screen, carrying one required value under the key "data".
 * fromBundle reads it from a Bundle and throws when the key is absent; toBundle writes it back as
 * a Parcelable or a Serializable. equals and hashCode look only at that value.
 */
package app.survey.choice;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.navigation.SurveyData;

public class SurveyScreenArgs implements NavArgs {
  /**
   * Keyed by argument name; a new instance has no entries, so getData returns null and toBundle
   * writes nothing until fromBundle fills it.
   */
  public final HashMap values = new HashMap();

  @NonNull
  public static SurveyScreenArgs fromBundle(@NonNull Bundle bundle) {
    SurveyScreenArgs __result = new SurveyScreenArgs();
    // Lets the bundle find SurveyData's class when it rebuilds stored objects.
    bundle.setClassLoader(SurveyScreenArgs.class.getClassLoader());
    if (bundle.containsKey("data")) {
      SurveyData data;
      // The check is on the class, not the value, so it gives the same answer on every call.
      if (Parcelable.class.isAssignableFrom(SurveyData.class) || Serializable.class.isAssignableFrom(SurveyData.class)) {
        data = (SurveyData) bundle.get("data");
      } else {
        throw new UnsupportedOperationException(SurveyData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key present with a null value is stored as null, so getData can still return null.
      __result.values.put("data", data);
    } else {
      throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public SurveyData getData() {
    return (SurveyData) values.get("data");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SurveyScreenArgs that = (SurveyScreenArgs) object;
    // Presence of the key counts apart from its value: "data" mapped to null differs from no
    // "data" key.
    if (values.containsKey("data") != that.values.containsKey("data")) {
      return false;
    }
    if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Uses only data, so it agrees with equals; null data gives 31 * 1 + 0 = 31.
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    return result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (values.containsKey("data")) {
      SurveyData data = (SurveyData) values.get("data");
      // Null data goes through putParcelable even when SurveyData is only Serializable, because
      // Class.cast passes null through.
      if (Parcelable.class.isAssignableFrom(SurveyData.class) || data == null) {
        __outBundle.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
      } else if (Serializable.class.isAssignableFrom(SurveyData.class)) {
        __outBundle.putSerializable("data", (Serializable) Serializable.class.cast(data));
      } else {
        throw new UnsupportedOperationException(SurveyData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public String toString() {
    return "SurveyScreenArgs{"
        + "data=" + getData()
        + "}";
  }
}
