// Stand-in: l6.z_2 holds kotlin.Unit.INSTANCE (field a).
package l6;

public final class z_2 {
    private z_2() {
    }

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
