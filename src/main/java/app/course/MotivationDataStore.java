/*
 * Store for MotivationData, using BaseStore's behavior with no additions.
 */
package app.course;

import taxi.tap30.driver.core.entity.MotivationData;

public final class MotivationDataStore extends BaseStore<MotivationData> {
}
