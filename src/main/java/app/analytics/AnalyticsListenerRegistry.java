package app.analytics;

import settings.SettingsCache;

import util.Checks;

import events.AnalyticsBlocklist;
import events.ListenerEvent;

import callbacks.ListenerCallback;

import queue.TaskQueue;

import com.google.android.gms.internal.measurement.J1;

import handles.ListenerHandle;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the listener registered for each event origin name.
 */
public final class AnalyticsListenerRegistry implements AnalyticsEventSink {
    /**
     * Published with volatile so a reference written by one thread is seen whole by others;
     * nothing in this class assigns it.
     */
    public static volatile AnalyticsListenerRegistry instance;

    public final TaskQueue service;
    public final ConcurrentHashMap<String, Object> listeners;

    /**
     * Constructs a new Listener registry.
     *
     * @param service The service that the created listeners are registered with.
     */
    public AnalyticsListenerRegistry(TaskQueue service) {
        Checks.checkNotNull(service);
        this.service = service;
        listeners = new ConcurrentHashMap<>();
    }

    /**
     * Creates a new listener and returns the handle.
     *
     * @param eventName The name of the event to listen for.
     * @param listener  The callback associated with this listener.
     * @return The handle of the created listener, or null if the name is blocked,
     * already has a listener or is not supported.
     */
    public final ListenerHandle createListener(String eventName, ListenerCallback listener) {
        if (AnalyticsBlocklist.blockedNames.contains(eventName)) return null;

        Object listenerHandler = null;
        // A name that already maps to a non-null listener gets null back, so each origin holds at
        // most one listener. The empty name skips this check.
        if (!(eventName.isEmpty()) && listeners.containsKey(eventName) && listeners.get(eventName) != null) {
            return null;
        }
        // Only "fiam" and "clx" produce a listener; any other unblocked name falls through and
        // returns null without touching the map.
        if ("fiam".equals(eventName)) {
            // Wraps the callback and registers it with the service.
            J1 fiamListener = new J1();
            fiamListener.w = listener;
            ListenerEvent fiamEvent = new ListenerEvent(0, fiamListener);
            service.enqueue(fiamEvent);
            // Set after the event is enqueued, so anything that runs the event before this line
            // sees a null set.
            fiamListener.v = new HashSet<>();

            listenerHandler = fiamListener;
        } else if ("clx".equals(eventName)) {
            // Wraps the callback and registers it with the service.
            SettingsCache connectorListener = new SettingsCache(5, false);
            connectorListener.callback = listener;
            ListenerEvent connectorEvent = new ListenerEvent(1, connectorListener);
            service.enqueue(connectorEvent);

            listenerHandler = connectorListener;
        }

        // Recorded only when a listener was built, so an unsupported name never occupies a slot.
        if (listenerHandler != null) {
            listeners.put(eventName, listenerHandler);
            // Every successful call returns the same code, 15, whatever the name.
            return new ListenerHandle(15);
        }
        return null;
    }
}
