/*
 * Creates the transactions component from the LoggedInComponent that LoggedInBuilder yields.
 * LoggedInBuilder's support route is its parent scope, and the support-exit route is its own.
 */
package app.scope3;

import android.content.Context;

import app.route.LoginRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.di.LoggedInComponent;
import app.di.TransactionsComponent;

public class TransactionsBuilder extends ScopedComponent<TransactionsComponent, LoggedInComponent> {

    public TransactionsBuilder(Context context) {
        super(context);
    }

    @Override
    public ScopedComponent<LoggedInComponent, ?> getParentComponentBuilder() {
        return new LoggedInBuilder(getContext());
    }

    @Override
    public Scope parentScope() {
        return LoginRoute.SupportRoute.SELF;
    }

    @Override
    public Scope scope() {
        return LoginRoute.SupportRoute.SupportExitRoute.SELF;
    }

    @Override
    public TransactionsComponent createComponent(LoggedInComponent parentComponent) {
        return parentComponent.transactionsComponent().build();
    }
}
