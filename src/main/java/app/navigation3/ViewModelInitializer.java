/*
 * Zero-argument function that creates a ControllerPresenter for the given controller;
 * BaseController hands it to a lazy holder, so the presenter is built at most once, on first
 * access.
 */
package app.navigation3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelInitializer extends Lambda<ControllerPresenter> implements Function0<ControllerPresenter> {
    public final BaseController controller;

    @Override
    public final ControllerPresenter invoke() {
        return new ControllerPresenter(controller);
    }

    public ViewModelInitializer(BaseController controller) {
        super(0);
        this.controller = controller;
    }
}
