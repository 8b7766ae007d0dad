/*
 * Sets the fileUploadComponent background to the full border drawable; UploadedPreviewBinder is
 * the only state binder that calls it, which sets a finished upload apart from the dotted-border
 * states.
 */
package app.upload;

import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import taxi.tap30.driver.faq.R;

public final class FullBorderBinder extends Lambda implements Function0 {
    public final View $view;

    public FullBorderBinder(View view) {
        super(0);
        this.$view = view;
    }

    @Override
    public Object invoke() {
        showFullBorder();
        return Unit.INSTANCE;
    }

    public final void showFullBorder() {
        ((ConstraintLayout) this.$view.findViewById(R.id.fileUploadComponent)).setBackgroundResource(R.drawable.file_upload_full_border);
    }
}
