/*
 * Contract for starting the application in response to a proposal.
 */
package app.drive;

import taxi.tap30.driver.core.entity.DaltaTia;

public interface ApplicationStarter {
    void startApplicationForProposal(DaltaTia daltaTia);
}
