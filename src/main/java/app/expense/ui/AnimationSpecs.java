/*
 * Creates five composable lambdas once, when the class loads, each wrapping one ScreenContent2
 * constant under its own fixed integer key.
 */
package app.expense.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
public abstract class AnimationSpecs {
    /**
     * Passing false builds these as untracked lambdas. Because the fields are static final, each
     * is built a single time and shared by every caller.
     */
    public static final ComposableLambda spec1 = ComposableLambdaKt.composableLambdaInstance(310340352, false, ScreenContent2.CALCULATOR_ICON);
    public static final ComposableLambda spec2 = ComposableLambdaKt.composableLambdaInstance(-866445252, false, ScreenContent2.TAG_ICON);
    public static final ComposableLambda spec3 = ComposableLambdaKt.composableLambdaInstance(-248832361, false, ScreenContent2.ADD_TAG_BUTTON);
    public static final ComposableLambda spec4 = ComposableLambdaKt.composableLambdaInstance(-2947866, false, ScreenContent2.NO_MORE_TAGS_NOTICE);
    public static final ComposableLambda spec5 = ComposableLambdaKt.composableLambdaInstance(1194180157, false, ScreenContent2.DEFAULT_ICON);
}
