package app.wheelpicker;

import androidx.annotation.NonNull;

import taxi.tap30.driver.core.ui.widget.wheelPicker.WheelPicker;

/**
 * Wheel value change listener.
 *
 */
public interface ValueChangeListener {


    /**
     * Triggers when new item selected.
     *
     * @param picker The WheelPicker whose selected item changed.
     * @param oldVal Old value.
     * @param newVal New value.
     */
    void onValueChange(@NonNull WheelPicker picker, @NonNull String oldVal, @NonNull String newVal);
}
