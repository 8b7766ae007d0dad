package requests

/** The request under which the web entry flow hands its result back to the drive screen. */
object WebEntryNavigation
