/*
 * A frame layout that inflates view_driverplate into itself and shows a plate code and a city code
 * in two bound text views. Every constructor calls init, which inflates before binding so the ids
 * exist when ButterKnife looks them up. setData writes both strings. The getters and setData throw
 * if a text view field is still null, and the setters and setData reject null arguments.
 */
package taxi.tap30.driver.ui.widget;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.driver.main.res.R;

public final class DriverPlateView extends FrameLayout {
    @BindView(R.id.textview_car_plate_code)
    public TextView plateCode;

    @BindView(R.id.textview_car_city_code)
    public TextView cityCode;

    /**
     * Throws instead of returning null when the field was never bound or has been cleared.
     */
    public final TextView getPlateCode() {
        TextView textView = this.plateCode;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("plateCode");
        }

        return textView;
    }

    public final void setPlateCode(TextView plateCode) {
        Intrinsics.checkParameterIsNotNull(plateCode, "<set-?>");
        this.plateCode = plateCode;
    }

    public final TextView getCityCode() {
        TextView textView = this.cityCode;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cityCode");
        }

        return textView;
    }

    public final void setCityCode(TextView cityCode) {
        Intrinsics.checkParameterIsNotNull(cityCode, "<set-?>");
        this.cityCode = cityCode;
    }

    /**
     * Inflation must come before bind; binding first would find no child views and fail.
     */
    private final void init(Context context) {
        inflate(context, R.layout.view_driverplate, this);
        ButterKnife.bind(this);
    }

    /**
     * Both strings are checked before any text is set, but plateCode is written before cityCode is
     * checked, so an unbound cityCode still leaves the plate text updated.
     */
    public final void setData(String plateCode, String cityCode) {
        Intrinsics.checkParameterIsNotNull(plateCode, "plateCode");
        Intrinsics.checkParameterIsNotNull(cityCode, "cityCode");
        TextView textView = this.plateCode;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("plateCode");
        }

        textView.setText(plateCode);
        textView = this.cityCode;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cityCode");
        }

        textView.setText(cityCode);
    }

    public DriverPlateView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.init(context);
    }

    /**
     * Throws if attrs is null, so this constructor suits layout inflation or explicit attribute
     * sets only.
     */
    public DriverPlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.init(context);
    }

    public DriverPlateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.init(context);
    }
}
