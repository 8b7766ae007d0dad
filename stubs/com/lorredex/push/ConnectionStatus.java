// Stand-in for the push SDK client (com.lorredex.push), whose classes the source lacks and no registry serves.
// Posted on the client's event bus as the connection to the push server changes.
package com.lorredex.push;

public enum ConnectionStatus {CONNECTING, CONNECTED, DISCONNECTED}
