/*
 * Static conversions from the cartography and overlay model types to Google Maps SDK and Android
 * graphics types, and from SDK LatLng back to LatLng2. Each function takes the value it converts
 * as its first parameter. CameraController relies on the camera-update and animation-callback
 * conversions. initializeGoogleMap registers one attachment handler for each overlay model class
 * on a MapAttachmentRegistry.
 */
package app.cartographer;

import overlay.LineCap;
import overlay.LineDashElement;
import overlay.LineOptions2;
import overlay.MapCircle;
import overlay.MapOverlay;
import overlay.MapOverlayAttachable;
import overlay.MapPolygon;

import cartography.CameraUpdate2;
import cartography.LatLng2;
import cartography.LatLngBounds2;
import cartography.MapAnimationCallback;
import cartography.MapAttachmentRegistry;
import cartography.Padding;

import android.graphics.Paint;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.ButtCap;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.maps.model.SquareCap;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class MapConvertersKt {
    // Returns null when the update carries nothing that can be applied
    public static final CameraUpdate toCameraFactory(CameraUpdate2 $this$toCameraFactory) {
        CameraUpdate out = null;

        // The branches run in priority order: scroll, then bounds, then target with zoom, then
        // target alone. A zoom without a target gives null. For example, scrollByX 50 with
        // scrollByY null gives scrollBy(50, 0), and any bounds or target on the same update are
        // ignored.
        if ($this$toCameraFactory.getScrollByX() != null || $this$toCameraFactory.getScrollByY() != null) {
            Float scrollByX = $this$toCameraFactory.getScrollByX();
            float x = scrollByX != null ? scrollByX : 0.0F;

            Float scrollByY = $this$toCameraFactory.getScrollByY();
            float y = scrollByY != null ? scrollByY : 0.0F;

            out = CameraUpdateFactory.scrollBy(x, y);
        } else if ($this$toCameraFactory.getBounds() != null) {
            LatLngBounds2 bounds = $this$toCameraFactory.getBounds();

            LatLngBounds latLngBounds = toLatLngBounds(bounds);
            Padding padding = $this$toCameraFactory.getPadding();
            int maxPadding;
            // newLatLngBounds takes a single uniform padding, so the largest side is used for all
            // four. Left 10, right 20, top 5 and bottom 40 give 40 on every side.
            if (padding != null) {
                maxPadding = getMaxPadding(padding);
            } else {
                maxPadding = 0;
            }

            out = CameraUpdateFactory.newLatLngBounds(latLngBounds, maxPadding);
        } else if ($this$toCameraFactory.getZoom() != null && $this$toCameraFactory.getLatLng() != null) {
            LatLng2 latLng = $this$toCameraFactory.getLatLng();

            LatLng target = toLatLng(latLng);
            Float zoom = $this$toCameraFactory.getZoom();

            // zoom is non-null here because the branch condition checked it, so unboxing it cannot
            // fail.
            out = CameraUpdateFactory.newLatLngZoom(target, zoom);
        } else if ($this$toCameraFactory.getLatLng() != null) {
            LatLng2 latLng = $this$toCameraFactory.getLatLng();

            out = CameraUpdateFactory.newLatLng(toLatLng(latLng));
        }

        return out;
    }

    /**
     * A null callback maps to null, so the SDK receives no callback. Otherwise each SDK event is
     * forwarded one to one.
     */
    public static final GoogleMap.CancelableCallback toCancelableCallback(final MapAnimationCallback $this$toCancelableCallback) {
        GoogleMap.CancelableCallback callback;
        if ($this$toCancelableCallback != null) {
            callback = new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    $this$toCancelableCallback.onFinish();
                }

                @Override
                public void onCancel() {
                    $this$toCancelableCallback.onCancel();
                }
            };
        } else {
            callback = null;
        }

        return callback;
    }

    /**
     * The three enum constants map one to one. The default branch only throws for a constant
     * outside these three, and a null receiver makes the switch throw NullPointerException.
     */
    public static final Cap toCap(LineCap $this$toCap) {
        Cap cap;
        switch ($this$toCap) {
            case BUTT:
                cap = new ButtCap();
                break;
            case ROUND:
                cap = new RoundCap();
                break;
            case SQUARE:
                cap = new SquareCap();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return cap;
    }

    /**
     * Each length is multiplied by scale. A dash of 4 with scale 2.5 becomes a 10 px Dash. An
     * empty array gives an empty list, and any other subtype throws.
     */
    public static final List<PatternItem> toDashPatternList(LineDashElement[] $this$toDashPatternList, float scale) {
        // The list is pre-sized to the input length because every element yields exactly one item.
        List<PatternItem> patternItems = new ArrayList<>($this$toDashPatternList.length);

        for (LineDashElement element : $this$toDashPatternList) {
            PatternItem item;
            if (element instanceof LineDashElement.Gap) {
                item = new Gap(((LineDashElement.Gap) element).getValue() * scale);
            } else {
                if (!(element instanceof LineDashElement.Dash)) {
                    throw new NoWhenBranchMatchedException();
                }

                item = new Dash(((LineDashElement.Dash) element).getValue() * scale);
            }
            patternItems.add(item);
        }

        return patternItems;
    }

    public static final int getMaxPadding(Padding $this$maxPadding) {
        // Returns the largest of the four sides. Left 8, right 12, top 4 and bottom 0 give 12.
        return Math.max(Math.max($this$maxPadding.getLeft(), $this$maxPadding.getRight()), Math.max($this$maxPadding.getTop(), $this$maxPadding.getBottom()));
    }

    public static final LatLng toLatLng(LatLng2 $this$toLatLng) {
        return new LatLng($this$toLatLng.getLatitude(), $this$toLatLng.getLongitude());
    }

    public static final LatLng2 toLatLng(LatLng $this$toLatLng) {
        return new LatLng2($this$toLatLng.latitude, $this$toLatLng.longitude);
    }

    public static final LatLngBounds toLatLngBounds(LatLngBounds2 $this$toLatLngBounds) {
        // Southwest and northeast are passed in the order the SDK constructor expects. That
        // constructor rejects bounds whose southwest latitude is above the northeast latitude.
        return new LatLngBounds(toLatLng($this$toLatLngBounds.getSouthwest()), toLatLng($this$toLatLngBounds.getNortheast()));
    }

    /**
     * Uses the same mapping as toCap, but for Canvas drawing with Paint.
     */
    public static final Paint.Cap toPaintCap(LineCap $this$toPaintCap) {
        Paint.Cap cap;
        switch ($this$toPaintCap) {
            case BUTT:
                cap = Paint.Cap.BUTT;
                break;
            case ROUND:
                cap = Paint.Cap.ROUND;
                break;
            case SQUARE:
                cap = Paint.Cap.SQUARE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return cap;
    }

    /**
     * Five registrations, each pairing an overlay model class and ContextHolder with a new handler
     * instance.
     */
    public static final void initializeGoogleMap(MapAttachmentRegistry $this$initializeGoogleMap) {
        $this$initializeGoogleMap.setAttachmentHandler(
                MapOverlay.class,
                ContextHolder.class,
                new handlers.SymbolLayerHelper()
        );
        $this$initializeGoogleMap.setAttachmentHandler(
                LineOptions2.class,
                ContextHolder.class,
                new handlers.ConfigUseCase()
        );
        $this$initializeGoogleMap.setAttachmentHandler(
                MapPolygon.class,
                ContextHolder.class,
                new handlers.DensityHelperHandler()
        );
        $this$initializeGoogleMap.setAttachmentHandler(
                MapOverlayAttachable.class,
                ContextHolder.class,
                new handlers.AdRequest()
        );
        $this$initializeGoogleMap.setAttachmentHandler(
                MapCircle.class,
                ContextHolder.class,
                new handlers.NpsDialogViewModel()
        );

    }
}
