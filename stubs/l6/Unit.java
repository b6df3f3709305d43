// Stand-in: l6.Unit holds kotlin.Unit.INSTANCE (fields INSTANCE and a).
package l6;

public final class Unit {
    private Unit() {
    }

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
