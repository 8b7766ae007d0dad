package dialog.builder;

/**
 * A dialog image: its drawable resource, its size in pixels (0 keeps the drawable's) and a tint
 * colour (0 for none).
 */
public class ViewConfig {
    private int resourceId;
    private int size;
    private int tintColor;

    public final int getResourceId() {
        return resourceId;
    }

    public final void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public final int getSize() {
        return size;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final int getTintColor() {
        return tintColor;
    }

    public final void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }
}
