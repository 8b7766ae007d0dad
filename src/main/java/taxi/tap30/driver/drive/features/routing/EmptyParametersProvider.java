/*
 * Supplies Koin an empty set of definition parameters for view models whose definitions take no
 * injected arguments. It holds no state, so the single shared INSTANCE serves every caller.
 */
package taxi.tap30.driver.drive.features.routing;

import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function0;

public final class EmptyParametersProvider extends Lambda implements Function0 {
    public static final EmptyParametersProvider INSTANCE=new EmptyParametersProvider();

    @Override
    public final DefinitionParameters invoke() {
        return DefinitionParametersKt.parametersOf(new Object[0]);
    }

    public EmptyParametersProvider() {
        super(0);
    }
}
