package taxi.tap30.driver.drive.features.routing;

import kotlin.jvm.internal.Lambda;

import KIF.MRR;
import KIF.NZV;

import kotlin.jvm.functions.Function0;

/**
 * Shared stateless provider returning an empty parameter list, for view models resolved without
 * parameters.
 */
public final class EmptyParametersProvider extends Lambda implements Function0 {
    public static final EmptyParametersProvider INSTANCE=new EmptyParametersProvider();

    @Override
    public final NZV invoke() {
        return MRR.parametersOf(new Object[0]);
    }

    public EmptyParametersProvider() {
        super(0);
    }
}
