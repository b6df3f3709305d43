// Stand-in: l6.EmptyResult holds kotlin.Unit.INSTANCE (the Unit result of a Room write callable).
package l6;

public final class EmptyResult {
    private EmptyResult() {
    }

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
