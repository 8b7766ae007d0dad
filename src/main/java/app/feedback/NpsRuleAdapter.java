/*
 * Lists violated rules, with each row using item_nps_rule and bound by the shared NpsRuleBinder
 * instance.
 */
package app.feedback;

import EQS.AdapterItemLayout;
import EQS.MultiTypeAdapter;
import app.driver2.DriverNps;

import kotlin.jvm.internal.Reflection;
import taxi.tap30.driver.justicecode.R;


/**
 * Registers one row type keyed by the ViolatedRule class.
 */
public final class NpsRuleAdapter extends MultiTypeAdapter<DriverNps.ViolatedRule> {
    public NpsRuleAdapter() {
        addLayout(new AdapterItemLayout<>(Reflection.getOrCreateKotlinClass(DriverNps.ViolatedRule.class), R.layout.item_nps_rule, NpsRuleBinder.INSTANCE));
    }
}
