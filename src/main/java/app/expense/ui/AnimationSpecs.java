package app.expense.ui;

/**
 * Five shared e0.b_2 values for calculator, tag, add-tag, no-more-tags and default icon content,
 * each created once at class load.
 */
public abstract class AnimationSpecs {
    public static final e0.b_2 spec1 = new e0.b_2(ScreenContent2.CALCULATOR_ICON, false, 310340352);
    public static final e0.b_2 spec2 = new e0.b_2(ScreenContent2.TAG_ICON, false, -866445252);
    public static final e0.b_2 spec3 = new e0.b_2(ScreenContent2.ADD_TAG_BUTTON, false, -248832361);
    public static final e0.b_2 spec4 = new e0.b_2(ScreenContent2.NO_MORE_TAGS_NOTICE, false, -2947866);
    public static final e0.b_2 spec5 = new e0.b_2(ScreenContent2.DEFAULT_ICON, false, 1194180157);
}
