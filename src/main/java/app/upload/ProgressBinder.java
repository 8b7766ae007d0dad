/*
 * Redraws the widget for an upload in progress from a progress fraction. It leaves only the
 * uploading group on DimensionUtils.visible, slides the percentage indicator to match the
 * fraction, fills the progress bar, writes the percentage in locale digits and removes the
 * component's click listener. StateObserver calls invoke(float) for each Uploading state.
 */
package app.upload;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;

import app.util.DimensionUtils;
import app.util.NumberFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import taxi.tap30.driver.faq.R;

public final class ProgressBinder extends Lambda implements Function1 {
    public final View $view;
    public final DottedBorderBinder $dottedBorderBinder;

    public ProgressBinder(View view, FileUploadBinder fileUploadBinder, DottedBorderBinder dottedBorderBinder, FullBorderBinder fullBorderBinder, View view2, LifecycleOwner lifecycleOwner) {
        super(1);
        this.$view = view;
        this.$dottedBorderBinder = dottedBorderBinder;
    }

    @Override
    public Object invoke(Object o) {
        // The generic entry point accepts any Number, so a boxed Float or Double both reach
        // invoke(float).
        invoke(((Number) o).floatValue());
        return Unit.INSTANCE;
    }

    public final void invoke(float f) {
        Group group = (Group) this.$view.findViewById(R.id.uploadingGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "uploadingGroup");
        DimensionUtils.visible(group);
        group = (Group) this.$view.findViewById(R.id.fileUploadUploadedGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "fileUploadUploadedGroup");
        DimensionUtils.gone(group);
        group = (Group) this.$view.findViewById(R.id.fileUploadTodoGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "fileUploadTodoGroup");
        DimensionUtils.gone(group);
        group = (Group) this.$view.findViewById(R.id.retryImageUploadGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "retryImageUploadGroup");
        DimensionUtils.gone(group);
        // Moves the percentage indicator along with the progress
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning the current constraints and applying them back changes only the horizontal bias;
        // a bias of 0 puts the indicator at the start and 1 at the end, so f = 0.5 centres it.
        constraintSet.clone((ConstraintLayout) this.$view.findViewById(R.id.fileUploadComponent));
        constraintSet.setHorizontalBias(R.id.progressTextIndicator, f);
        constraintSet.applyTo((ConstraintLayout) this.$view.findViewById(R.id.fileUploadComponent));
        // setProgress with an animate flag exists from API 24; older devices jump straight to the
        // value.
        if (Build.VERSION.SDK_INT >= 24) {
            ProgressBar progressBar = (ProgressBar) this.$view.findViewById(R.id.fileUploadProgress);
            // The fraction maps to 0..100 by truncation: f = 0.375 gives 37.5, which is cast down
            // to 37, the same number the text below shows.
            int progress = (int) (f * ((float) 100));
            progressBar.setProgress(progress, true);
        } else {
            ProgressBar progressBar = (ProgressBar) this.$view.findViewById(R.id.fileUploadProgress);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "fileUploadProgress");
            progressBar.setProgress((int) (f * ((float) 100)));
        }
        String toLocaleDigits = NumberFormatter.toLocaleDigits((int) (f * ((float) 100)), false);
        TextView textView = (TextView) this.$view.findViewById(R.id.fileUploadProgressText);
        Intrinsics.checkExpressionValueIsNotNull(textView, "fileUploadProgressText");
        StringBuilder stringBuilder = new StringBuilder();
        // A fixed prefix character goes before the digits, which are computed the same way as the
        // bar value.
        stringBuilder.append("\u066a");
        stringBuilder.append(toLocaleDigits);
        textView.setText(stringBuilder.toString());
        this.$dottedBorderBinder.showDottedBorder();
        ((ConstraintLayout) this.$view.findViewById(R.id.fileUploadComponent)).setOnClickListener(null);
    }
}
