/*
 * Holds four consecutive int constants, 2131230720 to 2131230723, one per font name, in
 * alphabetical order.
 */
package taxi.tap30.driver.survey;

public final class R$font {
    public static final int dana_bold = 2131230720;
    public static final int dana_family = 2131230721;
    public static final int dana_medium = 2131230722;
    public static final int dana_regular = 2131230723;
}
