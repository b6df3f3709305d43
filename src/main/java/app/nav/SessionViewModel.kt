package app.nav

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zendavel.ChannelHolder
import app.zendavel.InfoHolder
import app.zendavel.NetworkMonitor
import app.zendavel.PrefsRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SessionViewModel(
    sessionManager: ChannelHolder,
    networkObserver: NetworkMonitor,
    aiLimitNotifier: InfoHolder,
    userPreferences: PrefsRepository
) : ViewModel() {
    val sessionManager = sessionManager
    val networkObserver = networkObserver
    val aiLimitNotifier = aiLimitNotifier
    val aiLimitState = aiLimitNotifier.flow
    /**
     * Either the biometric lock or its every-open setting turns the lock on; a null from either flow counts as
     * false, and the value is false until the flows emit.
     */
    val lockEnabled = combine(
        userPreferences.biometricEnabledFlow,
        userPreferences.biometricOnEveryOpenFlow
    ) { biometricEnabled, biometricOnEveryOpen ->
        biometricEnabled == true || biometricOnEveryOpen == true
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * The stored lock grace seconds are turned into milliseconds, e.g. 30 becomes 30000; before the
     * first value the default is 60000, one minute.
     */
    val lockGraceMillis = userPreferences.lockGraceSecondsFlow.map { seconds ->
        TimeUnit.SECONDS.toMillis(seconds.toLong())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 60000L)
    val soundOnUnlock = userPreferences.soundOnUnlockFlow.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    /**
     * This holds the selected month; it stops collecting 5 seconds after the last
     * subscriber leaves, so a quick rotation keeps it.
     */
    val selectedMonth = userPreferences.selectedMonth.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null
    )

}
