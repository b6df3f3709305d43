/*
 * Calls the startForeground overload that also takes a service type, which exists only from API
 * 29, so callers must check the platform level first.
 */
package app.foreground;

import android.app.Notification;
import android.app.Service;

public abstract class ForegroundApi29Compat {

    public static void startForegroundWithType(Service service, int startId, Notification notification, int serviceType) {
        service.startForeground(startId, notification, serviceType);
    }
}
