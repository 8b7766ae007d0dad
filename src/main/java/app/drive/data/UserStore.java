package app.drive.data;

import taxi.tap30.driver.core.entity.User;

public interface UserStore {
    XNG.XTU_2<User> getUser();
    /**
     * setUser takes the whole updated User, not a partial change.
     */
    void setUser(User updatedUser);
}
