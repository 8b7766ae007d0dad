package faq.questionDetail;

import app.faq.FaqRate;

// Maps enum ordinals to the case numbers of a when/switch over FaqRate.
public final class GoodBadSwitchMap {
  /**
   * Sized by values(). Constants not listed keep 0 and match no case.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[FaqRate.values().length];

  static {
    $EnumSwitchMapping$0[FaqRate.GOOD.ordinal()] = 1;
    $EnumSwitchMapping$0[FaqRate.BAD.ordinal()] = 2;
  }
}
