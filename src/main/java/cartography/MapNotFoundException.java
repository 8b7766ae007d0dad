/*
 * Checked exception whose message names the attachment and the map handler for which no registered
 * attachment handler was found.
 */
package cartography;

import org.jetbrains.annotations.NotNull;

public final class MapNotFoundException extends Exception {

    public MapNotFoundException(@NotNull Attachment.DelegatedAttachment<?> attachment, @NotNull MapViewHandler mapViewHandler) {
        super("Did not find any map implementation for " + attachment + " and " + mapViewHandler);
    }
}
