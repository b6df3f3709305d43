// Stand-in: material.Text is androidx.compose.material3.TextKt's Text(String, ...), the same compiled entry as
// app.compose.Text, whose static Text it inherits.
package material;

public final class Text extends app.compose.Text {
    private Text() {}
}
