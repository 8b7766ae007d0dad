/*
 * Creates BackgroundDetailsComponent from MainComponent. The child sits at
 * MainRoute.BACKGROUND_DETAILS under MainRoute.SELF, and createComponent checks the parent for
 * null before calling its backgroundDetailsComponent builder.
 */
package app.scope3;

import android.content.Context;

import app.di.BackgroundDetailsComponent;
import app.di.MainComponent;
import app.route.MainRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundDetailsScreenFactory extends ScopedComponent<BackgroundDetailsComponent, MainComponent> {
    public BackgroundDetailsScreenFactory(Context context) {
        super(context);
        // Checked after super(context), since the super call must come first.
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public Scope parentScope() {
        return MainRoute.SELF;
    }

    @Override
    public Scope scope() {
        return MainRoute.BACKGROUND_DETAILS;
    }

    @Override
    public BackgroundDetailsComponent createComponent(MainComponent mainComponent) {
        Intrinsics.checkParameterIsNotNull(mainComponent, "parentComponent");
        BackgroundDetailsComponent backgroundDetailsComponent = mainComponent.backgroundDetailsComponent().build();
        return backgroundDetailsComponent;
    }

    @Override
    public ScopedComponent<MainComponent, ?> getParentComponentBuilder() {
        // The parent builder is HomeBuilder, whose generic type ties it to producing
        // MainComponent, the type that createComponent receives.
        return new HomeBuilder(getContext());
    }
}
