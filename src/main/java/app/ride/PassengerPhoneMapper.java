/*
 * Maps rides to their passenger phone numbers in the same order, one entry per ride; an empty list
 * gives an empty result.
 */
package app.ride;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import taxi.tap30.driver.core.entity.Ride;

public final class PassengerPhoneMapper {
    public static final List<String> toPassengerPhones(List<Ride> list) {
        List phoneNumbers = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            phoneNumbers.add(((Ride) it.next()).getPassengerPhoneNumber());
        }
        return phoneNumbers;
    }
}
