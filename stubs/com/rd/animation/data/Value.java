// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves.
// One frame of an indicator animation.
package com.rd.animation.data;

public interface Value {
}
