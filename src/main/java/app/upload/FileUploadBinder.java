package app.upload;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.camera.CameraIntentsKt;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function1;

import taxi.tap30.driver.faq.R;

public final class FileUploadBinder {
    /**
     * Copy of the latest upload state, set by StateObserver before it redraws the widget; it stays
     * empty until the first emission.
     */
    public final MutableLiveData<UploadState> stateData;
    /**
     * Set by bind and read by unbind; it holds only the observer from the most recent bind call
     * and is null until bind runs.
     */
    public Observer<FileUploadViewModel.FileUploadViewState> stateObserver;
    public final FileUploadViewModel viewModel;
    /**
     * Used both to match results in onActivityResult and as the argument passed to
     * onFileUploadRequested, so the same code goes out and comes back.
     */
    public final int requestCode;
    public final Function1<Integer, kotlin.Unit> onFileUploadRequested;
    public final Context context;

    public FileUploadBinder(FileUploadViewModel viewModel, Context context, Function1<? super Integer, kotlin.Unit> onFileUploadRequested, int requestCode) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(onFileUploadRequested, "onFileUploadRequested");
        this.viewModel = viewModel;
        this.context = context;
        // An unchecked cast narrows the wildcard type; the callback is only ever invoked with an
        // Integer.
        this.onFileUploadRequested = (Function1<Integer, kotlin.Unit>) onFileUploadRequested;
        this.requestCode = requestCode;
        stateData = new MutableLiveData<>();
    }

    public final void bind(View view, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
        // Both border binders are handed to every state binder below, so all of them act on the
        // same fileUploadComponent.
        DottedBorderBinder dottedBorderBinder = new DottedBorderBinder(view);
        FullBorderBinder fullBorderBinder = new FullBorderBinder(view);
        Group group = (Group) view.findViewById(R.id.fileUploadUploadedGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "fileUploadUploadedGroup");
        ConstraintHelper constraintHelper = group;
        // Group membership is set in code: each setReferencedIds call replaces the ids the group
        // held, and the Group then applies its visibility to exactly these views.
        int[] uploadedIds = new int[2];
        ImageView imageView = (ImageView) view.findViewById(R.id.fileUploadUploadedImage);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "fileUploadUploadedImage");
        uploadedIds[0] = imageView.getId();
        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.fileUploadRemoveButton);
        Intrinsics.checkExpressionValueIsNotNull(materialButton, "fileUploadRemoveButton");
        uploadedIds[1] = materialButton.getId();
        constraintHelper.setReferencedIds(uploadedIds);
        group = (Group) view.findViewById(R.id.uploadingGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "uploadingGroup");
        constraintHelper = group;
        // The uploading group covers four views: the image, the progress bar, the moving
        // progressTextIndicator and the percentage text.
        int[] uploadingIds = new int[4];
        imageView = (ImageView) view.findViewById(R.id.fileUploadImage);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "fileUploadImage");
        uploadingIds[0] = imageView.getId();
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.fileUploadProgress);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "fileUploadProgress");
        uploadingIds[1] = progressBar.getId();
        View findViewById = view.findViewById(R.id.progressTextIndicator);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "progressTextIndicator");
        uploadingIds[2] = findViewById.getId();
        TextView textView = (TextView) view.findViewById(R.id.fileUploadProgressText);
        Intrinsics.checkExpressionValueIsNotNull(textView, "fileUploadProgressText");
        uploadingIds[3] = textView.getId();
        constraintHelper.setReferencedIds(uploadingIds);
        group = (Group) view.findViewById(R.id.retryImageUploadGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "retryImageUploadGroup");
        constraintHelper = group;
        int[] retryIds = new int[3];
        MaterialButton materialButton2 = (MaterialButton) view.findViewById(R.id.retryUploadButton);
        Intrinsics.checkExpressionValueIsNotNull(materialButton2, "retryUploadButton");
        retryIds[0] = materialButton2.getId();
        imageView = (ImageView) view.findViewById(R.id.fileUploadRetryImage);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "fileUploadRetryImage");
        retryIds[1] = imageView.getId();
        MaterialButton materialButton3 = (MaterialButton) view.findViewById(R.id.fileUploadRetryRemoveButton);
        Intrinsics.checkExpressionValueIsNotNull(materialButton3, "fileUploadRetryRemoveButton");
        retryIds[2] = materialButton3.getId();
        constraintHelper.setReferencedIds(retryIds);
        group = (Group) view.findViewById(R.id.fileUploadTodoGroup);
        Intrinsics.checkExpressionValueIsNotNull(group, "fileUploadTodoGroup");
        constraintHelper = group;
        int[] todoIds = new int[2];
        imageView = (ImageView) view.findViewById(R.id.fileUploadTodoImage);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "fileUploadTodoImage");
        todoIds[0] = imageView.getId();
        MaterialButton materialButton4 = (MaterialButton) view.findViewById(R.id.fileUploadNewButton);
        Intrinsics.checkExpressionValueIsNotNull(materialButton4, "fileUploadNewButton");
        todoIds[1] = materialButton4.getId();
        constraintHelper.setReferencedIds(todoIds);
        // Each state binder gets the same view and switches the four groups so that one goes to
        // DimensionUtils.visible and the other three go to gone.
        ProgressBinder progressBinder = new ProgressBinder(view, this, dottedBorderBinder, fullBorderBinder, view, lifecycleOwner);
        UploadedPreviewBinder uploadedPreviewBinder = new UploadedPreviewBinder(view, this, dottedBorderBinder, fullBorderBinder, view, lifecycleOwner);
        TodoStateBinder todoStateBinder = new TodoStateBinder(view, this, dottedBorderBinder, fullBorderBinder, view, lifecycleOwner);
        RetryStateBinder retryStateBinder = new RetryStateBinder(view, this, dottedBorderBinder, fullBorderBinder, view, lifecycleOwner);
        todoStateBinder.showTodoState();
        StateObserver<Object> observer = new StateObserver<>(todoStateBinder, progressBinder, uploadedPreviewBinder, retryStateBinder, this, dottedBorderBinder, fullBorderBinder, view, lifecycleOwner);
        // Observing with the lifecycle owner limits callbacks to its active period and ends them
        // when it is destroyed; a value the LiveData already holds is delivered once the owner is
        // started.
        this.viewModel.stateLiveData().observe(lifecycleOwner, observer);
        this.stateObserver = observer;
    }

    public final LiveData<UploadState> getStateLiveData() {
        return this.stateData;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data, String fileName) {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        // -1 is Activity.RESULT_OK; a cancelled chooser or a different request code is ignored
        // without any message.
        if (resultCode == -1 && requestCode == this.requestCode) {
            // data may be null here; it is passed on together with fileName, and a null result
            // leads to the error toast instead of an upload.
            Uri imageChooserResultUri = CameraIntentsKt.getImageChooserResultUri(fileName, data);
            if (imageChooserResultUri != null) {
                this.viewModel.upload(imageChooserResultUri);
            } else {
                // Toast duration 0 is LENGTH_SHORT.
                Toast.makeText(this.context, this.context.getString(R.string.image_upload_chooser_error), 0).show();
            }
        }
    }

    public final void unbind(View view, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
        // Without a prior bind the field is null and nothing is removed; the field is not cleared,
        // so a second unbind only repeats the removal.
        Observer<FileUploadViewModel.FileUploadViewState> observer = this.stateObserver;
        if (observer != null) {
            this.viewModel.stateLiveData().removeObserver(observer);
        }
    }
}
