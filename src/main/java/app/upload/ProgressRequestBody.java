/*
 * Streams a file as an OkHttp request body and reports upload progress, as a fraction from 0 to 1,
 * to a callback after each chunk.
 */
package app.upload;

import kotlin.ranges.RangesKt;

import okio.Buffer;
import okio.Okio;
import okio.Source;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class ProgressRequestBody extends RequestBody {
    /**
     * progress and bytesWritten are fields, so they persist across calls to writeTo on the same
     * instance.
     */
    public float progress;
    public long bytesWritten;
    public final MediaType contentType;
    public final java.io.File file;
    public final kotlin.jvm.functions.Function1<java.lang.Float, kotlin.Unit> onProgressChanged;
    
    @java.lang.Override
    public long contentLength() {
        return file.length();
    }
    
    @org.jetbrains.annotations.Nullable
    @java.lang.Override
    public MediaType contentType() {
        return contentType;
    }
    
    @java.lang.Override
    public void writeTo(@org.jetbrains.annotations.NotNull
    BufferedSink sink) throws java.io.IOException {
        Source source = Okio.source(file);
        Buffer buffer = sink.getBuffer();
        while (true) {
            // Reads up to 8192 bytes straight into the sink's buffer; flushing after each read
            // sends them on before progress is reported.
            long read = source.read(buffer, 8192L);
            // An empty file returns -1 on the first read, so no division by a zero length ever
            // happens.
            if (read == -1L) {
                source.close();
                return;
            }
            sink.flush();
            bytesWritten += RangesKt.coerceAtLeast(read, 0L);
            // Example: a 20000-byte file read as 8192, 8192 and 3616 bytes reports 0.4096, 0.8192
            // and then 1.0.
            double written = bytesWritten;
            double total = file.length();
            // progress never goes backwards and never exceeds 1
            progress = RangesKt.coerceIn((float) (written / total), progress, 1.0F);
            onProgressChanged.invoke(progress);
        }
    }
    
    public ProgressRequestBody(@org.jetbrains.annotations.NotNull
    java.io.File file, @org.jetbrains.annotations.Nullable
    MediaType contentType, @org.jetbrains.annotations.NotNull
    kotlin.jvm.functions.Function1<? super java.lang.Float, kotlin.Unit> onProgressChanged) {
        super();
        this.file = file;
        this.contentType = contentType;
        this.onProgressChanged = (kotlin.jvm.functions.Function1<java.lang.Float, kotlin.Unit>) onProgressChanged;
    }
}
