package initialdata;

import io.reactivex.Single;
import taxi.tap30.driver.core.entity.InitialData;

/**
 * Wraps the initial-data request, turning its failures into the errors the splash handles.
 */
public interface InitialDataProcessor {
    Single<InitialData> handle(Single<InitialData> source);
}
