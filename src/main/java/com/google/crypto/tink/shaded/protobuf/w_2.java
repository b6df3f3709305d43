/*
 * Declares an abstract RandomAccess base that extends b_2 and implements X_2, leaving f and g,
 * each taking an int, to subclasses.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.util.RandomAccess;

public abstract class w_2 extends b_2 implements RandomAccess, X_2 {
    public abstract void f(int capacity);

    public abstract void g(int index);
}
