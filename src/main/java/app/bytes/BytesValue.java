/*
 * Wraps a copied byte array so that equality and hash codes follow the array contents rather than
 * its identity, which lets equal byte sequences act as the same map key.
 */
package app.bytes;

import O3.h_2;

import java.util.Arrays;

public final class BytesValue {
    public final byte[] bytes;

    /**
     * Copies the first size bytes of data. A size larger than data.length makes arraycopy throw,
     * and a smaller size truncates the copy.
     */
    public BytesValue(int size, byte[] data) {
        bytes = new byte[size];
        System.arraycopy(data, 0, bytes, 0, size);
    }

    public static BytesValue copyOf(byte[] data) {
        if (data != null) {
            return new BytesValue(data.length, data);
        }
        throw new NullPointerException("data must be non-null");
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BytesValue)) {
            return false;
        }
        return Arrays.equals(((BytesValue) other).bytes, this.bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return "Bytes(" + h_2.C(this.bytes) + ")";
    }
}
