/*
 * Store for a list of cancellation reasons, using BaseStore unchanged.
 */
package app.course;

import java.util.List;

import taxi.tap30.driver.core.entity.CancellationReason;

public final class CancellationReasonsStore extends BaseStore<List<? extends CancellationReason>> {
}
