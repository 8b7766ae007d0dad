/*
 * Carries one navigation argument, a Tac stored under the key "tac", between a Bundle and a map.
 * fromBundle requires the key and copies its value into arguments. toBundle writes the value back
 * as Parcelable or Serializable, depending on Tac's type. equals and hashCode depend only on
 * whether that one entry is present and on its value.
 */
package app.injection2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.core.entity.Tac;

public class TacNavArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static TacNavArgs fromBundle(@NonNull Bundle bundle) {
    TacNavArgs __result = new TacNavArgs();
    // Setting this class's loader lets the bundle rebuild a Tac object when it is unparceled.
    bundle.setClassLoader(TacNavArgs.class.getClassLoader());
    if (bundle.containsKey("tac")) {
      Tac tac;
      if (Parcelable.class.isAssignableFrom(Tac.class) || Serializable.class.isAssignableFrom(Tac.class)) {
        tac = (Tac) bundle.get("tac");
      } else {
        throw new UnsupportedOperationException(Tac.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("tac", tac);
    } else {
      // A missing key is an error, since there is no default Tac.
      throw new IllegalArgumentException("Required argument \"tac\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Tac getTac() {
    return (Tac) arguments.get("tac");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("tac")) {
      Tac tac = (Tac) arguments.get("tac");
      // A null Tac takes the Parcelable branch, which stores a null entry while still keeping the
      // key present.
      if (Parcelable.class.isAssignableFrom(Tac.class) || tac == null) {
        __result.putParcelable("tac", (Parcelable) Parcelable.class.cast(tac));
      } else if (Serializable.class.isAssignableFrom(Tac.class)) {
        __result.putSerializable("tac", (Serializable) Serializable.class.cast(tac));
      } else {
        throw new UnsupportedOperationException(Tac.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null Tac the result is 31 * 1 + 0 = 31.
    result = 31 * result + (getTac() != null ? getTac().hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || TacNavArgs.class != object.getClass()) {
        return false;
    }
    TacNavArgs that = (TacNavArgs) object;
    // An absent key and a key mapped to null are told apart here, even though getTac returns null
    // for both.
    if (arguments.containsKey("tac") != that.arguments.containsKey("tac")) {
      return false;
    }
    if (getTac() != null ? !getTac().equals(that.getTac()) : that.getTac() != null) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "SignUpScreenArgs{"
        + "tac=" + getTac()
        + "}";
  }
}
