package view.indicator;

import static com.rd.draw.data.Orientation.HORIZONTAL;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;

/**
 * Static pixel math for indicator dots. Every size comes from the Indicator as an int.
 */
public class PagerIndicatorHelper {

  /**
   * Get X coordinate for individual dot at an index of indicator
   */
  public static int getXCoordinate(@Nullable Indicator indicator, int position) {
    if (indicator == null) return 0;

    int xCoordinate;
    boolean isHorizontal = indicator.getOrientation() == HORIZONTAL;

    if (isHorizontal) {
      xCoordinate = coordinateOfIndex(indicator, position);

    } else {
      xCoordinate = animationRadius(indicator);
    }

    // Left padding is added last, so coordinateOfIndex and animationRadius give positions inside
    // the padding.
    return xCoordinate + indicator.getPaddingLeft();
  }

  /**
   * Get Y coordinate for individual dot at an position of indicator
   */
  public static int getYCoordinate(@Nullable Indicator indicator, int position) {
    if (indicator == null) {
      return 0;
    }

    int yCoordinate;
    boolean isHorizontal = indicator.getOrientation() == HORIZONTAL;

    if (isHorizontal) {
      yCoordinate = animationRadius(indicator);
    } else {
      yCoordinate = coordinateOfIndex(indicator, position);
    }

    return yCoordinate + indicator.getPaddingTop();
  }

  /**
   * get coordinate for individual indicator at an position of indicator
   */
  public static int getCoordinate(@Nullable Indicator indicator, int position) {
    if (indicator == null) {
      return 0;
    }

    boolean isHorizontal = indicator.getOrientation() == HORIZONTAL;
    return isHorizontal ?
        PagerIndicatorHelper.getXCoordinate(indicator, position) :
        PagerIndicatorHelper.getYCoordinate(indicator, position);
  }

  /**
   * Get the coordinate {@param x} {@param y} of indicator tap
   *
   * @return the position in indicator or -1 if no position tap event occurred.
   */
  public static int getPosition(@Nullable Indicator indicator, float x, float y) {
    if (indicator == null) {
      return -1;
    }

    boolean isHorizontal = indicator.getOrientation() == HORIZONTAL;

    // The axes are swapped so indexAtCoordinate always gets the main-axis coordinate first.
    float target = isHorizontal ? x : y;
    return PagerIndicatorHelper.indexAtCoordinate(indicator, target, isHorizontal ? y : x);
  }

  /**
   * Get the Pair of animation current position and progress.
   *
   * @param position     is {@link ViewPager#OnPageChangeListener#onPageScrolled(int, float, int)} position
   * @param positionOffset {@link ViewPager#OnPageChangeListener#onPageScrolled(int, float, int)}  positionOffset
   * @param reverseDraw          to indicates if the indicator had reverse draw.
   * @return pair the marker position and progress
   */
  public static Pair<Integer, Float> getProgress(
      @NonNull Indicator indicator, int position, float positionOffset, boolean reverseDraw) {

    int count = indicator.getCount();
    int selectedPosition = indicator.getSelectedPosition();

    if (reverseDraw) {
      // Mirrors the index, e.g. count 5 and position 1 gives 3.
      position = (count - 1) - position;
    }

    // Clamps the position into 0..count-1.
    if (position < 0) {
      position = 0;
    } else if (position > (count - 1)) {
      position = count - 1;
    }

    // Side effect: the selection on the indicator moves once the scroll passes the selected item.
    boolean isLeftSwipe = position > selectedPosition;
    boolean isRightSwipe = reverseDraw ? position - 1 < selectedPosition : position + 1 < selectedPosition;

    if (isLeftSwipe || isRightSwipe) {
      selectedPosition = position;
      indicator.setSelectedPosition(selectedPosition);
    }

    // When scrolling away from the selected item, the target becomes the next item (the previous
    // one if reversed) and the offset is kept. For example, selected 2, position 2 and offset 0.3
    // give (3, 0.3), or (1, 0.3) when reversed. Otherwise the offset is inverted: selected 3,
    // position 2 and offset 0.7 give (2, 0.3).
    boolean selectedPositionOffset = selectedPosition == position && positionOffset != 0f;

    if (selectedPositionOffset) {
      position++;
      if (reverseDraw) {
        position = position - 2;
      }

    } else {
      positionOffset = 1 - positionOffset;
    }

    // Keeps the progress within 0..1.
    if (positionOffset > 1f) {
      positionOffset = 1f;

    } else if (positionOffset < 0f) {
      positionOffset = 0f;
    }

    return new Pair<>(position, positionOffset);
  }

  /**
   * Finds the individual dot/rectangle of the indicator under a tap at the
   * given coordinates.
   * <p>
   * Each item takes a range along the main axis: its diameter (radius + radius),
   * stroke/2 and the padding (padding/2 for the first item), for example
   * [0, 40], [40, 80], ...
   * <p>
   * The first item whose range holds {@code x} is returned, as long as {@code y}
   * lies between 0 and the indicator's cross size (height when horizontal,
   * width when vertical).
   *
   * @return the index of the tapped item, or -1 if no item was hit.
   */
  public static int indexAtCoordinate(@NonNull Indicator indicator, final float x, float y) {
    int count = indicator.getCount();
    int radius = indicator.getRadius();
    int stroke = indicator.getStroke();
    int padding = indicator.getPadding();
    int height = indicator.getOrientation() == HORIZONTAL ? indicator.getHeight() : indicator.getWidth();

    for (int i = 0, start = 0, end; i < count; i++) {
      int tmpPadding = i > 0 ? padding : (padding / 2);
      end = start + (radius * 2) + (stroke / 2) + tmpPadding;

      // Both ends are inclusive, so a tap on a shared edge goes to the earlier item.
      boolean isXInScope = x >= start && x <= end;
      boolean isYInScope = y >= 0 && y <= height;

      if (isXInScope && isYInScope)
        return i;

      start = end;
    }

    return -1;
  }


  /**
   * This method calculates the coordinate of position at specific index in indicator
   *
   * @return coordinate of position for indicator item
   */
  public static int coordinateOfIndex(@NonNull Indicator indicator, int position) {
    int count = indicator.getCount();
    int radius = indicator.getRadius();
    int stroke = indicator.getStroke();
    int padding = indicator.getPadding();

    int coordinate = 0;
    int radiusWithStroke;

    // Returns the centre of the item. With radius 10, stroke 4 and padding 8, radiusWithStroke is
    // 12, so index 0 gives 12 and index 1 gives 12+12+8+12 = 44.
    for (int i = 0; i < count; i++) {
      radiusWithStroke = radius + (stroke / 2);
      coordinate += radiusWithStroke; // add current view radius

      if (position == i) {
        return coordinate;
      }

      coordinate += radiusWithStroke; // add current view radius
      coordinate += padding; // add padding after the item
    }

    // Reached only when the position is outside 0..count-1. It returns the full length past the
    // last item, plus 2*radius for DROP.
    boolean isDropAnim = indicator.getAnimationType() == AnimationType.DROP;
    return isDropAnim ? coordinate + (radius * 2) : coordinate;
  }

  /**
   * Cross-axis centre of the dots: three radii for DROP and one otherwise, e.g. radius 10 gives 30
   * or 10.
   */
  public static int animationRadius(@NonNull Indicator indicator) {
    int radius = indicator.getRadius();
    boolean isDropAnim = indicator.getAnimationType() == AnimationType.DROP;
    return isDropAnim ? radius * 3 : radius;
  }
}
