/*
 * A zero-argument function that looks up AppStateRepository in a Koin container, built to be
 * wrapped in a lazy holder so the lookup happens on first use. The constructor stores the
 * container, qualifier, scope and parameter supplier. invoke() resolves against the given scope,
 * or against the container's root scope when none was given.
 */
package taxi.tap30.driver.receiver;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;

import app.drive.data.AppStateRepository;

import kotlin.jvm.functions.Function0;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Resolves the app repository from the Koin container on first access
public final class AppRepositoryProvider extends Lambda implements Function0 {

    public final Koin koin;
    public final Qualifier qualifier;
    public final Scope scope;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        // A null scope falls back to the root scope, so callers can pass null for an app-wide
        // lookup.
        Scope scopeHolder = scope;
        if(scopeHolder == null)
            scopeHolder = koin.getRootScope();

        Function0 function0 = parameters;
        Object instance = (scopeHolder == null ? koin.getRootScope() : scopeHolder).get(Reflection.getOrCreateKotlinClass(AppStateRepository.class),
                qualifier, function0);

        return instance;
    }

    public AppRepositoryProvider(Koin koin, Qualifier qualifier, Scope scope, Function0 parameters) {
        // super(0) gives the lambda an arity of zero, matching invoke's empty argument list.
        super(0);
        this.koin = koin;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }
}
