/*
 * A tooltip hint's settings are held in a mutable Java bean, so Kotlin code such as
 * TutorialBuilder's tutorial block can set them as properties. Fields start as empty text, the TOP
 * direction, and zero for the margin and both colour resource ids. The setters store values as
 * given, with no checks.
 */
package app.tooltip;

/**
 * The hint of a tooltip: its text, the side of the target it stands on and its distance from it in
 * pixels.
 */
public class TooltipTutorial {

    private String text = "";
    private HintDirection direction = HintDirection.TOP;
    private int margin;
    private int backgroundColorResourceId;
    private int textColorResourceId;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public HintDirection getDirection() {
        return direction;
    }

    /**
     * Any HintDirection is stored: TOP, BOTTOM or LEFT.
     */
    public void setDirection(HintDirection direction) {
        this.direction = direction;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public int getBackgroundColorResourceId() {
        return backgroundColorResourceId;
    }

    public void setBackgroundColorResourceId(int backgroundColorResourceId) {
        this.backgroundColorResourceId = backgroundColorResourceId;
    }

    public int getTextColorResourceId() {
        return textColorResourceId;
    }

    public void setTextColorResourceId(int textColorResourceId) {
        this.textColorResourceId = textColorResourceId;
    }
}
