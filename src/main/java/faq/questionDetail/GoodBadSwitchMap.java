package faq.questionDetail;

import feedback.FeedbackType;

// Maps enum ordinals to the case numbers of a when/switch over FeedbackType.
public final class GoodBadSwitchMap {
  /**
   * Sized by values(). Constants not listed keep 0 and match no case.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[FeedbackType.values().length];

  static {
    $EnumSwitchMapping$0[FeedbackType.GOOD.ordinal()] = 1;
    $EnumSwitchMapping$0[FeedbackType.BAD.ordinal()] = 2;
  }
}
