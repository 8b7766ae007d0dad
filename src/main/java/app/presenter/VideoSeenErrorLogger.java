/*
 * Logs, at error level, a failure to mark a video seen, naming the video id captured at
 * construction and the error's message.
 */
package app.presenter;

import io.reactivex.functions.Consumer;

import com.orhanobut.logger.Logger;

final class VideoSeenErrorLogger implements Consumer<Throwable> {
    private final String videoId;

    public final void accept(Throwable error) {
        Logger.e("Unable to set video with " + this.videoId + " id as seen...." + error.getMessage());
    }

    VideoSeenErrorLogger(String str) {
        this.videoId = str;
    }
}
