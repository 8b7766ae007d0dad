// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves.
// Draws one dot per item, the selected one in its own colour, and reports taps on a dot.
package com.rd.draw.controller;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.rd.animation.data.Value;
import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;

public class DrawController {
    private final Indicator indicator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ClickListener listener;
    private Value value;

    public DrawController(Indicator indicator) {
        this.indicator = indicator;
    }

    /**
     * In this stub, draw never reads the stored frame, so no animation is shown, unlike
     * PageIndicatorView, which draws each animation value it is given.
     */
    public void updateValue(Value value) {
        this.value = value;
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public void touch(MotionEvent event) {
        if (event == null || listener == null || event.getAction() != MotionEvent.ACTION_UP) return;
        boolean horizontal = indicator.getOrientation() == Orientation.HORIZONTAL;
        float along = horizontal ? event.getX() : event.getY();
        int step = indicator.getRadius() * 2 + indicator.getStroke() + indicator.getPadding();
        int position = step == 0 ? -1 : (int) (along / step);
        if (position >= 0 && position < indicator.getCount()) listener.onIndicatorClicked(position);
    }

    public void draw(Canvas canvas) {
        int radius = indicator.getRadius();
        int step = radius * 2 + indicator.getStroke() + indicator.getPadding();
        int centre = radius + indicator.getStroke() / 2;
        boolean horizontal = indicator.getOrientation() == Orientation.HORIZONTAL;
        for (int i = 0; i < indicator.getCount(); i++) {
            paint.setColor(i == indicator.getSelectedPosition() ? indicator.getSelectedColor() : indicator.getUnselectedColor());
            int along = centre + i * step;
            canvas.drawCircle(horizontal ? along : centre, horizontal ? centre : along, radius, paint);
        }
    }

    public interface ClickListener {
        void onIndicatorClicked(int position);
    }
}
