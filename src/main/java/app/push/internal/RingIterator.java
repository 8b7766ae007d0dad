/*
 * Walks a RingBuffer's items in order from its read index, wrapping around the backing array.
 * Example: capacity 4, read index 3 and count 2 yields slots 3 then 0. Removal is unsupported.
 */
package app.push.internal;

import java.util.Iterator;

public final class RingIterator implements Iterator {
    public final RingBuffer array;
    public int position;

    public RingIterator(RingBuffer array) {
        this.array = array;
        position = 0;
    }

    @Override
    public final boolean hasNext() {
        return position < RingBuffer.countOf(array);
    }

    @Override
    public final Object next() {
        int index = (RingBuffer.readIndexOf(array) + position) % RingBuffer.elementsOf(array).length;
        Object obj = RingBuffer.elementsOf(array)[index];
        position++;
        return obj;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
