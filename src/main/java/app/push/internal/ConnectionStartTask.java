/*
 * TimerTask that starts the held connection manager's connection when the timer fires.
 */
package app.push.internal;

import java.util.TimerTask;

public final class ConnectionStartTask extends TimerTask {

    private final ConnectionManager2 connection;

    public ConnectionStartTask(ConnectionManager2 connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.startConnection();
    }
}
