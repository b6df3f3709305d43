package app.ui.session;

import androidx.lifecycle.LifecycleOwner;

/**
 * Extends LifecycleOwner and adds read access to a Session through getSnapshot.
 */
public interface ViewSessionOwner extends LifecycleOwner
{
    Session getSnapshot();
}
