package app.expense.ui;

/**
 * Holds the observer passed in at construction. The field is final, so it is never replaced.
 */
public final class SourceHolder {
    public final ReviewPromptObserver source;

    public SourceHolder(ReviewPromptObserver source) {
        this.source = source;
    }
}
