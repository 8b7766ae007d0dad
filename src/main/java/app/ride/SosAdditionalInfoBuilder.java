/*
 * Assembles SosAdditionalInfo for a drive from three sources: the current user from the session
 * store, the SOS settings from the app state repository, and the drive's rides. Phones and ride
 * ids are built by separate passes over the same ride list, so the two lists line up by index.
 */
package app.ride;

import kotlin.jvm.internal.Intrinsics;

import app.drive.data.AppStateRepository;

import app.drive.data.UserSessionStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import taxi.tap30.driver.core.entity.Drive;
import taxi.tap30.driver.core.entity.Profile;
import taxi.tap30.driver.core.entity.Ride;
import taxi.tap30.driver.core.entity.RideId;
import taxi.tap30.driver.core.entity.SosAdditionalInfo;
import taxi.tap30.driver.core.entity.SosData;
import taxi.tap30.driver.core.entity.User;

public final class SosAdditionalInfoBuilder {
    public final AppStateRepository appRepository;
    public final UserSessionStore userRepository;

    public SosAdditionalInfoBuilder(AppStateRepository appRepository, UserSessionStore userRepository) {
        Intrinsics.checkParameterIsNotNull(appRepository, "appRepository");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        this.appRepository = appRepository;
        this.userRepository = userRepository;
    }

    /**
     * User and SOS data are fetched on each call rather than kept. A user without a profile yields
     * a null driver phone number in the result.
     */
    public final SosAdditionalInfo execute(Drive input) {
        Intrinsics.checkParameterIsNotNull(input, "input");
        User user = this.userRepository.getUser();
        SosData sosData = this.appRepository.getSosData();
        Profile profile = user.getProfile();
        return new SosAdditionalInfo(sosData.getEnabled(), sosData.getDialogText(), sosData.getNumbers(), PassengerPhoneMapper.toPassengerPhones(input.getRides()), profile != null ? profile.getPhoneNumber() : null, toRideIds(input.getRides()));
    }

    /**
     * Each ride's RideId, in order. An empty list gives an empty result.
     */
    public final List<RideId> toRideIds(List<Ride> list) {
        List rideIds = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            rideIds.add(((Ride) it.next()).getId());
        }
        return rideIds;
    }
}
