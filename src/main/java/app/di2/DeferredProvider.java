/*
 * A Provider whose real delegate can arrive after construction. get forwards to whatever delegate
 * holds at that moment. addListener notifies a listener at once when a delegate is set, or chains
 * it onto listeners while delegate is still the shared uninitialized sentinel.
 */
package app.di2;

import app.di.ListenerSet;
import app.inject.Provider;
import app.inject.ProviderListener;

public final class DeferredProvider implements Provider {

    public static final ListenerSet initialListeners = new ListenerSet(6);
    public static final UninitializedProvider uninitialized = new UninitializedProvider(1);
    public ProviderListener listeners;
    /**
     * Volatile so the unlocked read in addListener sees a delegate written by another thread.
     */
    public volatile Provider delegate;

    public DeferredProvider(ListenerSet initial, Provider delegate) {
        listeners = initial;
        this.delegate = delegate;
    }

    public final void addListener(ProviderListener listener) {
        Provider provider = delegate;
        if (provider != uninitialized) {
            listener.onProvided(provider);
            return;
        }
        Provider provider2;
        Provider current;
        synchronized (this) {
            // Re-read under the lock, because delegate may have been set between the unlocked
            // check and entering this block.
            provider2 = delegate;
            if (provider2 != uninitialized) {
                current = provider2;
            } else {
                // No provider yet: chain the listener so it is notified later
                ProviderListener oldListeners = listeners;
                listeners = new ListenerChain(oldListeners, 0, listener);
                current = null;
            }
        }
        // The listener is called after the lock is released, so its callback never runs while this
        // object's monitor is held.
        if (current != null) {
            listener.onProvided(provider2);
        }
    }

    @Override
    public final Object get() {
        return delegate.get();
    }
}
