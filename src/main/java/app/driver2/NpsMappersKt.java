/*
 * Maps a rating DTO to DriverNps, copying average score and score color and passing null as the
 * third argument.
 */
package app.driver2;

import app.dto.DriverRatingDto;

import kotlin.jvm.internal.Intrinsics;

public final class NpsMappersKt {
   public static final DriverNps toDriveNps(DriverRatingDto $this$toDriveNps) {
      Intrinsics.checkParameterIsNotNull($this$toDriveNps, "$this$toDriveNps");
      return new DriverNps($this$toDriveNps.getAverageScore(), $this$toDriveNps.getScoreColor(), null);
   }
}
