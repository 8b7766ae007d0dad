package app.drive.data;

import taxi.tap30.driver.core.entity.EssentialWorkingModule;

public interface LineFraudReporter {
    /**
     * Reports which essential working module triggered a line fraud detection.
     */
    ZJW.OJW reportLineFraudDetection(EssentialWorkingModule module);
}
