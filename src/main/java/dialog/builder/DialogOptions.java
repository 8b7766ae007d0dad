/*
 * Options type filled by DialogBuilder.dialogConfig; adds nothing to OptionsBase.
 */
package dialog.builder;

public final class DialogOptions extends OptionsBase {
    public DialogOptions() {
        super();
    }
}
