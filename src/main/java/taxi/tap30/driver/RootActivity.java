package taxi.tap30.driver;

import app.di.RootComponent;
import app.scope2.ScopedComponent;
import app.scope3.RootScreenFactory;
import taxi.tap30.sdk.arch.activity.BaseActivity;

/**
 * The activity of the root scope: it builds the root component through RootScreenFactory and is
 * injected by it.
 */
public final class RootActivity extends BaseActivity<RootComponent> {

    @Override
    public ScopedComponent<RootComponent, ?> getComponentBuilder() {
        return new RootScreenFactory(getApplicationContext());
    }

    @Override
    public void injectDependencies(RootComponent component) {
        component.injectTo(this);
    }
}
