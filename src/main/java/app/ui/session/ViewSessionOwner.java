package app.ui.session;

import androidx.lifecycle.v_2;

/**
 * Extends v_2 and adds read access to a Session through getSnapshot.
 */
public interface ViewSessionOwner extends v_2
{
    Session getSnapshot();
}
