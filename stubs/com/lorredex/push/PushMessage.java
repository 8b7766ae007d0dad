// Stand-in for the push SDK client (com.lorredex.push), whose classes the source lacks and no registry serves.
// A message that came in from the push server.
package com.lorredex.push;

public class PushMessage {
    private final String id;
    private final String title;
    private final String body;

    public PushMessage(String id, String title, String body) {
        this.id = id;
        this.title = title;
        this.body = body;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
