/*
 * Store for one DriverMessage, using BaseStore's behavior with no additions.
 */
package app.course;

import taxi.tap30.driver.core.entity.DriverMessage;

public final class DetailedDriverMessageStore extends BaseStore<DriverMessage> {
}
