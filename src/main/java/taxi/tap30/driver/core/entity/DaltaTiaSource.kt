/*
 * Source of a proposal: a poll, or a message delivered through FCM.
 */
package taxi.tap30.driver.core.entity

enum class DaltaTiaSource {
    POLL,
    FCM
}
