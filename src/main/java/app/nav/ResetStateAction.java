/*
 * Callback that resets the isPromptPending and shouldPrompt flags, with two behaviors chosen by
 * the case number given at construction.
 */
package app.nav;

import androidx.compose.runtime.MutableState;

import app.di.ChimePlayer;

import p6.NamedThread;

import z6.Callback;

import l6.Unit;

public final class ResetStateAction implements Callback {
    public final boolean $enablePlaySound;
    public final MutableState $isPromptPending$delegate;
    public final MutableState $shouldPrompt$delegate;
    public final int $r8$classId;

    public ResetStateAction(boolean enablePlaySound, MutableState isPromptPending, MutableState shouldPrompt, int classId) {
        this.$r8$classId = classId;
        this.$enablePlaySound = enablePlaySound;
        this.$isPromptPending$delegate = isPromptPending;
        this.$shouldPrompt$delegate = shouldPrompt;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Case 0 clears both flags and, if enablePlaySound is true, plays the chime on its
                // own daemon thread named unlock-chime so the caller is not blocked while it
                // plays.
                this.$isPromptPending$delegate.setValue(Boolean.FALSE);
                this.$shouldPrompt$delegate.setValue(Boolean.FALSE);
                if (this.$enablePlaySound) {
                    ChimePlayer chimePlayer = new ChimePlayer(12);
                    Thread namedThread = new NamedThread(0, chimePlayer);
                    namedThread.setDaemon(true);
                    namedThread.setName("unlock-chime");
                    namedThread.start();
                }
                return Unit.INSTANCE;
            default:
                // Any other case clears only the pending flag; here the boolean decides whether
                // shouldPrompt is set back to true so the prompt is requested again.
                this.$isPromptPending$delegate.setValue(Boolean.FALSE);
                if (this.$enablePlaySound) {
                    this.$shouldPrompt$delegate.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
