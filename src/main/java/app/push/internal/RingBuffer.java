/*
 * Fixed-capacity FIFO buffer over an array. add writes at writeIndex and remove reads at
 * readIndex, each advancing modulo the array length, while count tracks the number of stored
 * elements. isFull compares count with the capacity.
 */
package app.push.internal;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * Fixed size circular buffer with FIFO order
 */

public final class RingBuffer<E> extends AbstractCollection<E> {

    private Object[] elements;
    private int count;
    private int readIndex;
    private int writeIndex;

    public RingBuffer(int size) {
        elements = new Object[size];
        count = 0;
        readIndex = 0;
        writeIndex = 0;
    }

    /**
     * The static accessors return the live array and counters without copying, so iteration sees
     * the buffer's current state.
     */
    public static int countOf(RingBuffer buffer) {
        return buffer.count;
    }

    public static int readIndexOf(RingBuffer buffer) {
        return buffer.readIndex;
    }

    public static Object[] elementsOf(RingBuffer buffer) {
        return buffer.elements;
    }

    @Override
    public boolean add(E e) {
        elements[writeIndex] = e;
        // Wraps to the start of the array. For example, with capacity 3 the index goes 0, 1, 2, 0.
        writeIndex = (writeIndex + 1) % elements.length;
        count++;
        return true;
    }

    @SuppressWarnings("unchecked")
    public E remove() {
        // The slot is not cleared after reading, so the array still refers to removed elements
        // until they are overwritten.
        E value = (E) elements[readIndex];
        readIndex = (readIndex + 1) % elements.length;
        count--;
        return value;
    }

    @SuppressWarnings("unchecked")
    public E peek() {
        return (E) elements[readIndex];
    }

    @Override
    public Iterator<E> iterator() {
        return new RingIterator(this);
    }

    public int size() {
        return count;
    }

    public boolean isFull() {
        return count == elements.length;
    }
}
