package app.expense.ui;

/**
 * Two shared e0.b_2 values, one for the close icon button and one for the listening voice state.
 */
public abstract class SpecPairHolder {
    public static final e0.b_2 spec1 = new e0.b_2(ScreenContent2.CLOSE_ICON_BUTTON, false, 1593163101);
    public static final e0.b_2 spec2 = new e0.b_2(VoiceState.LISTENING, false, 1289808732);
}
