package dialog.builder;

import com.bluelinelabs.conductor.Router;

/**
 * Gives the app navigator access to its router.
 */
public interface AppNavigatorRouterProvider {
    /**
     * Returns the Conductor Router that belongs to the app navigator.
     */
    Router getAppNavigatorRouter();
}
