package app.push.internal;

/**
 * Callback class for the package installation referrer
 */
public interface InstallReferrerCallback {
    /**
     * Called when the installation referrer has been read.
     *
     * @param referrer              The install referrer string.
     * @param clickTimestamp        The time at which the referrer was clicked.
     * @param installBeginTimestamp The time at which the install began.
     */
    void onInstallReferrerRead(String referrer, long clickTimestamp, long installBeginTimestamp);
}
