package indicatorview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import indicatorview.controller.AttributeReader;
import indicatorview.controller.DrawController;
import indicatorview.controller.MeasureController;
import indicatorview.model.IndicatorModel;
import indicatorview.value.IndicatorValue;

/**
 * Facade that ties one IndicatorModel to the draw, measure and attribute controllers.
 */
public class IndicatorView {

    public IndicatorModel indicatorModel;

    public DrawController renderer;
    public AttributeReader attributeReader;
    public MeasureController measurer;

    /**
     * The model is created first because renderer and attributeReader are constructed with that
     * same instance.
     */
    public IndicatorView() {
        indicatorModel = new IndicatorModel();
        renderer = new DrawController(indicatorModel);
        measurer = new MeasureController();
        attributeReader = new AttributeReader(indicatorModel);
    }

    public void draw(@NonNull Canvas canvas) {
        renderer.draw(canvas);
    }

    @NonNull
    public IndicatorModel indicator() {
        // A model recreated here is not passed to renderer or attributeReader, so they can end up
        // working on a different instance.
        if (indicatorModel == null) {
            indicatorModel = new IndicatorModel();
        }
        return indicatorModel;
    }

    public void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        attributeReader.init(context, attrs);
    }

    /**
     * The current indicatorModel is passed on every call, so measuring always reads whatever the
     * field holds now.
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

    public void updateValue(@Nullable IndicatorValue value) {
        renderer.updateValue(value);
    }
}
