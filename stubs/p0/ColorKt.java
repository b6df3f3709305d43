// Stand-in: p0.ColorKt is androidx.compose.ui.graphics.ColorKt on packed longs: d = Color(argb: Long), c = Color(argb: Int).
package p0;

public final class ColorKt {
    private ColorKt() {}

    /** Color(argb: Long) */
    public static long d(long argb) { return app.graphics.ColorFactory.fromArgb(argb); }

    /** Color(argb: Int) */
    public static long c(int argb) { return app.graphics.ColorFactory.fromArgbInt(argb); }
}
