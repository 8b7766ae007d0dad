// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves.
// Measures the row (or column) of dots and keeps the size in the indicator.
package com.rd.draw.controller;

import android.util.Pair;
import android.view.View;

import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;

public class MeasureController {
    public Pair<Integer, Integer> measureViewSize(Indicator indicator, int widthMeasureSpec, int heightMeasureSpec) {
        int count = indicator.getCount();
        int diameter = indicator.getRadius() * 2 + indicator.getStroke();
        int length = count == 0 ? 0 : diameter * count + indicator.getPadding() * (count - 1);
        boolean horizontal = indicator.getOrientation() == Orientation.HORIZONTAL;
        int width = View.resolveSize(horizontal ? length : diameter, widthMeasureSpec);
        int height = View.resolveSize(horizontal ? diameter : length, heightMeasureSpec);
        indicator.setWidth(width);
        indicator.setHeight(height);
        return new Pair<>(width, height);
    }
}
