/*
 * Declares a callback that receives one essential module's status report.
 */
package app.error;

import taxi.tap30.driver.core.entity.EssentialWorkingModuleStatus;

public interface EssentialWorkingModuleListener {
    void inform(EssentialWorkingModuleStatus essentialWorkingModuleStatus);
}
