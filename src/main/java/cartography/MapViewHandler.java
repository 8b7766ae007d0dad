/*
 * Base class for one map implementation. Subclasses supply the overlay view, camera, projection
 * and map settings. This class keeps the event listener lists and exposes them through getters.
 * The camera and click lists are copy-on-write, so listeners can be added or removed while a list
 * is being iterated; the attachment click list is a plain ArrayList. Custom view attachments go
 * straight onto the overlay view, while delegated attachments are routed through
 * MapAttachmentRegistry, which needs its initialize call first.
 */
package cartography;

import android.content.Context;
import android.view.View;

import com.zalrerex.cartographer.CartographerOverlayView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class MapViewHandler {

    @NotNull
    public final MapParams params;

    public MapViewHandler(@NotNull MapParams params) {
        this.params = params;
    }

    // overlay view
    @NotNull
    abstract public CartographerOverlayView getOverlayView();

    /**
     * The add methods store moved, started and cancelled listeners wrapped in an adapter; idle
     * listeners are stored as given.
     */
    @NotNull
    public final CopyOnWriteArrayList<Function1<CameraMoveReason, Unit>> onCameraMovedListeners = new CopyOnWriteArrayList<>();
    @SuppressWarnings("WeakerAccess")
    public final CopyOnWriteArrayList<Function1<CameraMoveReason, Unit>> onCameraMoveStartedListeners = new CopyOnWriteArrayList<>();
    @SuppressWarnings("WeakerAccess")
    public final CopyOnWriteArrayList<Function1<CameraMoveReason, Unit>> onCameraIdleListeners = new CopyOnWriteArrayList<>();
    @SuppressWarnings("WeakerAccess")
    public final CopyOnWriteArrayList<Function1<CameraMoveReason, Unit>> onCameraMoveCancelledListeners = new CopyOnWriteArrayList<>();

    public final CopyOnWriteArrayList<Function1<LatLng2, Unit>> onLongClickListeners = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    public final void addOnLongClickListener(@NotNull Function1<? super LatLng2, Unit> onLongClickListener) {
        // The unchecked cast only changes the declared type. A listener of a LatLng2 supertype
        // still accepts every LatLng2 passed to it.
        this.onLongClickListeners.add((Function1<LatLng2, Unit>) onLongClickListener);
    }

    public final void removeOnLongClickListener(@NotNull Function1<? super LatLng2, Unit> onLongClickListener) {
        // Removal uses equals, so the same instance given to add, or an equal one, must be passed
        // here; only the first match is removed.
        this.onLongClickListeners.remove(onLongClickListener);
    }

    public final CopyOnWriteArrayList<Function1<LatLng2, Unit>> onClickListeners = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    public final void addOnClickListener(@NotNull Function1<? super LatLng2, Unit> onClickListener) {
        this.onClickListeners.add((Function1<LatLng2, Unit>) onClickListener);
    }

    public final void removeOnClickListener(@NotNull Function1<? super LatLng2, Unit> onClickListener) {
        this.onClickListeners.remove(onClickListener);
    }

    @NotNull
    public final ViewAttachmentHandler customViewAttachmentHandler = new ViewAttachmentHandler() {
        @Override
        public void addView(@NotNull View view) {
            getOverlayView().addView(view);
        }

        @Override
        public void removeView(@NotNull View view) {
            getOverlayView().removeView(view);
        }
    };

    @NotNull
    public ViewAttachmentHandler getCustomViewAttachmentHandler() {
        return customViewAttachmentHandler;
    }

    public final void attach(@NotNull Attachment.CustomViewAttachment customViewAttachment) {
        getCustomViewAttachmentHandler().addView(customViewAttachment.getCustomView());
    }

    public final void detach(@NotNull Attachment.CustomViewAttachment customViewAttachment) {
        getCustomViewAttachmentHandler().removeView(customViewAttachment.getCustomView());
    }

    abstract public void clearAll();

    abstract public void setMyLocationButtonEnabled(@NotNull Context context, boolean myLocationButtonIsEnabled);

    abstract public boolean isMyLocationButtonEnabled();

    abstract public void setPadding(int left, int top, int right, int bottom);

    @NotNull
    public abstract MapDelegate getCamera();

    public final CameraPosition2 getCameraPosition() {
        // Reads the position from the camera delegate on every call; nothing is cached here.
        return getCamera().getCameraPosition();
    }

    abstract public boolean isTrafficEnabled();

    abstract public void setTrafficEnabled(boolean trafficEnabled);

    @NotNull
    public abstract ProjectionHandler getProjectionHandler();

    public final List<Function1<Attachment.DelegatedAttachment<?>, Unit>> onAttachmentClickedListeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public final void addOnAttachmentClickedListener(@NotNull Function1<? super Attachment.DelegatedAttachment<?>, Unit> onAttachmentClickedListener) {
        this.onAttachmentClickedListeners.add((Function1<Attachment.DelegatedAttachment<?>, Unit>) onAttachmentClickedListener);
    }

    public final void removeOnAttachmentClickedListener(@NotNull Function1<? super Attachment.DelegatedAttachment<?>, Unit> onAttachmentClickedListener) {
        this.onAttachmentClickedListeners.remove(onAttachmentClickedListener);
    }

    @SuppressWarnings("unchecked")
    public final void addOnIdleListener(@NotNull Function1<? super CameraMoveReason, Unit> listener) {
        // Idle listeners are stored without an adapter, so removeOnIdleListener can match them
        // with a plain remove.
        onCameraIdleListeners.add((Function1<CameraMoveReason, Unit>) listener);
    }

    public final void addOnCameraMoveCancelledListener(Function1<? super CameraMoveReason, Unit> onMoveListener) {
        // Each call adds a new adapter. Registering the same listener twice keeps two entries, and
        // the listener runs twice per event.
        onCameraMoveCancelledListeners.add(new CameraMoveCancelledAdapter(onMoveListener));
    }

    public final void addOnCameraMoveStartedListener(Function1<? super CameraMoveReason, Unit> onMoveListener) {
        onCameraMoveStartedListeners.add(new CameraMoveStartedAdapter(onMoveListener));
    }

    public final void addOnMoveChangedListener(Function1<? super CameraMoveReason, Unit> onMoveListener) {
        onCameraMovedListeners.add(new CameraMovedAdapter(onMoveListener));
    }

    public final void removeOnCameraMoveCancelledListener(Function1<? super CameraMoveReason, Unit> onMoveListener) {
        // listeners are stored wrapped in an adapter, so the wrapped one is matched too
        for (Function1<CameraMoveReason, Unit> registered : onCameraMoveCancelledListeners) {
            // An entry matches either when it is the given function itself or when it is this
            // adapter type wrapping it. Only the first match is removed, so a listener added twice
            // needs two calls.
            if (onMoveListener.equals(registered) || (registered instanceof CameraMoveCancelledAdapter
                    && onMoveListener.equals(((CameraMoveCancelledAdapter) registered).listener))) {
                // Removing inside the for-each loop works because the copy-on-write iterator walks
                // a snapshot; the return then ends the scan.
                onCameraMoveCancelledListeners.remove(registered);
                return;
            }
        }
    }

    public final void removeOnCameraMoveStartedListener(Function1<? super CameraMoveReason, Unit> onMoveListener) {
        // listeners are stored wrapped in an adapter, so the wrapped one is matched too
        for (Function1<CameraMoveReason, Unit> registered : onCameraMoveStartedListeners) {
            // Same matching as the cancelled case, checked against CameraMoveStartedAdapter. A
            // listener wrapped in another adapter type is only matched if it is the entry itself.
            if (onMoveListener.equals(registered) || (registered instanceof CameraMoveStartedAdapter
                    && onMoveListener.equals(((CameraMoveStartedAdapter) registered).listener))) {
                onCameraMoveStartedListeners.remove(registered);
                return;
            }
        }
    }

    public final void removeOnMoveChangedListener(Function1<? super CameraMoveReason, Unit> onMoveListener) {
        // listeners are stored wrapped in an adapter, so the wrapped one is matched too
        for (Function1<CameraMoveReason, Unit> registered : onCameraMovedListeners) {
            // Same matching as the cancelled case, checked against CameraMovedAdapter; one call
            // removes one entry.
            if (onMoveListener.equals(registered) || (registered instanceof CameraMovedAdapter
                    && onMoveListener.equals(((CameraMovedAdapter) registered).listener))) {
                onCameraMovedListeners.remove(registered);
                return;
            }
        }
    }

    public final void removeOnIdleListener(@NotNull Function1<? super CameraMoveReason, Unit> listener) {
        // A plain equals-based remove, which matches because addOnIdleListener stores listeners
        // without an adapter.
        onCameraIdleListeners.remove(listener);
    }

    abstract public void setMapTouchEnabled(boolean mapTouchEnabled);

    abstract public void setLatLngBoundsForCameraTarget(@Nullable LatLngBounds2 latLngBounds2);

    public final <T extends Attachment.DelegatedAttachment<?>> void attach(@NotNull T attachment) {
        // The registry picks the handler by the exact runtime classes of this handler and the
        // attachment. If none matches, nothing is attached and only a stack trace is printed.
        MapAttachmentRegistry.INSTANCE.attach(this, (Attachment.DelegatedAttachment<?>) attachment);
    }

    public final <T extends Attachment.DelegatedAttachment<?>> void detach(@NotNull T attachment) {
        // After the handler detaches the attachment, the registry clears the attachment's
        // delegate.
        MapAttachmentRegistry.INSTANCE.detach(this, (Attachment.DelegatedAttachment<?>) attachment);
    }

    @NotNull
    public final MapParams getParams() {
        return params;
    }

    @NotNull
    public final CopyOnWriteArrayList<Function1<CameraMoveReason, Unit>> getOnCameraIdleListeners() {
        return onCameraIdleListeners;
    }

    @NotNull
    public final List<Function1<Attachment.DelegatedAttachment<?>, Unit>> getOnAttachmentClickedListeners() {
        return onAttachmentClickedListeners;
    }

    @NotNull
    public final CopyOnWriteArrayList<Function1<CameraMoveReason, Unit>> getOnCameraMoveCancelledListeners() {
        return onCameraMoveCancelledListeners;
    }

    @NotNull
    public final CopyOnWriteArrayList<Function1<CameraMoveReason, Unit>> getOnCameraMoveStartedListeners() {
        return onCameraMoveStartedListeners;
    }

    @NotNull
    public final CopyOnWriteArrayList<Function1<CameraMoveReason, Unit>> getOnCameraMovedListeners() {
        return onCameraMovedListeners;
    }

    @NotNull
    public final CopyOnWriteArrayList<Function1<LatLng2, Unit>> getOnClickListeners() {
        return onClickListeners;
    }

    @NotNull
    public final CopyOnWriteArrayList<Function1<LatLng2, Unit>> getOnLongClickListeners() {
        return onLongClickListeners;
    }
}
