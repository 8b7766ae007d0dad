package dialog.builder;

/**
 * Dialog-wide options: whether the user may dismiss the dialog (Back or a touch outside).
 */
public class OptionsBase {
    private boolean dismissable = true;

    public final boolean getDismissable() {
        return dismissable;
    }

    public final void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }
}
