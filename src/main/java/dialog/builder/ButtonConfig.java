package dialog.builder;

/**
 * A dialog button: its label, text colour resource, background (a colour resource, or a colour
 * that wins over it), text size in sp (0 keeps the view's) and whether a click shows loading.
 */
public class ButtonConfig {
    private String text;
    private int textColorResource;
    private int backgroundColorResource;
    private int backgroundColor;
    private float textSize;
    private boolean loadable;

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final int getTextColorResource() {
        return textColorResource;
    }

    public final void setTextColorResource(int textColorResource) {
        this.textColorResource = textColorResource;
    }

    public final int getBackgroundColorResource() {
        return backgroundColorResource;
    }

    public final void setBackgroundColorResource(int backgroundColorResource) {
        this.backgroundColorResource = backgroundColorResource;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public final float getTextSize() {
        return textSize;
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public final boolean getLoadable() {
        return loadable;
    }

    public final void setLoadable(boolean loadable) {
        this.loadable = loadable;
    }
}
