// Stand-in for the push SDK client (app.push.internal), whose classes the source lacks and no registry serves.
// The kinds of event the client emits.
package app.push.internal;

public enum ClientEventType {event, track}
