package app.torlavia;

import android.content.Context;

import taxi.tap30.driver.core.entity.Drive;

public interface DrivePulledListener {
    void onNewDrivePulled(Drive drive, Drive drive2, Context context);
}
