/*
 * TimerTask that, like ConnectionStartTask, calls startConnection on the held connection manager
 * when it runs.
 */
package app.push.internal;

import java.util.TimerTask;

public final class DelayedConnectionStartTask extends TimerTask {

    private final ConnectionManager2 connection;

    public DelayedConnectionStartTask(ConnectionManager2 connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.startConnection();
    }
}
