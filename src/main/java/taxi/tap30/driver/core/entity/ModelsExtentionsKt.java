/*
 * Computes the share of watched videos across a list of courses as a percentage. Passed videos and
 * total videos are each summed over all courses, then divided and scaled by 100. For courses of
 * 3/4 and 1/6 that gives 4/10*100 = 40.0, and an empty list yields 0/0, which is NaN.
 */
package taxi.tap30.driver.core.entity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ModelsExtentionsKt {
    public static final double totalScore(List<Course> $this$totalScore) {
        Intrinsics.checkParameterIsNotNull($this$totalScore, "$this$totalScore");
        List<Course> $this$sumByDouble$iv = $this$totalScore;
        double sum$iv = 0;
        for (Object element$iv : $this$sumByDouble$iv) {
            double it = (double) ((Course) element$iv).getPassedVideos();
            sum$iv += it;
        }
        double sumOfCompletedVideos = sum$iv;
        List<Course> $this$sumByDouble$iv2 = $this$totalScore;
        double sum$iv2 = 0;
        for (Object element$iv2 : $this$sumByDouble$iv2) {
            double it2 = (double) ((Course) element$iv2).getTotalVideos();
            sum$iv2 += it2;
        }
        double sumOfTotalVideos = sum$iv2;
        double d3 = 100;
        return (sumOfCompletedVideos / sumOfTotalVideos) * d3;
    }
}
