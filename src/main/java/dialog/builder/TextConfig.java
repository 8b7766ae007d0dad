package dialog.builder;

import app.util.FontWeight;
import taxi.tap30.driver.core.entity.HtmlString;

/**
 * A dialog text: what it says, its colour resource, its size in sp (0 keeps the view's) and its
 * font.
 */
public class TextConfig {
    private HtmlString text;
    private int colorResource;
    private float textSize;
    private FontWeight font;

    public final HtmlString getText() {
        return text;
    }

    public final void setText(HtmlString text) {
        this.text = text;
    }

    public final int getColorResource() {
        return colorResource;
    }

    public final void setColorResource(int colorResource) {
        this.colorResource = colorResource;
    }

    public final float getTextSize() {
        return textSize;
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public final FontWeight getFont() {
        return font;
    }

    public final void setFont(FontWeight font) {
        this.font = font;
    }
}
