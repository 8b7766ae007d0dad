/*
 * Declares a single Completable report that takes an EssentialWorkingModule and signals only
 * completion or error.
 */
package app.drive.data;

import taxi.tap30.driver.core.entity.EssentialWorkingModule;
import io.reactivex.Completable;

public interface LineFraudReporter {
    Completable reportLineFraudDetection(EssentialWorkingModule module);
}
