package app.push.internal;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread, not the main thread.
 */
public final class ConnectionStartTask extends TimerTask {

    private final ConnectionManager connection;

    public ConnectionStartTask(ConnectionManager connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.startConnection();
    }
}
