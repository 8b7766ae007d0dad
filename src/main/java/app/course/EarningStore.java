/*
 * Store for one Earning value, using BaseStore's behavior unchanged.
 */
package app.course;

import taxi.tap30.driver.core.entity.Earning;

public final class EarningStore extends BaseStore<Earning> {
}
