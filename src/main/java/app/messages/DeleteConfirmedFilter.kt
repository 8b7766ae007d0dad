/*
 * Lets an Rx stream of dialog button events pass only the positive-click event, so a delete
 * happens only after the user confirms it.
 */
package app.messages

import io.reactivex.functions.Predicate
import taxi.tap30.driver.corelegacy.controller.DialogController

object DeleteConfirmedFilter : Predicate<DialogController.DialogButton> {
	override fun test(it: DialogController.DialogButton): Boolean =
		it == DialogController.DialogButton.ON_POSITIVE_CLICKED
}
