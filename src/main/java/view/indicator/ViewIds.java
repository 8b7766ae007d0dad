package view.indicator;

import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIds {
  public static final AtomicInteger nextViewIdCounter = new AtomicInteger(1);

  /**
   * Never returns 0 or a negative id, since the counter starts at 1 and wraps back to 1.
   */
  public static int nextViewId() {
    for (; ; ) {
      final int result = nextViewIdCounter.get();

      // Ids stay at or below 0x00FFFFFF; past that the counter starts again at 1.
      int newValue = result + 1;
      if (newValue > 0x00FFFFFF) {
        newValue = 1;
      }
      // If another thread moved the counter after get(), compareAndSet fails and the loop retries
      // with the fresh value. That way two callers never receive the same counter value.
      if (nextViewIdCounter.compareAndSet(result, newValue))
        return result;
    }
  }

  /**
   * We need to make sure that there is an id for the view.
   * The {@code View.generateViewId()} is only available since API 17. So there
   * is fallback to our implementation.
   *
   * @return An id that can be assigned to a view
   */
  static public int generateViewId() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      return nextViewId();
    }

    return View.generateViewId();
  }

}
