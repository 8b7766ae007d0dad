/*
 * Wraps an int ride identifier in its own serializable type, with equality, hash and text kept in
 * static helpers on the raw int that the instance methods call with the stored id. Two RideIds
 * with id 5 are equal and share Integer.hashCode(5), and new RideId(5).toString() gives
 * RideId(id=5).
 */
package taxi.tap30.driver.core.entity;

import java.io.Serializable;

public final class RideId implements Serializable {
    public final int id;

    public static final RideId box_impl(int id2) {
        return new RideId(id2);
    }

    public static int hashCode_impl(int $this) {
        return Integer.hashCode($this);
    }

    public static String toString_impl(int $this) {
        return "RideId(id=" + $this + ")";
    }

    public static boolean equals_impl(int $this, Object other) {
        // Only another RideId counts, so a DaltaTiaId with the same number is never equal.
        return (other instanceof RideId) && $this == ((RideId) other).unbox_impl();
    }

    public static int constructor_impl(int id2) {
        return id2;
    }

    /**
     * Compares two bare ids without creating wrapper objects.
     */
    public static final boolean equals_impl0(int p1, int p2) {
        return p1 == p2;
    }

    public final int getId() {
        return this.id;
    }

    public final int unbox_impl() {
        return this.id;
    }

    public RideId(int $this) {
        this.id = $this;
    }

    public boolean equals(Object obj) {
        return equals_impl(this.id, obj);
    }

    public int hashCode() {
        return hashCode_impl(this.id);
    }

    public String toString() {
        return toString_impl(this.id);
    }
}
