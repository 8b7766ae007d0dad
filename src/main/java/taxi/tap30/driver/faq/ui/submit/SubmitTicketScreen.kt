/*
 * Shows a form for submitting a support ticket for one FAQ question, built from the navigation
 * argument and kept in sync with SubmitTicketViewModel. Each view-model state rebuilds the
 * adapter's item list: title, an optional ride slot, one item per question field, then a
 * description. The list is diffed against the previous one. User edits flow from adapter callbacks
 * into the view model, and its next state redraws the list. Ride history, image picking and date
 * picking run outside this screen, and their results return through onActivityResult,
 * onRequestPermissionsResult and a fragment result listener. Submission progress is watched
 * through a separate live data that drives the overlay, the toasts and the exit.
 */
package taxi.tap30.driver.faq.ui.submit

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import app.inner.InnerFragment
import app.camera.getImageChooserIntent
import app.faq.Question.TicketableQuestion as Question
import app.faq.FormField2
import app.faq.RideRequirement2
import app.faq.SubmitTicketData
import app.faq.ValuedField
import app.faq.FaqMapperKt
import kotlinx.android.synthetic.main.screen_submit_ticket.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.paging.Failed
import app.paging.Loaded
import app.paging.Loading
import app.paging.Resource
import driver.rideHistory.ui.TicketRideCardDecorator
import taxi.tap30.driver.core.entity.RideHistory
import taxi.tap30.driver.core.entity.TimeEpoch
import taxi.tap30.driver.faq.R
import ticket.submit.ConfigUseCase
import ticket.submit.SubmitTicketScreenArgs
import ticket.submit.SubmitTicketViewModel
import ticket.submit.TicketSubmitAdapter
import ticket.submit.TicketSubmitAdapter.SubmitItem
import app.util.makeErrorToast
import app.util.makeSuccessToast

class SubmitTicketScreen : InnerFragment(R.layout.screen_submit_ticket) {
    private val argsLazy = navArgs<SubmitTicketScreenArgs>()
    /**
     * Mapped once from the navigation argument; the same instance parameterizes the view model and
     * drives every buildItems call.
     */
    private val ticketQuestionLazy = lazy { FaqMapperKt.toTicketableQuestion(argsLazy.value.faqQuestion) }
    private val trackerLazy = inject<TicketRideCardDecorator>()

