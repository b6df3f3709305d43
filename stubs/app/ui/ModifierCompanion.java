// Stand-in: app.ui.ModifierCompanion is androidx.compose.ui.Modifier.Companion (INSTANCE / instance = the companion object).
package app.ui;

public final class ModifierCompanion {
    private ModifierCompanion() {}
    public static final androidx.compose.ui.Modifier.Companion INSTANCE = androidx.compose.ui.Modifier.Companion;
    public static final androidx.compose.ui.Modifier.Companion instance = androidx.compose.ui.Modifier.Companion;
}
