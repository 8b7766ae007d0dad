/*
 * Supplies a wheel picker's items from a list of strings. getSize and the index bounds follow the
 * list, getValue returns the item at an index, and getPosition finds an item's index. The list
 * sits in a public mutable field, so reassigning it changes what every later call returns.
 */
package app.wheelpicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class StringWheelAdapter extends ConfigUseCase {

    @NonNull
    public List<String> stringValue;

    public StringWheelAdapter(@NonNull List<String> stringValue) {
        super();
        Intrinsics.checkParameterIsNotNull(stringValue, "stringValue");
        this.stringValue = stringValue;
    }

    public final int getMinIndex() {
        return 0;
    }

    public final int getMaxIndex() {
        return getSize() - 1;
    }

    @Override
    public int getSize() {
        return stringValue.size();
    }

    // Out-of-range indexes wrap around once to the other end of the list.
    @Override
    @NonNull
    public String getValue(int index) {
        if (index >= getMinIndex() && index <= getMaxIndex()) {
            return this.stringValue.get(index);
        } else if (index <= getMaxIndex()) {
            // Negative index: with 3 items, -1 reads item 2, while -4 would read index -1 and
            // throw IndexOutOfBoundsException.
            return this.stringValue.get(index + getSize());
        } else {
            // Past the end: with 3 items, index 3 reads item 0.
            return index >= getMinIndex() ? this.stringValue.get(index - getSize()) : "";
        }
    }

    @Override
    public int getPosition(@NonNull String vale) {
        Intrinsics.checkParameterIsNotNull(vale, "vale");
        // Matching uses equals on the whole string; a value not found gives -1, which clamp raises
        // to 0, the first item, and an empty list also yields 0.
        return MathUtils.clamp(this.stringValue.indexOf(vale), this.getMinIndex(), this.getMaxIndex());
    }

    @Override
    @Nullable
    public String getTextWithMaximumLength() {
        // One pass finds the longest string; an empty list ends with "" and a single item is
        // returned as is.
        Iterator<String> iterator = this.stringValue.iterator();
        String longest;
        String first;
        if (!iterator.hasNext()) {
            longest = null;
        } else {
            first = iterator.next();
            if (!iterator.hasNext()) {
                longest = first;
            } else {
                String candidate = first;
                int maxLength = first.length();
                do {
                    String next = iterator.next();
                    int length = next.length();
                    // The strict comparison keeps the earlier item on a tie, e.g. ["ab", "cd",
                    // "e"] gives "ab".
                    if (maxLength < length) {
                        maxLength = length;
                        candidate = next;
                    }
                } while (iterator.hasNext());

                longest = candidate;
            }
        }
        return longest != null ? longest : "";
    }


    @NonNull
    public final List<String> getStringValue() {
        return this.stringValue;
    }

    public final void setStringValue(@NonNull List<String> value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.stringValue = value;
    }
}
