// Stand-in for Google Maps' MapStyleOptions (Play services can't run here; see LatLng): the style
// JSON, read from a raw resource.
package com.google.android.gms.maps.model;

import android.content.Context;

import java.io.InputStream;
import java.util.Scanner;

public final class MapStyleOptions {
    private final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }

    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        InputStream input = context.getResources().openRawResource(resourceId);
        Scanner scanner = new Scanner(input, "UTF-8").useDelimiter("\\A");
        return new MapStyleOptions(scanner.hasNext() ? scanner.next() : "");
    }

    public String getJson() {
        return json;
    }
}
