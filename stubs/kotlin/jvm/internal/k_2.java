// Stand-in: kotlin.jvm.internal.k_2 is kotlin.jvm.internal.FunctionReferenceImpl (base of function-reference objects); v is its bound receiver.
package kotlin.jvm.internal;

public class k_2 extends FunctionReferenceImpl {
    public k_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /** The bound receiver (CallableReference.receiver). */
    public final Object getV() {
        return this.receiver;
    }
}
