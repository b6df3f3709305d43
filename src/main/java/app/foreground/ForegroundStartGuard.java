/*
 * Moves a service into the foreground with a given service type, catching the exceptions the
 * platform throws from API 31 when the start is refused and logging a warning instead of letting
 * them propagate.
 */
package app.foreground;

import E2.Logger;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

public abstract class ForegroundStartGuard {

    public static void startForegroundSafely(Service service, int startId, Notification notification, int serviceType) {
        // Callers get no result back, so code after this call cannot assume the service actually
        // reached the foreground.
        try {
            service.startForeground(startId, notification, serviceType);
        } catch (ForegroundServiceStartNotAllowedException | SecurityException exception) {
            if (Logger.d().a <= 5) {
                Log.w(SystemForegroundService.A, "Unable to start foreground service", exception);
            }
        }
    }
}
