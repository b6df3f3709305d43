/*
 * Declares a raw List subtype marked RandomAccess that adds h, which takes an int and returns
 * another y_2.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.util.List;
import java.util.RandomAccess;

public interface y_2 extends List, RandomAccess {
    y_2 h(int capacity);
}
