package app.drive.data;

/**
 * An interface to determine whether there is a connection available to reach out to the server.
 */
public interface ConnectionStatusProvider {
    /**
     * To get the status of the connection to the server
     */
    ZJW.OJW getConnectionToServerStatus();
}
