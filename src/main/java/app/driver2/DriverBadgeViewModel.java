/*
 * Exposes a driver's earned badge to the UI through two injected collaborators. Reads go to the
 * EarnedBadgeReader and marking goes to the BadgeSeenMarker, with no caching or state of its own
 * in between. Both are fixed at construction, so every call goes straight to the same instances.
 */
package app.driver2;

import app.badge2.BadgeSeenMarker;
import app.badge2.EarnedBadgeReader;

import app.coroutines.CoroutineDispatcherProvider;

import app.dto.EarnedBadge;

import app.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class DriverBadgeViewModel extends BaseViewModel<Unit> {
   public final EarnedBadgeReader getDriverEarnedBadgeUseCase;
   public final BadgeSeenMarker markDriverEarnedBadgeAsSeenUseCase;

   /**
    * Fetches the badge on each call rather than holding a copy, so callers always see whatever the
    * reader currently returns.
    */
   public final EarnedBadge getDriverEarnedBadge() {
      return this.getDriverEarnedBadgeUseCase.getEarnedBadge();
   }

   /**
    * Rejects a null badge before delegating, so the marker never receives null.
    */
   public final void markBadgeAsSeen(EarnedBadge badge) {
      Intrinsics.checkParameterIsNotNull(badge, "badge");
      this.markDriverEarnedBadgeAsSeenUseCase.markBadgeAsSeen(badge);
   }

   public DriverBadgeViewModel(EarnedBadgeReader getDriverEarnedBadgeUseCase, BadgeSeenMarker markDriverEarnedBadgeAsSeen, CoroutineDispatcherProvider coroutineDispatcherProvider) {
      // Hands Unit as the base class's state value, because this view model has no state of its
      // own to publish.
      super(Unit.INSTANCE, coroutineDispatcherProvider, false);
      Intrinsics.checkParameterIsNotNull(getDriverEarnedBadgeUseCase, "getDriverEarnedBadgeUseCase");
      Intrinsics.checkParameterIsNotNull(markDriverEarnedBadgeAsSeen, "markDriverEarnedBadgeAsSeen");
      Intrinsics.checkParameterIsNotNull(coroutineDispatcherProvider, "coroutineDispatcherProvider");
      this.getDriverEarnedBadgeUseCase = getDriverEarnedBadgeUseCase;
      this.markDriverEarnedBadgeAsSeenUseCase = markDriverEarnedBadgeAsSeen;
   }
}
