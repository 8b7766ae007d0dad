/*
 * Fills DriverPlateView's plateCode and cityCode from the views with matching ids under the
 * source, and nulls them on unbind, which throws if called twice. DriverPlateView.init reaches
 * this through ButterKnife.bind(this), with the view as both target and source.
 */
package taxi.tap30.driver.ui.widget;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.driver.main.res.R;

public final class DriverPlateView_ViewBinding implements Unbinder {
  public DriverPlateView target;

  @UiThread
  public DriverPlateView_ViewBinding(DriverPlateView target) {
    this(target, target);
  }

  @UiThread
  public DriverPlateView_ViewBinding(DriverPlateView target, View source) {
    this.target = target;

    target.plateCode = Utils.findRequiredViewAsType(source, R.id.textview_car_plate_code, "field 'plateCode'", TextView.class);
    target.cityCode = Utils.findRequiredViewAsType(source, R.id.textview_car_city_code, "field 'cityCode'", TextView.class);
  }

  @Override
  public void unbind() {
    DriverPlateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plateCode = null;
    target.cityCode = null;
  }
}
