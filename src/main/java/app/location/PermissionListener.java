/*
 * Receives permission outcomes and which permissions need a rationale shown.
 */
package app.location;

import java.util.List;

public interface PermissionListener {
    void onPermissionResult(boolean granted);

    void onExplanationNeeded(List<String> permissions);
}
