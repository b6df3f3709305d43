/*
 * Tracks whether the device's active network offers internet capability and publishes that as a
 * Boolean StateFlow. The state is seeded when the object is built, then a network callback
 * recomputes it on every availability, capability, loss or unavailability event. API 24 and up use
 * the default-network callback; older versions register a request for internet-capable networks.
 * If registration throws, the flow changes only when refreshConnectivity or isOnline() is called.
 */
package app.zendavel

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// Observes Android network-state changes and exposes connectivity as a StateFlow.
class NetworkMonitor(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Seeded synchronously from the current connection, so collectors see a real value before any
     * callback fires.
     */
    private val networkState = MutableStateFlow(connectivityManager.isConnected())
    val networkStateFlow: StateFlow<Boolean> = networkState.asStateFlow()

    /** True while a validated internet connection is available. */
    val isOnline: StateFlow<Boolean> get() = networkStateFlow

    /** SyncJob's form: re-reads the connection now and answers whether it is online. */
    @JvmName("checkOnline")
    fun isOnline(): Boolean = refreshConnectivity()

    /**
     * Each handler ignores the network it is given and re-queries the active network, so losing a
     * secondary network while the default one stays up keeps the value true.
     */
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            publishState()
        }

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            publishState()
        }

        override fun onLost(network: Network) {
            publishState()
        }

        override fun onUnavailable() {
            publishState()
        }
    }

    init {
        // A registration exception is dropped here, leaving the monitor with its initial value
        // until a manual refresh.
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(callback)
            } else {
                connectivityManager.registerNetworkCallback(
                    NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build(),
                    callback
                )
            }
        }
        // Re-reads after registering, so a change between the field initializer and registration
        // is not missed.
        refreshConnectivity()
    }

    /**
     * Both updates the shared flow and returns the fresh value, which is how isOnline() answers
     * callers that poll rather than collect.
     */
    fun refreshConnectivity(): Boolean {
        val isConnected = connectivityManager.isConnected()
        networkState.value = isConnected
        return isConnected
    }

    private fun publishState() {
        networkState.value = connectivityManager.isConnected()
    }

    /**
     * On API 23 and up the result is true only with an active network whose capabilities include
     * NET_CAPABILITY_INTERNET; a null network or null capabilities gives false.
     */
    private fun ConnectivityManager.isConnected(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = activeNetwork ?: return false
            val capabilities = getNetworkCapabilities(network) ?: return false
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            @Suppress("DEPRECATION")
            activeNetworkInfo?.isConnected == true
        }
    }
}
