// Stand-in for the push SDK client (com.lorredex.push), whose classes the source lacks and no registry serves.
// Posted on the client's event bus as the app and its registration change state.
package com.lorredex.push;

public enum AppState {LAUNCH, INSTALL, INITIALIZED, REGISTERING, REGISTERED, FOREGROUND, BACKGROUND}
