package app.upload;

import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import taxi.tap30.driver.faq.R;

public final class DottedBorderBinder extends Lambda implements Function0 {
    public final View $view;

    public DottedBorderBinder(View view) {
        super(0);
        this.$view = view;
    }

    @Override
    public Object invoke() {
        // Runs the border swap and returns Unit, so the object can also be used as a zero-argument
        // Kotlin function.
        showDottedBorder();
        return Unit.INSTANCE;
    }

    public final void showDottedBorder() {
        ((ConstraintLayout) this.$view.findViewById(R.id.fileUploadComponent)).setBackgroundResource(R.drawable.file_upload_dotted_border);
    }
}
