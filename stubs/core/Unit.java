// Stand-in: core.Unit holds kotlin.Unit.INSTANCE (field INSTANCE).
package core;

public final class Unit {
    private Unit() {
    }

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
