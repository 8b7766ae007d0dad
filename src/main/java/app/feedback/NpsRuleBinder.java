package app.feedback;

import app.driver2.DriverNps;

import DNC.CVA_2;
import DNC.RPN_2;

import QUO.SUU_2;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;

import taxi.tap30.driver.justicecode.R;

public final class NpsRuleBinder extends CVA_2 implements SUU_2 {
    public static final NpsRuleBinder INSTANCE = new NpsRuleBinder();

    public NpsRuleBinder() {
        super(3);
    }

    @Override
    public Object invoke(Object view, Object rule, Object index) {
        invoke((View) view, (DriverNps.ViolatedRule) rule, ((Number) index).intValue());
        return Unit.INSTANCE;
    }

    /**
     * index is unused. rule.getColor() must be a string Color.parseColor accepts, such as
     * "#RRGGBB", or binding throws IllegalArgumentException.
     */
    public final void invoke(View $receiver, DriverNps.ViolatedRule rule, int index) {
        RPN_2.checkParameterIsNotNull($receiver, "$receiver");
        RPN_2.checkParameterIsNotNull(rule, "rule");
        TextView npsRuleTitle = (TextView) $receiver.findViewById(R.id.npsRuleTitle);
        RPN_2.checkExpressionValueIsNotNull(npsRuleTitle, "npsRuleTitle");
        npsRuleTitle.setText(rule.getText());
        ((ImageView) $receiver.findViewById(R.id.npsRuleImage)).setColorFilter(Color.parseColor(rule.getColor()));
    }
}
