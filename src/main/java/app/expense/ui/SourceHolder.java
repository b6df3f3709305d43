package app.expense.ui;

/**
 * Holds the observer passed in at construction. The field is final, so it is never replaced.
 * As the install-state listener of a flexible update it flags the observer once the update has
 * downloaded, so the app can offer a restart.
 */
public final class SourceHolder implements com.google.android.play.core.install.InstallStateUpdatedListener {
    public final ReviewPromptObserver source;

    public SourceHolder(ReviewPromptObserver source) {
        this.source = source;
    }

    @Override
    public void onStateUpdate(com.google.android.play.core.install.InstallState state) {
        if (state.installStatus() == com.google.android.play.core.install.model.InstallStatus.DOWNLOADED) {
            source.getState().setValue(true);
        }
    }
}
