package app.expense.ui;

/**
 * A shared e0.b_2 for the idle voice state, created once when the class loads.
 */
public abstract class IdleVoiceSpecHolder {
    public static final e0.b_2 spec = new e0.b_2(VoiceState.IDLE, false, -1430597033);
}
