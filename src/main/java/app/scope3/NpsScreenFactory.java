/*
 * Creates NpsComponent from HomeComponent, which PreRideBuilder provides, under
 * SupportActionRoute.SELF.
 */
package app.scope3;

import android.content.Context;

import app.di.HomeComponent;
import app.di.NpsComponent;
import app.route.LevelRoute;
import app.route.LoginRoute.SupportRoute.SupportActionRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;

public class NpsScreenFactory extends ScopedComponent<NpsComponent, HomeComponent> {

    public NpsScreenFactory(Context context) {
        super(context);
    }

    @Override
    public ScopedComponent<HomeComponent, ?> getParentComponentBuilder() {
        return new PreRideBuilder(getContext());
    }


    @Override
    public Scope parentScope() {
        return SupportActionRoute.SELF;
    }

    @Override
    public Scope scope() {
        // The child scope is LevelRoute.SELF, which is not nested under the parent scope
        // SupportActionRoute.SELF; ReferralScreenFactory likewise uses a separate
        // DialogRoute.SELF.
        return LevelRoute.SELF;
    }

    @Override
    public NpsComponent createComponent(HomeComponent parent) {
        return parent.npsComponent().build();
    }


}
