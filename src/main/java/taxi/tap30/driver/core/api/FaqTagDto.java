package taxi.tap30.driver.core.api;

import UGL.OJW;

/**
 * Each annotation string equals its constant name; rename both together.
 */
public enum FaqTagDto {
    @OJW("GENERAL")
    GENERAL,
    @OJW("IN_RIDE")
    IN_RIDE
}
