/*
 * Redraws the widget after a failed upload and wires its retry actions. showRetryState leaves only
 * the retry group on DimensionUtils.visible, makes both the retry button and a tap anywhere on the
 * component call the view model's retryUpload, makes the retry remove button call
 * removeUploadedFile, and sets the dotted border. StateObserver calls it after showing the failure
 * toast.
 */
package app.upload;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import app.ui.ClickUtils;
import app.util.DimensionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import taxi.tap30.driver.faq.R;

public final class RetryStateBinder extends Lambda implements Function0 {
    public final View $view;
    /**
     * Gives the click actions access to the owning FileUploadBinder's viewModel.
     */
    public final FileUploadBinder this$0;
    public final DottedBorderBinder $dottedBorderBinder;

    public RetryStateBinder(View view, FileUploadBinder fileUploadBinder, DottedBorderBinder dottedBorderBinder, FullBorderBinder fullBorderBinder, View view2, LifecycleOwner lifecycleOwner) {
        super(0);
        this.this$0 = fileUploadBinder;
        this.$view = view;
        this.$dottedBorderBinder = dottedBorderBinder;
    }

    @Override
    public Object invoke() {
        showRetryState();
        return Unit.INSTANCE;
    }

    public final void showRetryState() {
        Group group = (Group) this.$view.findViewById(R.id.uploadingGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "uploadingGroup");
        DimensionUtils.gone(group);
        group = (Group) this.$view.findViewById(R.id.fileUploadUploadedGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "fileUploadUploadedGroup");
        DimensionUtils.gone(group);
        group = (Group) this.$view.findViewById(R.id.fileUploadTodoGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "fileUploadTodoGroup");
        DimensionUtils.gone(group);
        group = (Group) this.$view.findViewById(R.id.retryImageUploadGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "retryImageUploadGroup");
        DimensionUtils.visible(group);
        // Listeners are created on every call; each captures this binder and reaches the view
        // model through this$0 at click time.
        MaterialButton materialButton = (MaterialButton) this.$view.findViewById(R.id.retryUploadButton);
        Intrinsics.checkExpressionValueIsNotNull(materialButton, "retryUploadButton");
        // Function1 over the clicked view; the view is only null-checked, and each click calls
        // retryUpload.
        final class RetryClickAction extends Lambda implements Function1 {
            RetryClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(View it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                RetryStateBinder.this.this$0.viewModel.retryUpload();
            }
        }
        ClickUtils.setSafeOnClickListener(materialButton, new RetryClickAction());
        // The whole component is also a retry target, registered through the same helper as the
        // button, so a tap outside the buttons retries as well.
        ConstraintLayout constraintLayout = (ConstraintLayout) this.$view.findViewById(R.id.fileUploadComponent);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "fileUploadComponent");
        final class ComponentRetryClickAction extends Lambda implements Function1 {
            ComponentRetryClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(View it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                RetryStateBinder.this.this$0.viewModel.retryUpload();
            }
        }
        ClickUtils.setSafeOnClickListener(constraintLayout, new ComponentRetryClickAction());
        ((MaterialButton) this.$view.findViewById(R.id.fileUploadRetryRemoveButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Unlike the other two, the remove button uses a plain View.OnClickListener
                // instead of ClickUtils, and its click discards the file through
                // removeUploadedFile instead of retrying.
                RetryStateBinder.this.this$0.viewModel.removeUploadedFile();
            }
        });
        this.$dottedBorderBinder.showDottedBorder();
    }
}
