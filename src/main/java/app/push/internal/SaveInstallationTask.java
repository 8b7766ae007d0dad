/*
 * Starts saving an installation on a background thread, passing the params, a
 * SaveInstallationCallback bound to this task and the client's beforeSend value. The outcome
 * arrives through that callback; doInBackground always returns true and onPostExecute does
 * nothing.
 */
package app.push.internal;

import android.os.AsyncTask;

import com.lorredex.push.AdpPushClient;

import java.util.HashMap;

public final class SaveInstallationTask extends AsyncTask<Void, Void, Boolean> {
    public final AdpPushClient client;
    public final boolean force;
    public final StorageHolder.Installation installation;
    public final HashMap params;

    public SaveInstallationTask(AdpPushClient client, StorageHolder.Installation installation, HashMap params, boolean force) {
        this.client = client;
        this.installation = installation;
        this.params = params;
        this.force = force;
    }

    @Override
    public final Boolean doInBackground(Void... voids) {
        String tag = AdpPushClient.TAG;
        new StringBuilder("Saving installation ").append(this.installation.getId());
        this.installation.save(params, new SaveInstallationCallback(this), client.beforeSend());
        return true;
    }

    @Override
    public final void onPostExecute(Boolean result) {
    }
}
