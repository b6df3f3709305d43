/*
 * Runnable that moves a SystemForegroundService into the foreground, picking the call by platform
 * level: the guarded typed call from API 31, the plain typed call on API 29 and 30, and the
 * untyped call before that. All fields are fixed at construction, so running one instance again
 * repeats the same request.
 */
package app.foreground;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStartTask implements Runnable {
    public final Notification notification;
    public final SystemForegroundService service;
    public final int serviceType;
    public final int startId;

    public ForegroundStartTask(SystemForegroundService service, int startId, Notification notification, int serviceType) {
        this.service = service;
        this.startId = startId;
        this.notification = notification;
        this.serviceType = serviceType;
    }

    @Override
    public final void run() {
        // The guarded path is reached only from API 31 because
        // ForegroundServiceStartNotAllowedException does not exist below it.
        if (Build.VERSION.SDK_INT >= 31) {
            ForegroundStartGuard.startForegroundSafely(this.service, this.startId, this.notification, this.serviceType);
        } else if (Build.VERSION.SDK_INT >= 29) {
            ForegroundApi29Compat.startForegroundWithType(this.service, this.startId, this.notification, this.serviceType);
        } else {
            // The two-argument overload has no type parameter, so serviceType is dropped; startId
            // is the notification id in every branch.
            this.service.startForeground(this.startId, this.notification);
        }
    }
}
