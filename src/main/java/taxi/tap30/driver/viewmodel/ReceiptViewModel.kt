/*
 * One receipt row: a title with its price and unit.
 */
package taxi.tap30.driver.viewmodel

data class ReceiptViewModel(val title: String, val price: String, val unit: String)
