/*
 * Store for one InboxInfo value, using BaseStore's behavior unchanged.
 */
package app.course;

import taxi.tap30.driver.core.entity.InboxInfo;

public final class InboxInfoStore extends BaseStore<InboxInfo> {
}
