/*
 * Shows a finished upload. It leaves only the uploaded group on DimensionUtils.visible, loads the
 * state's Uri into the preview with Glide, makes the remove button call the view model's
 * removeUploadedFile, clears the component's click listener and switches to the full border.
 * StateObserver calls it with the Uri of each UploadCompleted state.
 */
package app.upload;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import app.ui.ClickUtils;
import app.util.DimensionUtils;
import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import taxi.tap30.driver.faq.R;

public final class UploadedPreviewBinder extends Lambda implements Function1 {
    public final View $view;
    public final FileUploadBinder this$0;
    public final FullBorderBinder $fullBorderBinder;

    public UploadedPreviewBinder(View view, FileUploadBinder fileUploadBinder, DottedBorderBinder dottedBorderBinder, FullBorderBinder fullBorderBinder, View view2, LifecycleOwner lifecycleOwner) {
        super(1);
        this.this$0 = fileUploadBinder;
        this.$view = view;
        this.$fullBorderBinder = fullBorderBinder;
    }

    @Override
    public Object invoke(Object o) {
        // The generic entry casts its argument to Uri; a null reaches the check below and fails
        // there.
        invoke((Uri) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Uri uri) {
        // The exception message reports the parameter as imageUri.
        Intrinsics.checkParameterIsNotNull(uri, "imageUri");
        Group group = (Group) this.$view.findViewById(R.id.uploadingGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "uploadingGroup");
        DimensionUtils.gone(group);
        group = (Group) this.$view.findViewById(R.id.fileUploadUploadedGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "fileUploadUploadedGroup");
        DimensionUtils.visible(group);
        group = (Group) this.$view.findViewById(R.id.fileUploadTodoGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "fileUploadTodoGroup");
        DimensionUtils.gone(group);
        group = (Group) this.$view.findViewById(R.id.retryImageUploadGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "retryImageUploadGroup");
        DimensionUtils.gone(group);
        Context context = this.$view.getContext();
        // A View with no Context cannot load the image, so a null here throws a
        // NullPointerException before Glide is called.
        if (context == null) {
            Intrinsics.throwNpe();
        }
        // Glide loads asynchronously, so the preview may appear after this method returns; a later
        // load into the same ImageView replaces the pending request.
        Glide.with(context).load(uri).into((ImageView) this.$view.findViewById(R.id.fileUploadUploadedImage));
        MaterialButton materialButton = (MaterialButton) this.$view.findViewById(R.id.fileUploadRemoveButton);
        Intrinsics.checkExpressionValueIsNotNull(materialButton, "fileUploadRemoveButton");
        final class RemoveClickAction extends Lambda implements Function1 {
            RemoveClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(View it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The click only calls removeUploadedFile; this binder redraws nothing itself.
                UploadedPreviewBinder.this.this$0.viewModel.removeUploadedFile();
            }
        }
        ClickUtils.setSafeOnClickListener(materialButton, new RemoveClickAction());
        ((ConstraintLayout) this.$view.findViewById(R.id.fileUploadComponent)).setOnClickListener(null);
        // With the component listener removed, taps on the preview no longer request a new file or
        // retry, and the full border sets this state apart from the dotted ones.
        this.$fullBorderBinder.showFullBorder();
    }
}
