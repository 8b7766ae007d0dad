/*
 * Draws one dot per survey page and leaves counting, sizing and painting to an IndicatorView
 * configured from the XML attributes. Changing the count asks for a new layout because the number
 * of dots changes the measured size. Changing the selection only redraws, since the size stays the
 * same.
 */
package taxi.tap30.survey.pagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import indicatorview.IndicatorView;

/**
 * A row of dots, one a survey page, with the open page's dot in the selected colour.
 */
public class PageIndicatorView extends View {
    private final IndicatorView manager = new IndicatorView();

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        manager.initAttributes(context, attrs);
    }

    public void setCount(int count) {
        manager.indicator().setCount(count);
        requestLayout();
        invalidate();
    }

    public void setSelection(int position) {
        manager.indicator().setSelectedPosition(position);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper turns the parent's measure specs into a width and height pair that fits the
        // dots.
        Pair<Integer, Integer> size = manager.measureViewSize(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size.first, size.second);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        manager.draw(canvas);
    }
}
