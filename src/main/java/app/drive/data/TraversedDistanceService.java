package app.drive.data;

import app.dto.TraversedDistanceDto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.entity.CompetitorTraversedDistance;
import taxi.tap30.driver.core.entity.TraversedDistanceConfig;

public interface TraversedDistanceService {
    Object getTraversedDistance(Continuation<? super TraversedDistanceDto> $completion);

    Object submitTraversedDistance(CompetitorTraversedDistance req, Continuation<? super Unit> $completion);

    Object getConfig(Continuation<? super TraversedDistanceConfig> $completion);

    /**
     * Config is read by a suspending call but updated synchronously; updateConfig returns nothing
     * to await.
     */
    void updateConfig(TraversedDistanceConfig config);
}
