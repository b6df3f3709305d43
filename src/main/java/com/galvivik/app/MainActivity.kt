/*
 * Hosts the dashboard and runs startup work around it. onCreate asks for notification permission
 * when it is needed. It then builds a ReviewPromptObserver, registers its install-state listener,
 * attaches it to the lifecycle and asks for update info. Only after that does it set the Compose
 * content. Every resume refreshes connectivity and starts a new monthly-income load.
 */
package com.galvivik.app

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import b4.e0_2
import callback.ResultCallback
import app.di.MonthlyIncomeLoader
import app.zendavel.NetworkMonitor
import core.ActivityCallback
import app.di.BaseInjectActivity
import app.di.DashboardComposables
import e4.j
import e4.a
import e4.b
import f.g_2
import i3.a_2
import javax.inject.Inject
import kotlinx.coroutines.launch
import r1.b_2
import f.r
import f.I
import app.expense.ui.AppUpdateCallback
import app.expense.ui.ReviewPromptObserver
import app.expense.ui.SuccessCallbackAdapter

class MainActivity : BaseInjectActivity() {

    @Inject
    lateinit var networkObserver: NetworkMonitor

    @Inject
    lateinit var monthlyIncomeLoader: MonthlyIncomeLoader

    @Inject
    lateinit var monthlyIncomeManager: app.zendavel.RecurringIncomeWorker

    // In-App Review + Update — initialized in onCreate
    lateinit var reviewPromptObserver: ReviewPromptObserver

    /** The in-app update observer, as the root content provides it (LocalInAppUpdateManager). */
    val inAppUpdateManager: ReviewPromptObserver get() = reviewPromptObserver

    // Launcher for the notification permission request.
    @JvmField
    val permissionLauncher: g_2 =
        r(
            ActivityCallback(0),
            ResultCallback(3)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) b_2(this) else e0_2(this)).E()
        super.onCreate(savedInstanceState)

        // Ask for POST_NOTIFICATIONS on Android 13+ if not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            a_2.s(
                this,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // Reached only on API 33 and newer when the check did not return PERMISSION_GRANTED;
            // older devices and devices that already granted it skip the request.
            permissionLauncher.I(
                android.Manifest.permission.POST_NOTIFICATIONS
            )
        }

        // In-App Review + Update: register the observer and request update info.
        val observer = ReviewPromptObserver(this)
        val updateManager = observer.reviewManager
        val installStateListener = observer.installStateListener
        // The listener is registered while holding the manager's lock, so it cannot interleave
        // with other blocks synchronized on that same manager.
        synchronized(updateManager) {
            updateManager.registerListener(installStateListener)
        }
        lifecycle.addObserver(observer)
        // Any throw while requesting update info is swallowed, so startup goes on and the observer
        // is still stored below.
        try {
            val reviewManager = observer.reviewManager
            val reviewInfoSingle = reviewManager.appUpdateInfo
            val callback = AppUpdateCallback(observer, 1)
            val handleReviewInfo = SuccessCallbackAdapter(1, callback)
            reviewInfoSingle.b(j.a, handleReviewInfo)
            reviewInfoSingle.a(j.a, ActivityCallback(13))
        } catch (t: Throwable) {
            // Ignored on failure.
        }
        // Assigned before setContent so the composition can read inAppUpdateManager; reading it
        // before this line throws UninitializedPropertyAccessException.
        this.reviewPromptObserver = observer

        setContent { DashboardComposables(0, this@MainActivity)(currentComposer, 0) }
    }

    override fun onResume() {
        super.onResume()
        networkObserver.refreshConnectivity()

        // lifecycleScope cancels the load when the activity is destroyed; each resume launches its
        // own coroutine, so quick resumes can overlap loads.
        lifecycleScope.launch {
            monthlyIncomeLoader.load()
        }
    }
}
