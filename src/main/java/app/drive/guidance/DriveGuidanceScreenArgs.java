/*
 * Carries one required string navigation argument, "theme_color", for a screen. fromBundle reads
 * it from a Bundle and toBundle writes it back under the same key. The value sits in the arguments
 * map, which getThemeColor, equals, hashCode and toString all read, so any new argument has to be
 * handled in each of them.
 */
package app.drive.guidance;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DriveGuidanceScreenArgs implements NavArgs {
    /**
     * Keyed by argument name. Only fromBundle fills it, so an instance built with the constructor
     * has no entry, and getThemeColor then returns null despite its annotation.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static DriveGuidanceScreenArgs fromBundle(@NonNull Bundle bundle) {
        DriveGuidanceScreenArgs __result = new DriveGuidanceScreenArgs();
        // Set before any read so that values stored in the bundle resolve with this class's
        // loader.
        bundle.setClassLoader(DriveGuidanceScreenArgs.class.getClassLoader());
        // A missing key and a key holding null both throw IllegalArgumentException, so a returned
        // instance always has a non-null color.
        if (bundle.containsKey("theme_color")) {
            String themeColor = bundle.getString("theme_color");
            if (themeColor == null) {
                throw new IllegalArgumentException("Argument \"theme_color\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("theme_color", themeColor);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"theme_color\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || DriveGuidanceScreenArgs.class != object.getClass()) {
            return false;
        }
        DriveGuidanceScreenArgs that = (DriveGuidanceScreenArgs) object;
        if (arguments.containsKey("theme_color") != that.arguments.containsKey("theme_color")) {
            return false;
        }
        if (getThemeColor() != null ? !getThemeColor().equals(that.getThemeColor()) : that.getThemeColor() != null) {
            return false;
        }
        return true;
    }

    @NonNull
    public String getThemeColor() {
        return (String) arguments.get("theme_color");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a color, the result is 31 plus the color's hash; with none, it is 31.
        result = 31 * result + (getThemeColor() != null ? getThemeColor().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Without an entry this returns an empty Bundle, which fromBundle would then reject as
        // missing.
        if (arguments.containsKey("theme_color")) {
            String value = (String) arguments.get("theme_color");
            __result.putString("theme_color", value);
        }
        return __result;
    }

    @Override
    public String toString() {
        return "DriveGuidanceScreenArgs{" +
                "themeColor=" + getThemeColor() +
                "}";
    }
}
