package app.dto

/**
 * The name of a tutorial hint, as the server sends it (e.g. "FULL_PAGE", "RIDE_GUIDE").
 */
typealias HintKey = String
