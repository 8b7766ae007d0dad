/*
 * Exposes a User as a kotlinx Flow and replaces it through a synchronous setter.
 */
package app.drive.data;

import taxi.tap30.driver.core.entity.User;
import kotlinx.coroutines.flow.Flow;

public interface UserStore {
    Flow<User> getUser();
    void setUser(User updatedUser);
}
