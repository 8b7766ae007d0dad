/*
 * Selects a drive's id, giving null for a null drive; the shared INSTANCE is the key by which the
 * drive flow drops repeated ids.
 */
package app.drive3;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import taxi.tap30.driver.core.entity.Drive;

public final class DriveIdSelector extends Lambda<String> implements Function1<Drive, String> {
    public static final DriveIdSelector INSTANCE = new DriveIdSelector();

    public DriveIdSelector() {
        super(1);
    }

    @Override
    public final String invoke(Drive drive) {
        return drive != null ? drive.getId() : null;
    }
}