    /**
     * Koin passes the ticketable question to the view model's constructor, so the view model and
     * the list describe the same fields.
     */
    private val viewModel by viewModel<SubmitTicketViewModel> {
        parametersOf(
            ticketQuestionLazy.value
        )
    }
    /**
     * Used only until the first requestImage call replaces it. Kept across recreation.
     */
    private var imageFileName = "latest.png"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onActivityResult hands imageFileName to the adapter, so the name given to the chooser
        // must be back in place before that result arrives.
        savedInstanceState?.getString("imageFileName")?.let { imageFileName = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imageFileName", imageFileName)
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * The picked date returns through the "faqDatePickerRequestKey" listener in onViewCreated,
     * carrying this fieldId so it lands on the right field.
     */
    private fun openDatePickerScreen(fieldId: String, date: TimeEpoch) {
        findNavController().navigate(
            ConfigUseCase.actionOpenDatePicker(
                date.value,
                fieldId
            )
        )
    }

    private fun updateSubmitButton() {
        // Called after every state emission and every submit status change, so the button always
        // reflects the view model's current validity.
        submitTicketListButton.isEnabled = viewModel.canSubmit()
    }

    private fun openRideHistory() {
        startActivityForResult(
            TicketRideHistoryActivity.create(requireActivity()),
            ticketHistoryCode
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ticketHistoryCode) {
            // A missing intent or an extra that is not a RideHistory leaves onActivityResult
            // entirely, so a cancelled pick keeps the previous ride.
            val rideSelection = data?.getSerializableExtra("rideHistory") as? RideHistory ?: return
            viewModel.updateRideSelection(rideSelection)
        }

        // Image pickers are started with request codes supplied by adapter items through
        // requestImage, so the adapter can match the result to its item.
        if (resultCode == Activity.RESULT_OK) {
            // Picked images are handled by the adapter, which knows the requesting item
            val itemAdapter = submitTicketList.adapter
            if (itemAdapter is TicketSubmitAdapter) itemAdapter.onActivityResult(
                requestCode, resultCode, data, imageFileName
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val ctx = context!!
        // On grant, the image request is retried with the same code; on denial nothing further
        // happens.
        if (ctx.hasStoragePermission()) requestImage(requestCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every edit callback only updates the view model; the visible list changes when the
        // resulting state comes back through subscribeOnView.
        val adapter = TicketSubmitAdapter(
            lifecycleOwner = viewLifecycleOwner,
            onRideSelectionClicked = { openRideHistory() },
            ticketRideCardDecorator = trackerLazy.value,
            onTextChanged = { field, currentText -> viewModel.updateTextInputForField(field, currentText) },
            onNumberChanged = { field, value ->
                viewModel.updateNumberInputForField(field, value)
            },
            onDateSelectionClicked = { fieldId, date -> openDatePickerScreen(fieldId, date) },
            onDescriptionChanged = { description -> viewModel.updateDescription(description) },
            onImageUploadStateChanged = { pair ->
                viewModel.onImageUploadStateChanged(
                    pair.first,
                    pair.second
                )
            },
            onUploadImageClicked = { requestImage(it) },
        )
        submitTicketList.adapter = adapter

        subscribeOnView(viewModel) {
            // The question structure stays fixed; only the selected ride and the valued fields
            // vary between rebuilds.
            buildItems(ticketQuestionLazy.value, adapter, it.selectedRide, it.ticketValuedFields)
            updateSubmitButton()
        }

        submitTicketListButton.setOnClickListener {
            viewModel.submitTicket()
        }

        viewModel.submitTicketLiveData().observe(viewLifecycleOwner,
            object : Observer<Resource<SubmitTicketData>> {
                override fun onChanged(t: Resource<SubmitTicketData>?) {

                    updateSubmitButton()

                    // The overlay is visible only while the status is Loading and is hidden again
                    // on Loaded or Failed.
                    submitTicketOverlay.isVisible = t is Loading

                    when (t) {
                        is Loading -> hideKeyboard()
                        is Loaded -> {
                            navigateBack()
                            makeSuccessToast(context!!, getString(R.string.ticket_submitted_message), Toast.LENGTH_SHORT)
                                .show()
                            // Detaching after the first success keeps this observer from acting
                            // again once the screen has been popped.
                            viewModel.submitTicketLiveData().removeObserver(this)
                        }
                        is Failed -> makeErrorToast(context!!,
                            t.title ?: getString(R.string.errorparser_serverunknownerror),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })

        submitTicketToolbar.setNavigationOnClickListener {
            hideKeyboard()
            navigateBack()
        }

        setFragmentResultListener(
            "faqDatePickerRequestKey"
        ) { requestKey, result ->
            if (requestKey != "faqDatePickerRequestKey") return@setFragmentResultListener

            // The result is used only when both the field id and the date are present; a partial
            // bundle is ignored.
            if (result.containsKey("faqDatePickerResultFieldId") && result.containsKey(
                    "faqDatePickerResultDate"
                )
            ) {
                val fieldId = result.getString("faqDatePickerResultFieldId")!!
                // The date arrives as a TimeEpoch, but the view model is given its raw value.
                val date = result.getSerializable("faqDatePickerResultDate") as TimeEpoch
                viewModel.updateDateInputForField(fieldId, date.value)
            }
        }
    }

    /**
     * Example: an OPTIONAL ride with none chosen, plus fields [text, date with a stored value],
     * gives [Title, RideSelectionItem, Text(false), Date, DescriptionItem].
     */
    private fun buildItems(
        question: Question, adapter: TicketSubmitAdapter,
        rideSelection: RideHistory?,
        ticketValuedFields: Set<ValuedField>
    ) {
        val items = mutableListOf<SubmitItem>()
        items.add(SubmitItem.Title(question.title))

        // Any other ride requirement omits the ride slot entirely.
        if (question.rideRequirement == RideRequirement2.REQUIRED || question.rideRequirement == RideRequirement2.OPTIONAL) {
            if (rideSelection == null) {
                items.add(SubmitItem.RideSelectionItem)
            } else {
                items.add(SubmitItem.RideSelected(rideSelection))
            }
        }

        // Fields keep the question's order; number fields reuse the Text item with the flag set to
        // true.
        question.fields.forEach { field ->
            when (field) {
                is FormField2.TextEmptyField -> items.add(
                    SubmitItem.Text(
                        field,
                        false
                    )
                )
                is FormField2.NumberEmptyField -> items.add(
                    SubmitItem.Text(
                        field,
                        true
                    )
                )
                is FormField2.DateEmptyField -> {
                    // A stored DateValuedField with the same id turns the field into a filled Date
                    // item; otherwise it stays EmptyDate.
                    val valuedField = ticketValuedFields.firstOrNull {
                        it is ValuedField.DateValuedField && it.id == field.id
                    }
                    if (valuedField != null) {
                        items.add(
                            SubmitItem.Date(
                                field.title, field.id,
                                TimeEpoch((valuedField as ValuedField.DateValuedField).value)
                            )
                        )
                    } else {
                        items.add(SubmitItem.EmptyDate(field))
                    }
                }
                is FormField2.ImageEmptyField -> items.add(SubmitItem.Image(field))
                else -> throw NoWhenBranchMatchedException()
            }
        }

        items.add(SubmitItem.DescriptionItem)
        applyItems(adapter, items, calculateItemsDiff(adapter.items, items))
    }

    private fun calculateItemsDiff(
        oldItems: List<SubmitItem>,
        newItems: List<SubmitItem>
    ): DiffUtil.DiffResult {
        // Identity is the item kind plus its field or ride id, so an edited value updates a row in
        // place instead of replacing it.
        return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size

            override fun getNewListSize() = newItems.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldItems[oldItemPosition]
                val newItem = newItems[newItemPosition]

                return when (oldItem) {
                    // The ride slot and the description are singletons, so matching on kind alone
                    // is enough.
                    SubmitItem.RideSelectionItem -> newItem is SubmitItem.RideSelectionItem
                    is SubmitItem.RideSelected -> newItem is SubmitItem.RideSelected && oldItem.selection.id == newItem.selection.id
                    is SubmitItem.Text -> newItem is SubmitItem.Text && oldItem.textEmptyField.id == newItem.textEmptyField.id
                    is SubmitItem.EmptyDate -> newItem is SubmitItem.EmptyDate && oldItem.textEmptyField.id == newItem.textEmptyField.id
                    is SubmitItem.Date -> newItem is SubmitItem.Date && oldItem.id == newItem.id
                    SubmitItem.DescriptionItem -> newItem is SubmitItem.DescriptionItem
                    is SubmitItem.Image -> newItem is SubmitItem.Image && oldItem.imageEmptyField.id == newItem.imageEmptyField.id
                    is SubmitItem.Title -> newItem is SubmitItem.Title
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldItems[oldItemPosition]
                val newItem = newItems[newItemPosition]

                return when (oldItem) {
                    SubmitItem.RideSelectionItem -> newItem is SubmitItem.RideSelectionItem
                    is SubmitItem.RideSelected -> newItem is SubmitItem.RideSelected && oldItem.selection == newItem.selection
                    is SubmitItem.Text -> newItem is SubmitItem.Text && oldItem == newItem
                    is SubmitItem.EmptyDate -> newItem is SubmitItem.EmptyDate && oldItem.textEmptyField == newItem.textEmptyField
                    is SubmitItem.Date -> newItem is SubmitItem.Date && oldItem == newItem
                    SubmitItem.DescriptionItem -> newItem is SubmitItem.DescriptionItem
                    is SubmitItem.Image -> newItem is SubmitItem.Image && oldItem.imageEmptyField == newItem.imageEmptyField
                    is SubmitItem.Title -> newItem is SubmitItem.Title && oldItem.title == newItem.title
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        })
    }

    private fun applyItems(
        adapter: TicketSubmitAdapter,
        items: List<SubmitItem>,
        diffResult: DiffUtil.DiffResult
    ) {
        // Skips the adapter when a new state produces an identical list, so repeated emissions
        // cause no rebinding.
        if (items != adapter.items)
            adapter.setItems(items, diffResult)
    }

    private fun requestImage(requestCode: Int) {
        // Without permission the request is deferred: onRequestPermissionsResult calls back here
        // with the same request code.
        if (!requireContext().hasStoragePermission()) {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                requestCode
            )
            return
        }
        // Each request gets a fresh millisecond-timestamp name, which is stored so the adapter
        // receives the same name when the result arrives.
        imageFileName = "${System.currentTimeMillis()}.png"
        val imageIntent = getImageChooserIntent(requireActivity(), imageFileName)
        startActivityForResult(imageIntent, requestCode)
    }

    /**
     * Only READ_EXTERNAL_STORAGE is checked, both before opening the chooser and after the
     * permission dialog.
     */
    private fun Context.hasStoragePermission() = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED

    companion object {
        /**
         * Request code for the ride-history activity. Image request codes from the adapter must
         * differ from it, or their results enter the ride-history branch first.
         */
        const val ticketHistoryCode = 121
        const val pickImageChooserIntent = 1532
    }

}
