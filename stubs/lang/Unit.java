// Stand-in: lang.Unit holds kotlin.Unit.INSTANCE (field INSTANCE).
package lang;

public final class Unit {
    private Unit() {
    }

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
