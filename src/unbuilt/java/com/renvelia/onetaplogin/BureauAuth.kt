/*
 * Runs a one-tap authentication over mobile data. authenticate starts sendResult and observeStatus
 * with the caller's callback on the instance's scope. It then starts the flow at once if the
 * active network is cellular. Otherwise it asks ConnectivityManager for a cellular network and
 * starts the flow when one becomes available. runAuthenticationFlow does the work with this
 * instance. authenticationStatusFlow starts as UnknownState, and the network callbacks move it to
 * NetworkUnavailable only from that state.
 */
package com.renvelia.onetaplogin

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.Keep
import com.renvelia.base.Environment
import com.renvelia.onetaplogin.models.AuthCallback
import com.renvelia.onetaplogin.models.AuthenticationStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Instances come only from Builder, because the constructor is private.
 */
@Keep
class BureauAuth private constructor(
    private val environment: Environment,
    internal val clientId: String,
    internal val timeoutInMs: Int,
) {

    /**
     * Any environment other than ENV_PRODUCTION gets the same sandbox endpoint as ENV_SANDBOX.
     */
    internal val baseUrl: String = when(environment) {
        Environment.ENV_PRODUCTION -> "https://api.bureau.id/v2/auth/initiate"
        Environment.ENV_SANDBOX -> "https://api.sandbox.bureau.id/v2/auth/initiate"
        else -> "https://api.sandbox.bureau.id/v2/auth/initiate"
    }

    internal val authenticationStatusFlow: MutableStateFlow<AuthenticationStatus> = MutableStateFlow(
        AuthenticationStatus.UnknownState
    )
    /**
     * Every coroutine launched by this instance runs in this one scope on the Default dispatcher.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    internal var resultSent = false


    companion object {
        /**
         * This is the timeout in milliseconds for requestNetwork on O and later. If no matching
         * network arrives within it, onUnavailable is called.
         */
        const val TIMEOUT_NETWORK = 500
    }

    /**
     * The defaults are production, an empty clientId and a timeout of 15000 ms; build passes the
     * current values to the private constructor.
     */
    @Keep
    data class Builder(
        private var environment: Environment = Environment.ENV_PRODUCTION,
        private var clientId: String = "",
        private var timeOutInMs: Int = 15000,
    ) {

        fun environment(environment: Environment) = apply { this.environment = environment }
        fun clientId(clientId: String) = apply { this.clientId = clientId }
        fun timeOutInMs(timeOutInMs: Int) = apply { this.timeOutInMs = timeOutInMs }
        fun build() = BureauAuth(environment, clientId, timeOutInMs)

    }

    /**
     * Below M the static setProcessDefaultNetwork is used. From M on, binding needs a manager, so
     * a null manager binds nothing.
     */
    internal fun bind(network: Network, manager: ConnectivityManager? = null) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ConnectivityManager.setProcessDefaultNetwork(network)
        } else {
            manager?.bindProcessToNetwork(network)
        }
    }

    /**
     * Binds with the static setProcessDefaultNetwork, which needs no manager, then starts the flow.
     */
    private fun registerCallbackForOMinusDevices(
        correlationId: String,
        mobileNumber: Long
    ): ConnectivityManager.NetworkCallback {
        // This callback has no onUnavailable override and no timeout, so the status does not
        // change if a cellular network never appears.
        return object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                ConnectivityManager.setProcessDefaultNetwork(network)
                triggerAuthenticationFlow(correlationId, mobileNumber)
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun registerNetworkCallbackForOPlusDevices(
        correlationId: String,
        mobileNumber: Long,
        connectivityManager: ConnectivityManager
    ): ConnectivityManager.NetworkCallback {
        return object : ConnectivityManager.NetworkCallback() {

            override fun onUnavailable() {
                // compareAndSet does not overwrite a status that has already left UnknownState.
                authenticationStatusFlow.compareAndSet(
                    AuthenticationStatus.UnknownState, AuthenticationStatus.NetworkUnavailable
                )
            }

            override fun onAvailable(network: Network) {
                // The process is bound first, so the flow started next uses this cellular network.
                bind(network, connectivityManager)
                triggerAuthenticationFlow(correlationId, mobileNumber)
            }
        }
    }




    internal fun triggerAuthenticationFlow(
        correlationId: String,
        mobileNumber: Long,
        network: Network? = null,
        manager: ConnectivityManager? = null,
    ) {
        // The flow runs asynchronously, so this call returns at once. Callers that pass neither
        // network nor manager rely on the process binding made earlier.
        coroutineScope.launch {
            runAuthenticationFlow(
                network = network,
                bureauAuth = this@BureauAuth,
                manager = manager,
                correlationId = correlationId,
                mobileNumber = mobileNumber
            )
        }
    }

    private fun triggerAuthenticationFlowDirect(context: Context, correlationId: String, mobileNumber: Long): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Below M this check is skipped and false is returned, so the ConnectivityManager path is
        // always used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            network?.let { net ->
                val networkCapabilities = connectivityManager.getNetworkCapabilities(net)
                // The flow starts directly only when the active network carries cellular
                // transport. Wi-Fi or no active network falls through to false.
                if(networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
                    triggerAuthenticationFlow(correlationId, mobileNumber)
                    return true
                }
            }
        }
        return false
    }

    private fun triggerAuthenticationFlowViaConnectivityManager(context: Context, correlationId: String, mobileNumber: Long) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The request asks for cellular transport with internet capability and removes Wi-Fi and
        // Bluetooth transports.
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .removeTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            .build()
        // The branches are checked in order: O and above request with a timeout. Exactly M marks
        // the network unavailable without any request. Every other level below O, such as N or
        // below M, requests with no timeout.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                connectivityManager.requestNetwork(
                    networkRequest,
                    registerNetworkCallbackForOPlusDevices(correlationId, mobileNumber, connectivityManager),
                    TIMEOUT_NETWORK
                )
            }
            Build.VERSION.SDK_INT == Build.VERSION_CODES.M -> {
                authenticationStatusFlow.compareAndSet(
                    AuthenticationStatus.UnknownState, AuthenticationStatus.NetworkUnavailable
                )
            }
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> {
                connectivityManager.requestNetwork(
                    networkRequest,
                    registerCallbackForOMinusDevices(correlationId, mobileNumber)
                )
            }
        }
    }

    /**
     * This is the public entry point. It takes the caller's context, correlation ID, mobile number
     * and the callback that receives the result.
     */
    fun authenticate(context: Context, correlationId: String, mobileNumber: Long, authCallback: AuthCallback) {
        // resultSent is cleared on every call, so the value left by an earlier call on this
        // instance does not carry over.
        resultSent = false
        // Both coroutines are launched before any network work starts. They share this instance,
        // and so its status flow and resultSent, with the flow.
        coroutineScope.launch {
            sendResult(bureauAuth = this@BureauAuth, authCallback = authCallback)
        }
        coroutineScope.launch {
            observeStatus(this@BureauAuth, authCallback)
        }
        val result = triggerAuthenticationFlowDirect(context, correlationId, mobileNumber)
        // The ConnectivityManager request runs only when the direct cellular start did not happen.
        if(!result) triggerAuthenticationFlowViaConnectivityManager(context, correlationId, mobileNumber)
    }

}
