/*
 * Holds four font resource ids, one per constant, with consecutive values from 2131230720 to
 * 2131230723.
 */
package taxi.tap30.driver.drive.rating;

public final class R$font {
    public static final int dana_bold = 2131230720;
    public static final int dana_family = 2131230721;
    public static final int dana_medium = 2131230722;
    public static final int dana_regular = 2131230723;
}
