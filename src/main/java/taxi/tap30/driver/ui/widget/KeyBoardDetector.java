/*
 * Infers whether the soft keyboard is showing by watching a given view's height on every global
 * layout pass and comparing the space it loses against the screen height. listenToKeyBoard must
 * come first: it records the display height, stores the view and the listener, and registers the
 * layout callback. dispose removes that callback and drops both references. The callback reports
 * only when the view's height differs from the last one seen, so repeated layouts at the same
 * height send nothing.
 */
package taxi.tap30.driver.ui.widget;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

public final class KeyBoardDetector {
    public KeyBoardDetectorListener listener;
    /**
     * Display height in pixels, read once in listenToKeyBoard; a later rotation does not update
     * it.
     */
    public int screenHeight;
    public ViewGroup mainView;
    /**
     * Last observed height of mainView. It starts at 0, so the first layout with a nonzero height
     * always reports.
     */
    public int prevHeight;
    public android.view.ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    // The keyboard counts as open once the hidden height exceeds a third of the screen.
    private final boolean isKeyBoardOpen(int hei, int heightDiffer) {
        // On a 1920 px screen the threshold is 1920 / 3 = 640 by integer division, so a gap of 641
        // px reads as open and 640 as closed.
        return heightDiffer > hei / 3;
    }

    /**
     * Height in pixels of the default display, as Display.getSize reports it.
     */
    private final int getScreenHeight(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        Intrinsics.checkExpressionValueIsNotNull(windowManager, "activity.windowManager");
        Display screen = windowManager.getDefaultDisplay();
        Point point = new Point();
        screen.getSize(point);
        return point.y;
    }

    public final void listenToKeyBoard(final ViewGroup mainView, Activity activity, KeyBoardDetectorListener keyBoardDetectorListener) {
        Intrinsics.checkParameterIsNotNull(mainView, "mainView");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(keyBoardDetectorListener, "keyBoardDetectorListener");
        this.screenHeight = this.getScreenHeight(activity);
        this.mainView = mainView;
        this.listener = keyBoardDetectorListener;
        this.onGlobalLayoutListener = (android.view.ViewTreeObserver.OnGlobalLayoutListener)(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (KeyBoardDetector.this.prevHeight != mainView.getHeight()) {
                    KeyBoardDetector.this.prevHeight = mainView.getHeight();
                    View rootView = mainView.getRootView();
                    Intrinsics.checkExpressionValueIsNotNull(rootView, "mainView.rootView");
                    // The space the root view has that mainView lacks: a root of 1920 and a
                    // mainView of 1100 give 820, which is above 640 on a 1920 px screen, so true
                    // is sent.
                    int heightDiffer = rootView.getHeight() - mainView.getHeight();
                    if (KeyBoardDetector.this.isKeyBoardOpen(KeyBoardDetector.this.screenHeight, heightDiffer)) {
                        KeyBoardDetectorListener currentListener = KeyBoardDetector.this.listener;
                        if (currentListener != null) {
                            currentListener.isKeyBoardOpen(true);
                        }
                    } else {
                        KeyBoardDetectorListener currentListener = KeyBoardDetector.this.listener;
                        if (currentListener != null) {
                            currentListener.isKeyBoardOpen(false);
                        }
                    }
                }

            }
        });
        // Registered on mainView's current ViewTreeObserver; dispose asks the same view for its
        // observer when removing it.
        mainView.getViewTreeObserver().addOnGlobalLayoutListener(this.onGlobalLayoutListener);
    }

    /**
     * Leaves the view tree untouched when listenToKeyBoard was never called, since mainView is
     * then null.
     */
    public final void dispose() {
        ViewGroup observedView = this.mainView;
        if (observedView != null) {
            ViewTreeObserver viewTreeObserver = observedView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this.onGlobalLayoutListener);
            }
        }

        this.mainView = (ViewGroup)null;
        this.listener = (KeyBoardDetectorListener)null;
    }

    public interface KeyBoardDetectorListener {
        void isKeyBoardOpen(boolean isOpen);
    }
}
