package requests

import app.common.Holder

/** The request under which the re-route dialog hands its result back to the drive screen. */
val WebEntryNavigation: Any get() = Holder.INSTANCE
