/*
 * Maps the dialog type held by a ModuleErrorWrapper to the EssentialWorkingModule it concerns:
 * network, GPS and server-connection errors each get a module status.
 */
package app.error2;

import kotlin.jvm.internal.Intrinsics;

import core.errors.FullScreenDialogTypeException;

import taxi.tap30.driver.core.entity.EssentialWorkingModule;

public final class ErrorMappingKt {

    public static final EssentialWorkingModule toEssentialWorkingModule(ModuleErrorWrapper moduleErrorWrapper) throws FullScreenDialogTypeException {
        Intrinsics.checkParameterIsNotNull(moduleErrorWrapper, "$this$toEssentialWorkingModule");
        switch (moduleErrorWrapper.getType()) {
            case NETWORK_MODULE_ERROR:
                return EssentialWorkingModule.NETWORK_MODULE_STATUS;
            case GPS_MODULE_ERROR:
                return EssentialWorkingModule.GPS_MODULE_STATUS;
            case SERVER_CONNECTION_ERROR:
                return EssentialWorkingModule.SERVER_PING_STATUS;
            // The four other types, such as USER_BLOCKED_ERROR, have no module, so they end in an
            // exception that carries the type.
            default:
                throw new FullScreenDialogTypeException(moduleErrorWrapper.getType());
        }
    }
}
