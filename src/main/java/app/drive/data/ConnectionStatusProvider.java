package app.drive.data;

import io.reactivex.Completable;

/**
 * An interface to determine whether there is a connection available to reach out to the server.
 */
public interface ConnectionStatusProvider {
    /**
     * To get the status of the connection to the server
     */
    Completable getConnectionToServerStatus();
}
