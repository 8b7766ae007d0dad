/*
 * Callback for a wheel picker's scroll state; the state codes are declared twice, on the interface
 * and on a nested holder reached through Companion.
 */
package app.wheelpicker;

import androidx.annotation.NonNull;

import taxi.tap30.driver.core.ui.widget.wheelPicker.WheelPicker;

/**
 * Scroll state change listener.
 *
 */
public interface ScrollStateListener {


    /**
     * Scroll state.
     *
     */
    final class ScrollState {

        public static final ScrollState INSTANCE;

        /**
         * Same three codes as the interface constants below; keep both sets equal.
         */
        public static final int SCROLL_STATE_IDLE = 0;
        public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
        public static final int SCROLL_STATE_FLING = 2;

        static {
            INSTANCE = new ScrollState();
        }
    }

    void onScrollStateChange(@NonNull WheelPicker picker, int state);

    ScrollStateListener.ScrollState Companion = ScrollStateListener.ScrollState.INSTANCE;

    int SCROLL_STATE_IDLE = 0;

    int SCROLL_STATE_TOUCH_SCROLL = 1;


    int SCROLL_STATE_FLING = 2;
}
