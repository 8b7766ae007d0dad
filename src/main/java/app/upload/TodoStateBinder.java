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

public final class TodoStateBinder extends Lambda implements Function0 {
    public final View $view;
    /**
     * Source of onFileUploadRequested and requestCode, which are read at click time rather than
     * copied.
     */
    public final FileUploadBinder this$0;
    public final DottedBorderBinder $dottedBorderBinder;

    public TodoStateBinder(View view, FileUploadBinder fileUploadBinder, DottedBorderBinder dottedBorderBinder, FullBorderBinder fullBorderBinder, View view2, LifecycleOwner lifecycleOwner) {
        super(0);
        this.this$0 = fileUploadBinder;
        this.$view = view;
        this.$dottedBorderBinder = dottedBorderBinder;
    }

    @Override
    public Object invoke() {
        showTodoState();
        return Unit.INSTANCE;
    }

    public final void showTodoState() {
        Group group = (Group) this.$view.findViewById(R.id.uploadingGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "uploadingGroup");
        DimensionUtils.gone(group);
        group = (Group) this.$view.findViewById(R.id.fileUploadUploadedGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "fileUploadUploadedGroup");
        DimensionUtils.gone(group);
        group = (Group) this.$view.findViewById(R.id.fileUploadTodoGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "fileUploadTodoGroup");
        DimensionUtils.visible(group);
        group = (Group) this.$view.findViewById(R.id.retryImageUploadGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "retryImageUploadGroup");
        DimensionUtils.gone(group);
        // New listeners are built on each call; both look up the callback through this$0 when
        // clicked.
        MaterialButton materialButton = (MaterialButton) this.$view.findViewById(R.id.fileUploadNewButton);
        Intrinsics.checkExpressionValueIsNotNull(materialButton, "fileUploadNewButton");
        // Function1 over the clicked view; the view is only null-checked, and the click hands
        // requestCode to the callback so that FileUploadBinder.onActivityResult can later match
        // the chooser result.
        final class NewFileClickAction extends Lambda implements Function1 {
            NewFileClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(View it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                TodoStateBinder.this.this$0.onFileUploadRequested.invoke(TodoStateBinder.this.this$0.requestCode);
            }
        }
        ClickUtils.setSafeOnClickListener(materialButton, new NewFileClickAction());
        // The component itself is a second tap target with the same effect, registered through
        // ClickUtils like the button; the uploading and uploaded states clear it with
        // setOnClickListener(null).
        ConstraintLayout constraintLayout = (ConstraintLayout) this.$view.findViewById(R.id.fileUploadComponent);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "fileUploadComponent");
        final class ComponentClickAction extends Lambda implements Function1 {
            ComponentClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(View it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                TodoStateBinder.this.this$0.onFileUploadRequested.invoke(TodoStateBinder.this.this$0.requestCode);
            }
        }
        ClickUtils.setSafeOnClickListener(constraintLayout, new ComponentClickAction());
        // The dotted border marks the empty target; only a completed upload switches to the full
        // border.
        this.$dottedBorderBinder.showDottedBorder();
    }
}
