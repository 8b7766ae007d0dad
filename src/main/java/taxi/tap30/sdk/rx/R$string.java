/*
 * Holds the app_name string resource id for this package.
 */
package taxi.tap30.sdk.rx;

public final class R$string {
  public static final int app_name=0x7f12002b;
}
