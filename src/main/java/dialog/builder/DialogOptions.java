package dialog.builder;

/**
 * Dialog-wide options, filled in through DialogBuilder.dialogConfig.
 */
public final class DialogOptions extends OptionsBase {
    public DialogOptions() {
        super();
    }

    private boolean autoDismissOnButtons = true;

    public final boolean getAutoDismissOnButtons() {
        return autoDismissOnButtons;
    }

    public final void setAutoDismissOnButtons(boolean autoDismissOnButtons) {
        this.autoDismissOnButtons = autoDismissOnButtons;
    }
}
