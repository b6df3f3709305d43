// Stand-in: font.FontWeight is androidx.compose.ui.text.font.FontWeight.Companion (lower-case members).
package font;

public final class FontWeight {
    private FontWeight() {}
    /**
     * Static fields here, unlike the library's Companion getters.
     */
    public static final androidx.compose.ui.text.font.FontWeight medium = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
    public static final androidx.compose.ui.text.font.FontWeight semiBold = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
}
