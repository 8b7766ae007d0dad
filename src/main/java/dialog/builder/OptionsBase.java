package dialog.builder;

/**
 * Dialog-wide options: whether the user may dismiss the dialog (Back or a touch outside), and
 * whether a button click closes it.
 */
public class OptionsBase {
    private boolean dismissable = true;

    public final boolean getDismissable() {
        return dismissable;
    }

    public final void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }

    private boolean autoDismissOnButtons = true;

    public final boolean getAutoDismissOnButtons() {
        return autoDismissOnButtons;
    }

    public final void setAutoDismissOnButtons(boolean autoDismissOnButtons) {
        this.autoDismissOnButtons = autoDismissOnButtons;
    }
}
