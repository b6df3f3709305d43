package app.expense.ui;

import app.composable.ComposableLambda;

/**
 * Holds shared composable lambdas for body, caption, label and title text, each created once when
 * the class loads.
 */
public abstract class TextStyles {

    public static final ComposableLambda BodyStyle;
    public static final ComposableLambda CaptionStyle;
    public static final ComposableLambda LabelStyle;
    public static final ComposableLambda TitleStyle;

    static {
        StyleContent body = StyleContent.BODY;
        // Each lambda gets its own fixed key; reusing one key for two styles could make them
        // indistinguishable.
        BodyStyle = new ComposableLambda(body, false, 1768585370);
        StyleContent caption = StyleContent.CAPTION;
        CaptionStyle = new ComposableLambda(caption, false, -1361205733);
        TextStyleContent label = TextStyleContent.LABEL;
        LabelStyle = new ComposableLambda(label, false, 1764744864);
        TextStyleContent title = TextStyleContent.TITLE;
        TitleStyle = new ComposableLambda(title, false, -787427387);
    }
}
