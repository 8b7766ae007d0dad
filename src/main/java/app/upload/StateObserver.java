/*
 * Turns each FileUploadViewState that the view model emits into a redraw of the upload widget.
 * onChanged first copies the inner upload state into the binder's stateData, then picks one of the
 * four state binders by the state's type, passing on the progress or the Uri when the state
 * carries one. FileUploadBinder.bind creates it and registers it on the view model's LiveData.
 */
package app.upload;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.NoWhenBranchMatchedException;

import taxi.tap30.driver.faq.R;

public final class StateObserver<T> implements Observer<FileUploadViewModel.FileUploadViewState> {
    public final TodoStateBinder $todoStateBinder;
    public final ProgressBinder $progressBinder;
    public final UploadedPreviewBinder $uploadedPreviewBinder;
    public final RetryStateBinder $retryStateBinder;
    public final FileUploadBinder this$0;
    public final View $view;

    public StateObserver(TodoStateBinder todoStateBinder, ProgressBinder progressBinder, UploadedPreviewBinder uploadedPreviewBinder, RetryStateBinder retryStateBinder, FileUploadBinder fileUploadBinder, DottedBorderBinder dottedBorderBinder, FullBorderBinder fullBorderBinder, View view, LifecycleOwner lifecycleOwner) {
        this.this$0 = fileUploadBinder;
        this.$todoStateBinder = todoStateBinder;
        this.$progressBinder = progressBinder;
        this.$uploadedPreviewBinder = uploadedPreviewBinder;
        this.$retryStateBinder = retryStateBinder;
        this.$view = view;
    }

    @Override
    public final void onChanged(FileUploadViewModel.FileUploadViewState fileUploadViewState) {
        // Published before any branch runs, so getStateLiveData receives every state, even one
        // that ends in the exception below.
        this.this$0.stateData.setValue(fileUploadViewState.getFileUploadState());
        kotlin.Unit unit;
        UploadState fileUploadState = fileUploadViewState.getFileUploadState();
        if (Intrinsics.areEqual(fileUploadState, UploadState.UploadIdle.INSTANCE)) {
            this.$todoStateBinder.showTodoState();
            unit = kotlin.Unit.INSTANCE;
            return;
        }
        if (fileUploadState instanceof UploadState.Uploading) {
            // Each progress update redraws the full uploading layout, not only the bar.
            this.$progressBinder.invoke(((UploadState.Uploading) fileUploadViewState.getFileUploadState()).getProgress());
            unit = kotlin.Unit.INSTANCE;
            return;
        } else if (fileUploadState instanceof UploadState.UploadCompleted) {
            this.$uploadedPreviewBinder.invoke(((UploadState.UploadCompleted) fileUploadViewState.getFileUploadState()).getUri());
            unit = kotlin.Unit.INSTANCE;
            return;
        } else if (fileUploadState instanceof UploadState.UploadFailed) {
            Context context = this.$view.getContext();
            UploadState.UploadFailed uploadFailed = (UploadState.UploadFailed) fileUploadViewState.getFileUploadState();
            CharSequence errorTitle = uploadFailed.getErrorTitle();
            CharSequence charSequence;
            // A failure without a title falls back to the generic server connection message, so
            // the toast has text either way.
            if (errorTitle != null) {
                charSequence = errorTitle;
            } else {
                charSequence = this.$view.getContext().getText(R.string.server_connection_error_title);
            }
            Toast.makeText(context, charSequence, 0).show();
            // The retry state follows the short toast and leaves the retry and remove actions on
            // screen.
            this.$retryStateBinder.showRetryState();
            unit = kotlin.Unit.INSTANCE;
            return;
        } else {
            // Any other UploadState subtype ends here with an exception, so adding a subtype
            // requires a new branch.
            throw new NoWhenBranchMatchedException();
        }
    }
}
