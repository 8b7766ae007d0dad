package taxi.tap30.driver;

/**
 * The build's constants for the app package: the product flavour this build is.
 */
public final class BuildConfig {
    public static final String FLAVOR = "productionFinal";
}
