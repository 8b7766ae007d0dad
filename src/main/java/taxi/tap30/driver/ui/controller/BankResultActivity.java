/*
 * Opens a payment page in an external browser and returns the bank's outcome to the caller.
 * onCreate reads a URL from EXTRA_TOKEN and starts a browser activity for it. The result comes
 * back as a new intent whose data URI carries a "status" query parameter, and handleResultIntent
 * turns that into a message and an update flag and finishes. If the user returns without a result
 * intent, the second onResume finishes the activity.
 */
package taxi.tap30.driver.ui.controller;

import com.orhanobut.logger.Logger;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ResourceUtils;

import taxi.tap30.api.R;

public class BankResultActivity extends AppCompatActivity {

    public static final String EXTRA_TOKEN = "extra_token";
    public static final String EXTRA_SHOULD_UPDATE = "extra_should_update";

    /**
     * The first onResume follows onCreate, which launches the browser. Any later resume means the
     * user came back, so the activity closes.
     */
    public boolean resumedOnce;

    public BankResultActivity() {
        resumedOnce = false;
    }

    @Override public void onResume() {
        super.onResume();
        if (resumedOnce) {
            finish();
        }
        resumedOnce = true;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the token extra there is nothing to open, so the activity closes at once.
        if (getIntent().hasExtra(EXTRA_TOKEN)) {
            Intent customTabsIntent =
                    new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra(EXTRA_TOKEN)));
            // The returned intent is null when no activity can handle the URL. In that case a
            // toast is shown and the activity finishes.
            Intent browser = ResourceUtils.hasActivity(customTabsIntent, this);
            if (browser != null) {
                startActivity(browser);
            } else {
                Toast.makeText(this, R.string.error_no_browser_installed, Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            finish();
        }
    }

    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without data carries no status, so the activity just closes without setting a
        // result.
        if (intent != null && intent.getData() != null) {
            handleResultIntent(intent);
        } else {
            finish();
        }
    }

    public final void handleResultIntent(Intent intent) {
        Uri data = intent.getData();
        if (data == null) return;
        String status = data.getQueryParameter("status");
        Logger.d("data:[%s], Bank Status: %s", data, status);
        // The message defaults to "cancelled", so an unknown or missing status also reports
        // cancellation with shouldUpdate false.
        int resoId = R.string.bank_cancelled;
        boolean shouldUpdate = false;
        if ("CANCELED".equals(status)) {
            resoId = R.string.bank_cancelled;
        } else if ("ERROR".equals(status)) {
            resoId = R.string.bank_error;
        } else if ("REJECTED".equals(status)) {
            resoId = R.string.bank_rejected;
        } else if ("VERIFIED".equals(status)) {
            resoId = R.string.bank_verified;
            shouldUpdate = true;
        }
        // The result is always RESULT_OK. The message text travels as the intent's action, and
        // EXTRA_SHOULD_UPDATE is true only for VERIFIED.
        setResult(RESULT_OK, new Intent(getString(resoId)).putExtra(EXTRA_SHOULD_UPDATE, shouldUpdate));
        finish();
    }

}
