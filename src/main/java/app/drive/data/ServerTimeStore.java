/*
 * Declares synchronous accessors for a server time difference and a widget-permission flag, plus a
 * long-valued sync call.
 */
package app.drive.data;

public interface ServerTimeStore {
    long getDiffServerTime();

    void saveDiffServerTime(Long time);

    void setShouldShowWidgetPermission(boolean shouldShow);

    boolean getShouldShowWidgetPermission();

    long syncServerTimeWithDevice(long serverDiff);
}
