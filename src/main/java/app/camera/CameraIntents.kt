/*
 * Builds an image picker that offers the device's camera apps alongside a gallery picker, then
 * maps the picker's result back to an image Uri. Camera apps are told to write into a fixed file
 * under a "camera" folder of external storage. getImageChooserResultUri rebuilds that same path,
 * so both must be given the same file name.
 */
package app.camera

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import taxi.tap30.driver.faq.R

fun createCameraFileUri(fileName: String): Uri {
    val fileDir =
        File(Environment.getExternalStorageDirectory().toString() + File.separator + "camera" + File.separator)
    fileDir.mkdirs()
    val file = File(fileDir, fileName)

    // Any existing file with this name is replaced by an empty one. Exceptions from deleting or
    // creating it are swallowed, and the Uri is still returned.
    runCatching {
        if (
            file.exists()
        ) {
            file.delete()
        }
        file.createNewFile()
    }

    return Uri.fromFile(file)
}

fun getImageChooserIntent(context: Context, fileName: String): Intent {
    val allIntents = ArrayList<Intent>()
    val packageManager = context.packageManager

    val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    val listCam = packageManager.queryIntentActivities(captureIntent, 0)
    // Each camera activity gets its own explicit intent, but all of them write to the same output
    // file, which is recreated on every pass.
    for (res in listCam) {
        val intent = Intent(captureIntent)
        intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
        intent.setPackage(res.activityInfo.packageName)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createCameraFileUri(fileName))
        allIntents.add(intent)
    }

    val galleryIntent = Intent().apply {
        type = "image/*"
        action = Intent.ACTION_GET_CONTENT
    }

    val chooserIntent = Intent.createChooser(
        galleryIntent,
        context.getString(R.string.ticket_choose_image_intent_title)
    )

    // Add the camera options.
    chooserIntent.putExtra(
        Intent.EXTRA_INITIAL_INTENTS,
        allIntents.toTypedArray()
    )
    return chooserIntent
}

fun getImageChooserResultUri(
    cameraFileName: String,
    resultIntent: Intent?
): Uri? {
    // A missing result intent is treated as a camera result.
    val isCamera = resultIntent == null || resultIntent.action == MediaStore.ACTION_IMAGE_CAPTURE
    return if (isCamera)
        Uri.fromFile(File(Environment.getExternalStorageDirectory().toString() + File.separator + "camera" + File.separator, cameraFileName))
    else
        resultIntent?.data
}
