/*
 * Saves install referrer details into shared preferences: the referrer string encrypted, and the
 * click and install-begin timestamps as longs.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;

public final class InstallReferrerListener2 implements InstallReferrerCallback {
    public final AdpPushClient client;

    public InstallReferrerListener2(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public final void onInstallReferrerRead(String referrer, long clickTs, long installBeginTs) {
        if (referrer != null) {
            // Writes only when the referrer is non-null and either nothing is stored yet or any of
            // the three values differs from the stored one; a read matching what is stored changes
            // nothing. Each value is applied in its own edit.
            if (!(this.client.hasInstallReferrerData()
                    && clickTs == this.client.getInstallReferrerClickTs()
                    && installBeginTs == this.client.getInstallReferrerInstallBeginTs()
                    && referrer.equals(this.client.getInstallReferrer()))) {

                //  store install referrer :
                client.getSharedPreferences().edit().putString("CHK_INSTALL_REFERRER", client.encrypt(referrer)).apply();
                client.getSharedPreferences().edit().putLong("CHK_INSTALL_REF_CLICK_TS_L", clickTs).apply();
                client.getSharedPreferences().edit().putLong("CHK_INSTALL_REF_BEGIN_TS_L", installBeginTs).apply();
            }
        }
    }
}
