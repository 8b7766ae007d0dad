// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves.
// Reads the indicator's settings from the view attributes (res-auto piv_* names), with defaults
// scaled to the screen density.
package com.rd.draw.controller;

import android.content.Context;
import android.util.AttributeSet;

import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;

public class AttributeController {
    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private final Indicator indicator;

    public AttributeController(Indicator indicator) {
        this.indicator = indicator;
    }

    public void init(Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;
        int count = attrs == null ? 3 : attrs.getAttributeIntValue(NS, "piv_count", 3);
        int selection = attrs == null ? 0 : attrs.getAttributeIntValue(NS, "piv_select", 0);
        boolean vertical = attrs != null && attrs.getAttributeIntValue(NS, "piv_orientation", 0) == 1;
        indicator.setCount(count);
        indicator.setSelectedPosition(Math.max(0, Math.min(selection, count - 1)));
        indicator.setRadius((int) (6 * density));
        indicator.setPadding((int) (8 * density));
        indicator.setStroke((int) density);
        indicator.setOrientation(vertical ? Orientation.VERTICAL : Orientation.HORIZONTAL);
    }
}
