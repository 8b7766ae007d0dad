package cartography;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Something a MapViewHandler shows: a shape drawn by the map through a delegate, or a custom view
 * laid over the map.
 */
public abstract class Attachment<T> {

    /**
     * What a map implementation hands back for a drawn shape, so later changes reach the drawing.
     */
    public interface Delegate {
    }

    /**
     * A shape drawn through MapAttachmentRegistry; the delegate is set while it is attached.
     */
    public abstract static class DelegatedAttachment<T extends Delegate> extends Attachment<T> {
        private T delegate;

        public final T getDelegate() {
            return delegate;
        }

        public final void setDelegate(T delegate) {
            this.delegate = delegate;
        }
    }

    public static class CustomViewAttachment extends Attachment<View> {
        @NotNull
        private final View customView;

        public CustomViewAttachment(@NotNull View customView) {
            this.customView = customView;
        }

        @NotNull
        public final View getCustomView() {
            return customView;
        }
    }
}
