/*
 * Binds one violated-rule row. It sets the title text and tints npsRuleImage with the rule's color
 * string. Color.parseColor throws IllegalArgumentException when the string cannot be parsed, so
 * the rule's color must be a valid color string.
 */
package app.feedback;

import app.driver2.DriverNps;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import taxi.tap30.driver.justicecode.R;


public final class NpsRuleBinder extends Lambda implements Function3 {
    public static final NpsRuleBinder INSTANCE = new NpsRuleBinder();

    public NpsRuleBinder() {
        // The value 3 is the function's arity: view, rule and position.
        super(3);
    }

    @Override
    public Object invoke(Object view, Object rule, Object index) {
        // Casts the untyped arguments and unboxes the position; mismatched types throw
        // ClassCastException.
        invoke((View) view, (DriverNps.ViolatedRule) rule, ((Number) index).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(View $receiver, DriverNps.ViolatedRule rule, int index) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(rule, "rule");
        // The position argument is ignored; each row depends only on its rule.
        TextView npsRuleTitle = (TextView) $receiver.findViewById(R.id.npsRuleTitle);
        Intrinsics.checkExpressionValueIsNotNull(npsRuleTitle, "npsRuleTitle");
        npsRuleTitle.setText(rule.getText());
        ((ImageView) $receiver.findViewById(R.id.npsRuleImage)).setColorFilter(Color.parseColor(rule.getColor()));
    }
}
