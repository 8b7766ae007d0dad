// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves.
// The state of a dot indicator: sizes in pixels, count and selection.
package com.rd.draw.data;

import com.rd.animation.type.AnimationType;

public class Indicator {
    int height;
    int width;
    int radius;
    int padding;
    int paddingLeft;
    int paddingTop;
    int stroke;
    int count;
    int selectedPosition;
    int selectedColor = 0xFFFFFFFF;
    int unselectedColor = 0x88FFFFFF;
    Orientation orientation = Orientation.HORIZONTAL;
    AnimationType animationType = AnimationType.NONE;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getRadius() {
        return radius;
    }

    public int getPadding() {
        return padding;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getStroke() {
        return stroke;
    }

    public int getCount() {
        return count;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public AnimationType getAnimationType() {
        return animationType;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setStroke(int stroke) {
        this.stroke = stroke;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
