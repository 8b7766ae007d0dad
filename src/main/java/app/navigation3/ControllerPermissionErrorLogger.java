/*
 * Error consumer for BaseController permission requests: logs only the throwable's string form,
 * without its stack, through one shared instance.
 */
package app.navigation3;

import com.orhanobut.logger.Logger;

import io.reactivex.functions.Consumer;

public final class ControllerPermissionErrorLogger<T> implements Consumer<Throwable> {
    public static final ControllerPermissionErrorLogger INSTANCE = new ControllerPermissionErrorLogger();

    @Override
    public final void accept(Throwable it) {
        Logger.e(it.toString());
    }
}
