package app.wheelpicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The values a wheel picker shows, by position.
 */
public abstract class ConfigUseCase {
    public abstract int getSize();

    @NonNull
    public abstract String getValue(int index);

    public abstract int getPosition(@NonNull String vale);

    @Nullable
    public abstract String getTextWithMaximumLength();
}
