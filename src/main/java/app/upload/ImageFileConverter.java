/*
 * Turns an image Uri into a downscaled PNG file in the app's external cache. resize exposes this
 * as a suspending call: it loads the bitmap with Glide, writes it through saveBitmapToCache, and
 * completes the continuation with either the file or the caught error.
 */
package app.upload;

import kotlin.coroutines.SafeContinuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.bumptech.glide.Glide;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.Result;
import kotlin.ResultKt;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public final class ImageFileConverter {
    public final android.content.Context context;
    
    public ImageFileConverter(@org.jetbrains.annotations.NotNull
    android.content.Context context) {
        super();
        this.context = context;
    }
    
    @org.jetbrains.annotations.Nullable
    public final java.lang.Object resize(@org.jetbrains.annotations.NotNull
    android.net.Uri uri, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super java.io.File> continuation) throws java.lang.Throwable {
        // All work below finishes before the method returns, so the continuation is resumed before
        // getOrThrow is called. getOrThrow then returns the file or rethrows the failure instead
        // of suspending.
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        Object result;
        try {
            // loads the image scaled to a 1000px target and caches it as a PNG
            Bitmap bitmap = Glide.with(context).asBitmap().load(uri).override(1000).submit().get();
            result = saveBitmapToCache(bitmap, context);
        } catch (Throwable e) {
            // Any load or write error is wrapped as a Result failure here instead of propagating.
            result = ResultKt.createFailure(e);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error == null) {
            File file = (File) result;
            safeContinuation.resumeWith(file);
        } else {
            safeContinuation.resumeWith(ResultKt.createFailure(error));
        }
        Object outcome = safeContinuation.getOrThrow();
        if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return outcome;
    }
    
    public final java.io.File saveBitmapToCache(android.graphics.Bitmap bitmap, android.content.Context context) throws java.io.IOException {
        File externalCacheDir = context.getExternalCacheDir();
        // The file is named after the current time in milliseconds; for example, a clock reading
        // of 12345 gives 12345.png.
        String fileName = String.format("%d%s", System.currentTimeMillis(), ".png");
        File file = new File(externalCacheDir, fileName);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 80.
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
        byte[] bytes = stream.toByteArray();
        // The whole image is encoded into memory first and then written in one call;
        // try-with-resources closes the file stream even if the write fails.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(bytes);
        }
        stream.close();
        return file;
    }
}
