/*
 * Implements LineOptOutNavigator and adds no members of its own.
 */
package app.setting.optout

class LineOptOutNavigatorImpl : LineOptOutNavigator
