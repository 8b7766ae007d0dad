/*
 * Lets the user pick an image to attach to a ticket and hands the upload result back to the
 * previous screen. On first creation it opens an image chooser, asking for storage read permission
 * first and retrying the pick once that permission is granted. The chooser result goes to
 * FileUploadBinder together with the file name chosen for it, and that name is kept across
 * recreation through the saved state. SendButtonObserver watches the binder's upload state and
 * enables the send button only after an upload completes. On click it posts the image uri and
 * uploaded id as a fragment result and pops back.
 */
package taxi.tap30.driver.faq.ui.imagecomment

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import app.camera.getImageChooserIntent
import app.inner.BaseFragment
import app.upload.FileUploadBinder
import app.upload.FileUploadViewModel
import app.upload.UploadState
import app.util.popBackStack
import com.google.android.material.button.MaterialButton
import app.ui.setSafeOnClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import taxi.tap30.driver.faq.R

class ImageCommentOnTicketScreen : BaseFragment(R.layout.screen_image_comment_on_ticket) {

    /**
     * Both the view model and the binder are lazy, so they are built on first use, which needs the
     * fragment attached to a context.
     */
    private val viewModel: FileUploadViewModel by lazy {
        getViewModel<FileUploadViewModel>()
    }
    private val presenter: FileUploadBinder by lazy {
        // The binder gets pickImage as its callback and the same request code that
        // onActivityResult checks.
        FileUploadBinder(viewModel, requireContext(), { pickImage() }, PICK_IMAGE_REQUEST_CODE)
    }

    private fun hasStoragePermission(context: Context) = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    /**
     * Name of the file the chooser writes to; it stays at the default until a pick generates a
     * timestamped name.
     */
    private var pendingImageName = OUT_PUT_FILE_NAME

    private fun pickImage() {
        requireContext().let { context ->
            if (!hasStoragePermission(context)) {
                // Requests the permission and stops here; onRequestPermissionsResult calls
                // pickImage again if the permission was granted.
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    PERMISSION_EXTERNAL_STORAGE)
                return
            } else {
                // A fresh millisecond timestamp for each pick keeps successive images from sharing
                // one file name.
                pendingImageName = "${System.currentTimeMillis()}.png"
                startActivityForResult(getImageChooserIntent(requireActivity(), pendingImageName),
                    PICK_IMAGE_REQUEST_CODE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            // Passes the name set by pickImage, or the restored one, so the binder handles the
            // file the chooser was told to use.
            presenter.onActivityResult(requestCode, resultCode, data, pendingImageName)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Re-checks the actual permission rather than grantResults; on denial nothing happens
            // and the chooser stays closed.
            PERMISSION_EXTERNAL_STORAGE -> if (hasStoragePermission(requireContext())) {
                pickImage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the name when the screen is recreated while the chooser is open.
        savedInstanceState?.getString(PENDING_IMAGE_NAME_KEY)?.let { pendingImageName = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(PENDING_IMAGE_NAME_KEY, pendingImageName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bind(view, viewLifecycleOwner)
        presenter.stateLiveData.observe(viewLifecycleOwner, SendButtonObserver(this, view))
        // The chooser opens as soon as the view first exists.
        if (savedInstanceState == null) {
            pickImage()
        }
    }


    /**
     * Runs on each upload state change; any state other than completed, including null, disables
     * the send button.
     */
    class SendButtonObserver(private val screen: ImageCommentOnTicketScreen,
                             private val view: View) :
        Observer<UploadState> {
        override fun onChanged(s: UploadState?) {
            screen.requireView().findViewById<MaterialButton>(
                R.id.imageCommentSendButton).isEnabled = s is UploadState.UploadCompleted
            (s as? UploadState.UploadCompleted)?.run {
                screen.requireView().findViewById<MaterialButton>(
                    R.id.imageCommentSendButton).setSafeOnClickListener {
                    with(Bundle()) {
                        putParcelable(IMAGE_URI_KEY, uri)
                        putString(IMAGE_ID_KEY, uploadedFileId)
                        // The previous screen reads the image through IMAGE_SEND_REQUEST_KEY
                        // before this screen is popped.
                        screen.setFragmentResult(IMAGE_SEND_REQUEST_KEY, this)
                    }
                    screen.popBackStack()
                }
            }
        }
    }

    private companion object {
        /**
         * Request codes for the chooser and the permission request; each must match the checks in
         * the callbacks above.
         */
        const val PICK_IMAGE_REQUEST_CODE = 300
        const val PERMISSION_EXTERNAL_STORAGE = 200
        const val OUT_PUT_FILE_NAME = "latest.png"
        const val PENDING_IMAGE_NAME_KEY = "pendingImageNameKey"
        const val IMAGE_URI_KEY = "imageUriKey"
        const val IMAGE_ID_KEY = "imageIdKey"
        const val IMAGE_SEND_REQUEST_KEY = "sendImageRequestKey"
    }
}
