/*
 * Lists int identifiers for dana fonts; dana_regular is a blank final set at class initialisation.
 */
package taxi.tap30.driver.core;

public final class R$font {
  public static final int dana_bold    = 0x7f080000;
  public static final int dana_family  = 0x7f080001;
  public static final int dana_medium  = 0x7f080002;
  public static final int dana_regular;

  static {
    dana_regular = 0x7f080003;
  }
}
