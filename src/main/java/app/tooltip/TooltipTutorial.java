package app.tooltip;

/**
 * The hint of a tooltip: its text, the side of the target it stands on and its distance from it in
 * pixels.
 */
public class TooltipTutorial {

    private String text = "";
    private HintDirection direction = HintDirection.TOP;
    private int margin;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public HintDirection getDirection() {
        return direction;
    }

    public void setDirection(HintDirection direction) {
        this.direction = direction;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }
}
