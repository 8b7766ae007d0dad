/*
 * Contract for code that creates a delegate when an attachment is placed on a given map handler
 * type, and tears it down again on detach.
 */
package cartography;

import org.jetbrains.annotations.NotNull;

public interface AttachmentHandler<M extends MapViewHandler, A extends Attachment.DelegatedAttachment<T>, T extends Attachment.Delegate> {

    @NotNull
    T attach(@NotNull A attachment, @NotNull M mapViewHandler);

    void detach(@NotNull A attachment, @NotNull M mapViewHandler);

}
