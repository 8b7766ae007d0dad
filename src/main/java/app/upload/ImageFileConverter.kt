package app.upload

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks an image picked by URI and writes it as a PNG file in the external cache.
 */
class ImageFileConverter(val context: Context) {

    /**
     * Any failure while loading or saving is thrown to the caller instead of a file.
     */
    suspend fun resize(uri: Uri): File {
        // loads the image scaled to a 1000px target and caches it as a PNG
        val bitmap = Glide.with(context).asBitmap().load(uri).override(1000).submit().get()
        return saveBitmapToCache(bitmap, context)
    }

    /**
     * Names the file after the current time in milliseconds. Two saves in the same millisecond
     * write the same file.
     */
    fun saveBitmapToCache(bitmap: Bitmap, context: Context): File {
        val externalCacheDir = context.externalCacheDir
        val fileName = String.format("%d%s", System.currentTimeMillis(), ".png")
        val file = File(externalCacheDir, fileName)
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 80 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream)
        val bytes = stream.toByteArray()
        val outputStream = FileOutputStream(file)
        outputStream.write(bytes)
        outputStream.close()
        stream.close()
        return file
    }
}
