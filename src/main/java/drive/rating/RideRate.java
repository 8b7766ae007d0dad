/*
 * Wraps an int rating, and its instance methods delegate to static helpers that take the raw int,
 * so the same equality, hashing and text also work on unboxed values.
 */
package drive.rating;

/* Boxed form of an inline value class wrapping a ride rating. */
public final class RideRate {
    public final int value;

    public static final RideRate box_impl(int i) {
        return new RideRate(i);
    }

    public RideRate(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.value);
    }

    @Override
    public String toString() {
        return toString_impl(this.value);
    }

    public final int unbox_impl() {
        return this.value;
    }

    /**
     * Identity, because the raw int is itself the unboxed form.
     */
    public static int constructor_impl(int value) {
        return value;
    }

    public static int hashCode_impl(int value) {
        // Equal to the value itself, so RideRate(4) hashes to 4.
        return Integer.hashCode(value);
    }

    public static String toString_impl(int value) {
        return "RideRate(value=" + value + ")";
    }

    public static final boolean equals_impl0(int first, int second) {
        return first == second;
    }

    public static boolean equals_impl(int value, Object other) {
        // Only another RideRate with the same int counts as equal, so a plain Integer 4 does not
        // equal RideRate(4).
        return (other instanceof RideRate) && value == ((RideRate) other).unbox_impl();
    }
}
