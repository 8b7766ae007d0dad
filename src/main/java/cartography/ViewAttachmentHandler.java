/*
 * Contract for adding a view to some container and removing it again.
 */
package cartography;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewAttachmentHandler {

    void addView(@NotNull View view);

    void removeView(@NotNull View view);

}
