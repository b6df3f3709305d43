package app.util.pool;

public abstract class ThreadLocalPool {

    public static final int size;

    static {
        // size is always 0.
        size = 0;
        // the array is built and not kept
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal();
        }
    }
}
