package com.prilaria.react.modules

import app.bridge2.AppLogger
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilaria.react.base.RNBaseModule
import com.prilaria.utils.currency.CurrencyInfo

@ReactModule(name = RNCurrencyTurboModule.NAME)
class RNCurrencyTurboModule(reactContext: ReactApplicationContext) : RNBaseModule(reactContext) {

    companion object {
        const val NAME = "RNCurrencyTurboModule"
    }

    override fun getName(): String = NAME

    /**
     * Get current currency configuration from Android app
     */
    @ReactMethod
    fun getCurrencyConfig(promise: Promise) {
        try {
            // On a missing app the promise is already rejected, so return without resolving.
            val app = promise.getAppOrReject() ?: return

            // Get currency info from app
            val currencyList: List<CurrencyInfo> = app.currencies

            // Get default currency (first item or SAR)
            val defaultCurrency = currencyList.firstOrNull()?.code ?: "SAR"

            // Get supported currencies list
            val supportedCurrencies = currencyList.map { it.code }.ifEmpty {
                listOf("SAR", "EGP") // fallback
            }

            // Create currency configs map
            val currencyConfigs = buildCurrencyConfigsMap(currencyList)

            // Create final response map
            val resultMap = createCurrencyConfigResponse(
                defaultCurrency = defaultCurrency,
                supportedCurrencies = supportedCurrencies,
                currencyConfigs = currencyConfigs
            )

            AppLogger.debug("Currency config retrieved successfully. Default: $defaultCurrency, Supported: $supportedCurrencies")
            promise.resolve(resultMap)

        } catch (e: Exception) {
            promise.rejectError("Failed to get currency config", e)
        }
    }

    // Helper method to build currency configs map
    private fun buildCurrencyConfigsMap(currencyList: List<CurrencyInfo>): WritableMap {
        val configsMap = Arguments.createMap()

        // An empty list falls back to two fixed entries; otherwise no defaults are mixed in.
        if (currencyList.isNotEmpty()) {
            // Use actual currency data
            currencyList.forEach { currencyInfo ->
                val currencyMap = createCurrencyConfigMap(
                    code = currencyInfo.code,
                    symbol = currencyInfo.value,
                    direction = currencyInfo.direction,
                    useSymbol = currencyInfo.useSymbol,
                    displayName = currencyInfo.value
                )
                // Keyed by code, so a repeated code keeps only the last entry.
                configsMap.putMap(currencyInfo.code, currencyMap)
            }
        } else {
            // Fallback default configs
            val defaultConfigs = createDefaultCurrencyConfigs()

            // Copy all entries from default configs
            val iterator = defaultConfigs.keySetIterator()
            while (iterator.hasNextKey()) {
                val key = iterator.nextKey()
                // getMap may return null here; each key came from this same iterator, so it
                // exists.
                configsMap.putMap(key, defaultConfigs.getMap(key))
            }
        }

        return configsMap
    }

    // Helper method to create individual currency config map
    private fun createCurrencyConfigMap(
        code: String,
        symbol: String,
        direction: String,
        useSymbol: Boolean,
        displayName: String
    ): WritableMap {
        return Arguments.createMap().apply {
            putString("currency_code", code)
            putString("currency_symbol", symbol)
            putString("currency_direction", direction)
            putBoolean("use_symbol", useSymbol)
            putString("display_name", displayName)
        }
    }


    // Helper method to create final response map
    private fun createCurrencyConfigResponse(
        defaultCurrency: String,
        supportedCurrencies: List<String>,
        currencyConfigs: WritableMap
    ): WritableMap {
        // Keys use snake_case; the JavaScript side reads these exact names.
        return Arguments.createMap().apply {
            putString("default_currency", defaultCurrency)
            putArray("supported_currencies", createSupportedCurrenciesArray(supportedCurrencies))
            putMap("currency_configs", currencyConfigs)
        }
    }

    // Helper method to create fallback default currency configs
    private fun createDefaultCurrencyConfigs(): WritableMap {
        return Arguments.createMap().apply {
            // Fallback entries use the code as symbol, suffix position and no symbol display.
            putMap("SAR", createCurrencyConfigMap("SAR", "SAR", "suffix", false, "SAR"))
            putMap("EGP", createCurrencyConfigMap("EGP", "EGP", "suffix", false, "EGP"))
        }
    }

    // Helper method to create supported currencies array
    private fun createSupportedCurrenciesArray(supportedCurrencies: List<String>): WritableArray {
        return Arguments.createArray().apply {
            supportedCurrencies.forEach { pushString(it) }
        }
    }

    /**
     * Notify that React Native is ready to receive currency updates
     */
    @ReactMethod
    fun notifyReady(promise: Promise) {
        // Resolves with null; the only work is a log line.
        promise.safeResolve("Failed to notify ready") {
            AppLogger.debug("React Native currency bridge ready")
            null
        }
    }

    /**
     * Handle a currency config initialization request
     */
    @ReactMethod
    fun initializeCurrencyConfig(promise: Promise) {
        promise.safeResolve("Failed to initialize currency config") {
            // Silent operation - just logging
            AppLogger.debug("Currency config initialization requested")
            // Resolving null tells JavaScript the call finished; no config is built here.
            null // Return null to indicate success without data
        }
    }
}
