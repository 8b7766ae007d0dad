/*
 * Tracks which essential modules are currently failing and republishes status on an event relay.
 * Each report updates the failing set, and a healthy report is also forwarded unchanged. Then the
 * highest-priority failing module, if any, is sent as a failure event.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

import app.bus.EventRelay;
import app.event.EssentialWorkingModuleEvent;

import java.util.HashSet;

import taxi.tap30.driver.core.entity.EssentialWorkingModule;
import taxi.tap30.driver.core.entity.EssentialWorkingModuleStatus;

public final class EssentialWorkingModuleMonitor implements EssentialWorkingModuleListener {
    /**
     * Holds each module whose latest report said it failed; as a set, repeated failure reports for
     * one module keep a single entry.
     */
    public final HashSet<EssentialWorkingModule> failingModules;
    public final EventRelay<EssentialWorkingModuleEvent> essentialWorkingModulesBus;

    public EssentialWorkingModuleMonitor(EventRelay<EssentialWorkingModuleEvent> essentialWorkingModulesBus) {
        Intrinsics.checkParameterIsNotNull(essentialWorkingModulesBus, "essentialWorkingModulesBus");
        this.essentialWorkingModulesBus = essentialWorkingModulesBus;
        this.failingModules = new HashSet<>();
    }

    @Override
    public void inform(EssentialWorkingModuleStatus essentialWorkingModuleStatus) {
        Intrinsics.checkParameterIsNotNull(essentialWorkingModuleStatus, "essentialWorkingModuleStatus");

        // A recovery is relayed right away. For example, if NETWORK recovers while GPS still
        // fails, the NETWORK recovery event is sent, then a GPS failure event from
        // sendFailingModuleStatus.
        if(essentialWorkingModuleStatus.getWorksWell()) {
            this.failingModules.remove(essentialWorkingModuleStatus.getEssentialWorkingModule());
            this.essentialWorkingModulesBus.send(new EssentialWorkingModuleEvent(essentialWorkingModuleStatus));
        }
        else {
            this.failingModules.add(essentialWorkingModuleStatus.getEssentialWorkingModule());
        }

        // Runs after every report, so the current top failure is resent even when the report
        // concerned another module; with an empty set nothing more is sent.
        this.sendFailingModuleStatus();
    }

    // Reports only the highest-priority failing module: network, then GPS, then server ping.
    public final void sendFailingModuleStatus() {
        if(this.failingModules.contains(EssentialWorkingModule.NETWORK_MODULE_STATUS)) {
            this.essentialWorkingModulesBus.send(new EssentialWorkingModuleEvent(new EssentialWorkingModuleStatus(EssentialWorkingModule.NETWORK_MODULE_STATUS, false)));
        }
        else if(this.failingModules.contains(EssentialWorkingModule.GPS_MODULE_STATUS)) {
            this.essentialWorkingModulesBus.send(new EssentialWorkingModuleEvent(new EssentialWorkingModuleStatus(EssentialWorkingModule.GPS_MODULE_STATUS, false)));
        }
        else if(this.failingModules.contains(EssentialWorkingModule.SERVER_PING_STATUS)) {
            this.essentialWorkingModulesBus.send(new EssentialWorkingModuleEvent(new EssentialWorkingModuleStatus(EssentialWorkingModule.SERVER_PING_STATUS, false)));
        }
    }

}
