// Stand-in for the Mapbox Maps SDK's SupportMapFragment (the SDK can't load here): a fragment
// whose view is the stand-in MapView; getMapAsync calls made before the view exists wait for it.
package com.mapbox.mapboxsdk.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private MapView map;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new MapView(inflater.getContext());
        for (OnMapReadyCallback callback : pending) {
            map.getMapAsync(callback);
        }
        pending.clear();
        return map;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            pending.add(callback);
        } else {
            map.getMapAsync(callback);
        }
    }
}
