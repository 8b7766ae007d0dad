package taxi.tap30.driver.core.api;

import UGL.OJW;

/**
 * Each annotation string equals its constant name; rename both together.
 */
public enum SettlementTypeDto {

    @OJW("DAILY")
    DAILY,
    @OJW("ON_DEMAND")
    ON_DEMAND
}
