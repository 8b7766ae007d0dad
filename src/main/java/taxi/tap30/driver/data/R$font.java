/*
 * Holds four named int constants, 0x7f080000 to 0x7f080003, in the same final, static,
 * compile-time-constant form.
 */
package taxi.tap30.driver.data;

public final class R$font {
  public static final int dana_bold = 0x7f080000;

  public static final int dana_family = 0x7f080001;

  public static final int dana_medium = 0x7f080002;

  public static final int dana_regular = 0x7f080003;
}
