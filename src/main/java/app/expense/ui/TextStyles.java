/*
 * Builds four shared ComposableLambda instances once in the static initializer, two from
 * StyleContent values and two from TextStyleContent values, each under its own fixed integer key.
 */
package app.expense.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class TextStyles {

    public static final ComposableLambda BodyStyle;
    public static final ComposableLambda CaptionStyle;
    public static final ComposableLambda LabelStyle;
    public static final ComposableLambda TitleStyle;

    static {
        StyleContent body = StyleContent.BODY;
        BodyStyle = ComposableLambdaKt.composableLambdaInstance(1768585370, false, body);
        StyleContent caption = StyleContent.CAPTION;
        CaptionStyle = ComposableLambdaKt.composableLambdaInstance(-1361205733, false, caption);
        // This LabelStyle comes from TextStyleContent.LABEL, not from StyleContent.DEFAULT_LABEL
        // as DefaultTextStyle.LabelStyle does, so the two fields of the same name are separate
        // instances.
        TextStyleContent label = TextStyleContent.LABEL;
        LabelStyle = ComposableLambdaKt.composableLambdaInstance(1764744864, false, label);
        TextStyleContent title = TextStyleContent.TITLE;
        TitleStyle = ComposableLambdaKt.composableLambdaInstance(-787427387, false, title);
    }
}
