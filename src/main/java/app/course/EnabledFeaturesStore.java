/*
 * Store for EnabledFeatures, using BaseStore's behavior with no additions.
 */
package app.course;

import taxi.tap30.driver.core.entity.EnabledFeatures;

public final class EnabledFeaturesStore extends BaseStore<EnabledFeatures> {
}
