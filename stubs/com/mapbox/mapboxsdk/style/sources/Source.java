// Stand-in for the Mapbox Maps SDK's Source (the SDK can't load here): a data source known by id.
package com.mapbox.mapboxsdk.style.sources;

public abstract class Source {
    private final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
