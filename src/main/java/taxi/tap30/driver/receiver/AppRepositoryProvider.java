package taxi.tap30.driver.receiver;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import OMY.NZV;

import app.drive.data.AppStateRepository;

import kotlin.jvm.functions.Function0;

// Resolves the app repository from the Koin container on first access
public final class AppRepositoryProvider extends Lambda implements Function0 {

    public final NZV koin;
    public final KLU.NZV qualifier;
    public final PHB.NZV scope;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        PHB.NZV scopeHolder = scope;
        // A null scope falls back to the container's default scope.
        if(scopeHolder == null)
            scopeHolder = koin.getDefaultScope();

        Function0 function0 = parameters;
        Object instance = koin.get(Reflection.getOrCreateKotlinClass(AppStateRepository.class),
                qualifier, scopeHolder == null ? koin.getDefaultScope() : scopeHolder, function0);

        return instance;
    }

    public AppRepositoryProvider(NZV koin, KLU.NZV qualifier, PHB.NZV scope, Function0 parameters) {
        // Arity 0, matching Function0.
        super(0);
        this.koin = koin;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }
}
