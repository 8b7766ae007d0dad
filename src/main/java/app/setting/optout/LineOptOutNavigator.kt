package app.setting.optout

/** Navigation of the "line" service opt-out flow. */
interface LineOptOutNavigator
