/*
 * Keeps a process-wide two-level lookup: attachment class first, then map handler class, leading
 * to the handler that puts that attachment on that kind of map. initialize must run before any
 * setAttachmentHandler call, because that method reads the map without a null check; attach and
 * detach instead log and return when the map is missing. Lookups use the exact runtime classes, so
 * a subclass of a registered type finds no handler. Failed lookups print a MapNotFoundException
 * stack trace instead of throwing.
 */
package cartography;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapAttachmentRegistry {

    /**
     * The outer key is the attachment class and the inner key the map handler class. The field is
     * null until initialize runs, and each initialize call replaces it with an empty map, dropping
     * all earlier registrations.
     */
    public static Map<Class<?>, Map<Class<?>, AttachmentHandler<?, ?, ?>>> attachmentHandlers;
    public static final MapAttachmentRegistry INSTANCE = new MapAttachmentRegistry();

    private MapAttachmentRegistry() {
    }

    public final void initialize() {
        attachmentHandlers = new LinkedHashMap<>();
    }

    public final <M extends MapViewHandler, A extends Attachment.DelegatedAttachment<X>, X extends Attachment.Delegate>
    void setAttachmentHandler(@NotNull Class<A> attachmentType,
            @NotNull Class<M> mapViewHandlerType,
            @NotNull AttachmentHandler<M, A, X> handler) {
        Map<Class<?>, AttachmentHandler<?, ?, ?>> mapViewAttachmentHandlers =
                attachmentHandlers.get(attachmentType);
        if (mapViewAttachmentHandlers == null) {
            mapViewAttachmentHandlers = new LinkedHashMap<>();
            attachmentHandlers.put(attachmentType, mapViewAttachmentHandlers);
        }
        // A second registration for the same attachment and handler class pair replaces the
        // earlier handler.
        mapViewAttachmentHandlers.put(mapViewHandlerType, handler);
    }

    public final <M extends MapViewHandler, T extends Attachment.Delegate,
            A extends Attachment.DelegatedAttachment<T>> void attach(M mapViewHandler,
            @NotNull Attachment.DelegatedAttachment<T> attachment) {
        if (attachmentHandlers == null) {
            Log.e("Cartography", "`Map` has not been initialized");
            return;
        }
        Map<Class<?>, AttachmentHandler<?, ?, ?>> mapViewAttachmentHandlers =
                attachmentHandlers.get(attachment.getClass());
        if (mapViewAttachmentHandlers == null) {
            new MapNotFoundException(attachment, mapViewHandler).printStackTrace();
            return;
        }
        // The unchecked cast relies on setAttachmentHandler's signature, which ties the handler's
        // type parameters to the two class keys it is stored under.
        @SuppressWarnings("unchecked") AttachmentHandler<M, Attachment.DelegatedAttachment<T>, T> handler =
                (AttachmentHandler<M, Attachment.DelegatedAttachment<T>, T>)
                        mapViewAttachmentHandlers.get(mapViewHandler.getClass());
        if (handler == null) {
            new MapNotFoundException(attachment, mapViewHandler).printStackTrace();
            return;
        }

        // The delegate returned by the handler is stored on the attachment, linking it to this map
        // until detach.
        attachment.setDelegate(handler.attach(attachment, mapViewHandler));
    }

    public final <M extends MapViewHandler, T extends Attachment.Delegate,
            A extends Attachment.DelegatedAttachment<T>> void detach(M mapViewHandler,
            @NotNull Attachment.DelegatedAttachment<T> attachment) {
        if (attachmentHandlers == null) {
            Log.e("Cartography", "`Map` has not been initialized");
            return;
        }
        Map<Class<?>, AttachmentHandler<?, ?, ?>> mapViewAttachmentHandlers =
                attachmentHandlers.get(attachment.getClass());
        if (mapViewAttachmentHandlers == null) {
            new MapNotFoundException(attachment, mapViewHandler).printStackTrace();
            return;
        }
        @SuppressWarnings("unchecked") AttachmentHandler<M, Attachment.DelegatedAttachment<T>, T> handler =
                (AttachmentHandler<M, Attachment.DelegatedAttachment<T>, T>)
                        mapViewAttachmentHandlers.get(mapViewHandler.getClass());
        if (handler == null) {
            new MapNotFoundException(attachment, mapViewHandler).printStackTrace();
            return;
        }

        // The handler runs first, while the attachment still holds its delegate; only then is the
        // delegate cleared.
        handler.detach(attachment, mapViewHandler);
        attachment.setDelegate(null);
    }

}
