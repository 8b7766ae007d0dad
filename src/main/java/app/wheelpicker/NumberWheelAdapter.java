/*
 * Supplies a wheel picker's items from a list of integers. getSize and the index bounds follow the
 * list, getValue turns an index into display text through NumberFormatter.toPersianDigits, and
 * getPosition turns text back into an index. The list sits in a public mutable field, so
 * reassigning it changes what every later call returns.
 */
package app.wheelpicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.util.NumberFormatter;

import java.util.List;

public final class NumberWheelAdapter extends ConfigUseCase {


    @NonNull
    public List<Integer> numberValue;

    public NumberWheelAdapter(@NonNull List<Integer> numberValue) {
        super();
        Intrinsics.checkParameterIsNotNull(numberValue, "numberValue");
        this.numberValue = numberValue;
    }

    public final int getMinIndex() {
        return 0;
    }

    public final int getMaxIndex() {
        // An empty list gives -1, which is below getMinIndex.
        return this.getSize() - 1;
    }

    @Override
    public int getSize() {
        return this.numberValue.size();
    }

    // Out-of-range indexes wrap around once to the other end of the list.
    @Override
    @NonNull
    public String getValue(int index) {
        if (index >= getMinIndex() && index <= getMaxIndex()) {
            return NumberFormatter.toPersianDigits(String.valueOf(this.numberValue.get(index).intValue()));
        } else if (index <= getMaxIndex()) {
            // Negative index: with 5 items, -1 reads item 4, while -6 would read index -1 and
            // throw IndexOutOfBoundsException.
            return NumberFormatter.toPersianDigits(String.valueOf(this.numberValue.get(index + getSize()).intValue()));
        } else {
            return index >= getMinIndex() ? NumberFormatter.toPersianDigits(String.valueOf(this.numberValue.get(index - getSize()).intValue())) : "";
        }
    }

    @Override
    public int getPosition(@NonNull String vale) {
        Intrinsics.checkParameterIsNotNull(vale, "vale");
        // parseInt throws NumberFormatException on text that is not an integer; a number not in
        // the list gives indexOf -1, which clamp raises to 0, the first item.
        return MathUtils.clamp(this.numberValue.indexOf(Integer.parseInt(vale)), this.getMinIndex(), this.getMaxIndex());
    }

    @Override
    @Nullable
    public String getTextWithMaximumLength() {
        // Uses the numerically largest value as sample text, e.g. "120" from [5, 30, 120]; this
        // text is not passed through NumberFormatter.
        return String.valueOf(CollectionsKt.max(this.numberValue));
    }


    @NonNull
    public final List<Integer> getNumberValue() {
        return this.numberValue;
    }

    public final void setNumberValue(@NonNull List<Integer> value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.numberValue = value;
    }
}
