/*
 * Returns the owning fragment's arguments bundle when invoked, which feeds the lazy parsing of
 * TicketableQuestionDetailsArgs. It never returns null: a missing bundle throws
 * IllegalStateException naming the fragment.
 */
package taxi.tap30.driver.faq.ui.questionDetail;

import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class TicketableArgumentsBundleProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment $this_navArgs;

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.$this_navArgs.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + String.valueOf(this.$this_navArgs) + " has null arguments");
    }

    public TicketableArgumentsBundleProvider(Fragment fragment) {
        // Arity 0: the function takes no arguments.
        super(0);
        this.$this_navArgs = fragment;
    }
}
