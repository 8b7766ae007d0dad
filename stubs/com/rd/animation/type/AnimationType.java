// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves.
package com.rd.animation.type;

public enum AnimationType {NONE, DROP}
