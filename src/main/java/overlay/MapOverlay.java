/*
 * Describes a set of markers that share one icon, keeps their state in fields, and forwards each
 * setter to the delegate from DelegatedAttachment when one is set. The icon is rendered once from
 * a vector drawable at construction, and a later setIcon replaces that bitmap. Defaults are alpha
 * 1, bottom anchor and visible; z-index and rotation stay null until set.
 */
package overlay;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;

import app.util.DimensionUtils;
import cartography.Anchor;
import cartography.Attachment;
import cartography.LatLng2;

import java.util.List;

/**
 * Marker icons at the given positions. Changes made while attached reach the map's drawing
 * through the delegate.
 */
public final class MapOverlay extends Attachment.DelegatedAttachment<MarkerProperties> implements MarkerProperties {
    private List<LatLng2> markers;
    private Bitmap icon;
    private float alpha = 1f;
    private Float zIndex;
    private Anchor anchor = Anchor.ANCHOR_BOTTOM;
    private boolean visible = true;
    /**
     * Rotation is a nullable Float, so a new overlay reports null here rather than 0.
     */
    private Float rotation;

    /**
     * Converts the drawable resource to a bitmap immediately through DimensionUtils. The Context
     * is used only here and is not stored in the object.
     */
    public MapOverlay(Context context, @DrawableRes int resId, List<LatLng2> markers) {
        this.icon = DimensionUtils.getBitmapFromVectorDrawable(context, resId);
        this.markers = markers;
    }

    @Override
    public List<LatLng2> getMarkers() {
        return markers;
    }

    @Override
    public void setMarkers(List<LatLng2> markers) {
        // The list reference is stored and forwarded as is. Later edits to the caller's list
        // change what getMarkers returns, without any call to the delegate.
        this.markers = markers;
        if (getDelegate() != null) getDelegate().setMarkers(markers);
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        if (getDelegate() != null) getDelegate().setAlpha(alpha);
    }

    @Override
    public Float getZIndex() {
        return zIndex;
    }

    @Override
    public void setZIndex(Float zIndex) {
        this.zIndex = zIndex;
        if (getDelegate() != null) getDelegate().setZIndex(zIndex);
    }

    @Override
    public Anchor getAnchor() {
        return anchor;
    }

    @Override
    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
        if (getDelegate() != null) getDelegate().setAnchor(anchor);
    }

    @Override
    public boolean getVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (getDelegate() != null) getDelegate().setVisible(visible);
    }

    @Override
    public Float getRotation() {
        return rotation;
    }

    @Override
    public void setRotation(Float rotation) {
        this.rotation = rotation;
        if (getDelegate() != null) getDelegate().setRotation(rotation);
    }

    @Override
    public Bitmap getIcon() {
        return icon;
    }

    @Override
    public void setIcon(Bitmap icon) {
        this.icon = icon;
        if (getDelegate() != null) getDelegate().setIcon(icon);
    }
}
