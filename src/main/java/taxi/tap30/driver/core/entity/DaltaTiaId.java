/*
 * Wraps an int identifier in its own serializable type. Static helpers that take the raw int hold
 * the logic for equality, hashing and text. The instance methods pass the stored id to them, so
 * code holding only the bare number gets the same results: toString_impl(7) and new
 * DaltaTiaId(7).toString() both give DaltaTiaId(id=7). equals_impl0 compares two bare ids
 * directly.
 */
package taxi.tap30.driver.core.entity;

import java.io.Serializable;

public final class DaltaTiaId implements Serializable {
    public final int id;

    public static final DaltaTiaId box_impl(int id2) {
        return new DaltaTiaId(id2);
    }

    public static int hashCode_impl(int $this) {
        return Integer.hashCode($this);
    }

    public static String toString_impl(int $this) {
        return "DaltaTiaId(id=" + $this + ")";
    }

    public static boolean equals_impl(int $this, Object other) {
        // Only another DaltaTiaId counts, so a RideId with the same number is never equal.
        return (other instanceof DaltaTiaId) && $this == ((DaltaTiaId) other).unbox_impl();
    }

    public static int constructor_impl(int id2) {
        return id2;
    }

    public static final boolean equals_impl0(int p1, int p2) {
        return p1 == p2;
    }

    public final int getId() {
        return this.id;
    }

    public final int unbox_impl() {
        return this.id;
    }

    public DaltaTiaId(int $this) {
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
