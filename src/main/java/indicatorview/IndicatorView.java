/*
 * Bundles one Indicator model with controllers that draw it, measure it and read its XML
 * attributes, handing each view call to the matching controller.
 */
package indicatorview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rd.draw.controller.AttributeController;
import com.rd.draw.controller.DrawController;
import com.rd.draw.controller.MeasureController;
import com.rd.draw.data.Indicator;
import com.rd.animation.data.Value;

/**
 * Facade that ties one Indicator to the draw, measure and attribute controllers.
 */
public class IndicatorView {

    public Indicator indicatorModel;

    public DrawController renderer;
    public AttributeController attributeReader;
    public MeasureController measurer;

    /**
     * The model is built first because the draw and attribute controllers take it in their
     * constructors, so attributes read and values drawn later act on one shared instance.
     */
    public IndicatorView() {
        indicatorModel = new Indicator();
        renderer = new DrawController(indicatorModel);
        measurer = new MeasureController();
        attributeReader = new AttributeController(indicatorModel);
    }

    public void draw(@NonNull Canvas canvas) {
        renderer.draw(canvas);
    }

    @NonNull
    public Indicator indicator() {
        // Lazily replaces a null field with a new Indicator, so this never returns null.
        if (indicatorModel == null) {
            indicatorModel = new Indicator();
        }
        return indicatorModel;
    }

    public void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        attributeReader.init(context, attrs);
    }

    /**
     * The measurer holds no model of its own, so the current indicatorModel field is passed in on
     * every call.
     */
    public Pair<Integer, Integer> measureViewSize(int widthSpec, int heightSpec) {
        return measurer.measureViewSize(indicatorModel, widthSpec, heightSpec);
    }

    public void setClickListener(@Nullable DrawController.ClickListener listener) {
        renderer.setClickListener(listener);
    }

    public void touch(@Nullable MotionEvent event) {
        renderer.touch(event);
    }

    public void updateValue(@Nullable Value value) {
        renderer.updateValue(value);
    }
}
