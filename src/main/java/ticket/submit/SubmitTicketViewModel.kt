/*
 * Holds the form for one ticketable question: the entered field values, the chosen ride and the
 * description, each updated through applyState. The input handlers keep at most one value per
 * field id, because a new value replaces any earlier one for that id. submitTicket builds the
 * ticket data from the current state and validates it. It then runs the use case on the background
 * dispatcher and posts Loading2, followed by Loaded or Failed, to the submit live event that
 * canSubmit also reads.
 */
package ticket.submit

import app.coroutines.CoroutineDispatcherProvider
import app.viewmodel.BaseViewModel
import androidx.lifecycle.LiveData
import app.core.utils.SingleLiveEvent
import app.faq.FormField2
import app.faq.Question
import app.faq.SubmitTicketData
import app.faq.ValuedField
import app.paging.Failed
import app.paging.Loaded
import app.paging.Loading2
import app.paging.Resource
import app.upload.UploadState
import core.errors.ThrowableParser
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.driver.core.entity.RideHistory

class SubmitTicketViewModel(
    faqQuestion: Question.TicketableQuestion,
    private val submitTicketUseCase: SubmitTicketUseCase,
    private val errorParser: ThrowableParser,
    private val ticketSubmitValidator: FaqFieldValidator,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel<SubmitTicketViewModel.State>(State(faqQuestion), coroutineDispatcherProvider) {

    data class State(
        val faqQuestion: Question.TicketableQuestion,
        val ticketValuedFields: Set<ValuedField> = emptySet(),
        val selectedRide: RideHistory? = null,
        val description: String? = null
    )

    /**
     * A null description is sent as an empty string, and a missing ride gives a null ride id.
     */
    fun buildTicketData(): SubmitTicketData {
        return SubmitTicketData(
            currentState.faqQuestion.id,
            currentState.selectedRide?.id,
            currentState.description.orEmpty(),
            currentState.ticketValuedFields.toList()
        )
    }

    fun updateTextInputForField(field: FormField2.FieldInfo, currentText: String) {
        applyState { state ->
            state.copy(
                ticketValuedFields = replaceValuedField(
                    state.ticketValuedFields,
                    field.id,
                    ValuedField.TextValuedField(field.id, value = currentText)
                )
            )
        }
    }

    fun updateNumberInputForField(field: FormField2.FieldInfo, value: Long) {
        applyState { state ->
            state.copy(
                ticketValuedFields = replaceValuedField(
                    state.ticketValuedFields,
                    field.id,
                    ValuedField.NumberValuedField(field.id, value)
                )
            )
        }
    }

    fun updateDateInputForField(fieldId: String, date: Long) {
        applyState { state ->
            state.copy(
                ticketValuedFields = replaceValuedField(
                    state.ticketValuedFields,
                    fieldId,
                    ValuedField.DateValuedField(fieldId, value = date)
                )
            )
        }
    }

    fun updateDescription(description: String) {
        applyState { state -> state.copy(description = description) }
    }

    fun updateRideSelection(rideHistory: RideHistory?) {
        applyState { state -> state.copy(selectedRide = rideHistory) }
    }

    /**
     * Works on a copy, so the given set is unchanged. For example, a set holding text "a" for id
     * f, given a new text "b" for f, comes back holding only "b".
     */
    fun replaceValuedField(
        fields: Set<ValuedField>,
        fieldId: String,
        replaceableValuedField: ValuedField
    ): Set<ValuedField> {
        return fields.toMutableSet().apply {
            removeAll { it.id == fieldId }
            add(replaceableValuedField)
        }
    }

    /**
     * True only while validation passes and no submit is in flight. After Loaded or Failed it can
     * be true again, so a retry is allowed.
     */
    fun canSubmit(): Boolean =
        ticketSubmitValidator.validate(buildTicketData(), currentState.faqQuestion) && submitTicketLiveData().value !is Loading2
    private val submitTicketResult = SingleLiveEvent<Resource<SubmitTicketData>>()

    fun submitTicketLiveData(): LiveData<Resource<SubmitTicketData>> = submitTicketResult

    fun onImageUploadStateChanged(
        imageEmptyField: FormField2.ImageEmptyField,
        fileUploadState: UploadState
    ) {
        // Any stored image value for the field is removed first, so any state other than
        // UploadCompleted clears it, and only a completed upload stores the uploaded file id.
        applyState { state ->
            val updatedValuedFields = state.ticketValuedFields.toMutableSet().apply {
                removeAll { it.id == imageEmptyField.id }
                if (fileUploadState is UploadState.UploadCompleted)
                    add(ValuedField.ImageValuedField(imageEmptyField.id, fileUploadState.uploadedFileId))
            }
            state.copy(ticketValuedFields = updatedValuedFields)
        }
    }

    fun submitTicket() {
        launch {
            val submitTicketData = buildTicketData()

            // Validates the state as it stands when the coroutine runs. Invalid data posts Failed
            // without a parsed message and never reaches the use case.
            if (ticketSubmitValidator.validate(submitTicketData, currentState.faqQuestion)) {
                submitTicketResult.value = Loading2
                // runCatching inside withContext turns a thrown error into a Result, so onSuccess
                // and onFailure set the live value back on the launching context.
                withContext(bgDispatcher()) {
                    runCatching {
                        submitTicketUseCase.submit(submitTicketData)
                    }
                }.onSuccess {
                    submitTicketResult.value = Loaded(submitTicketData)
                }.onFailure {
                    // Keeps the raw throwable alongside the parser's readable form for the
                    // observer.
                    submitTicketResult.value = Failed(it, errorParser.parse(it))
                    it.printStackTrace()
                }
            } else {
                submitTicketResult.value = Failed(Exception("Submit Data is not validated"))
            }
        }
    }
}
