// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves.
package com.rd.draw.data;

public enum Orientation {HORIZONTAL, VERTICAL}
