package com.prilaria.utils.analytics.errorlogging

import com.google.gson.annotations.SerializedName as c_2
import io.sentry.b7_2
import io.sentry.c5_2

class SentryEventSampleRates {
    @c_2("sample_rates")
    var limits: MutableList<EventSampleRate>? = null

    /**
     * Discards only when some exception matches and a random draw in [0, 1) exceeds limit; limit
     * 0.25 keeps about a quarter of matches.
     */
    private fun shouldDiscardByType(limit: EventSampleRate, event: c5_2): Boolean {
        // A rule with a null value throws here, since value is force-unwrapped for every exception
        // checked.
        val sentryEventException = event.q0()?.find { exception ->
            exception.k()?.contains(limit.value!!) ?: false
        }
        return sentryEventException != null
                && Math.random() > limit.limit
    }

    /**
     * Same keep-probability rule as by type, applied to the event's message text instead of
     * exceptions.
     */
    private fun shouldDiscardByMessage(limit: EventSampleRate, event: c5_2): Boolean {
        return (event.t0()?.d()?.contains(limit.value!!) ?: false)
                && Math.random() > limit.limit
    }

    /**
     * Returns the limit of the first TRANSACTION_NAME rule whose value equals the transaction's
     * name exactly, else defaultValue; a null list also yields defaultValue.
     */
    fun getTransactionSampleRate(transactionContext: b7_2?, defaultValue: Double?): Double? {
        limits?.let {
            return it.filter { rate ->
                rate.limitType == ConditionType.TRANSACTION_NAME
            }.filter { rate ->
                rate.value?.equals(transactionContext?.v()) == true
            }.getOrNull(0)?.limit ?: defaultValue
        }

        return defaultValue
    }

    private fun shouldDiscardByValue(limit: EventSampleRate, event: c5_2): Boolean {
        val sentryEventException = event.q0()?.find { exception ->
            exception.l()?.contains(limit.value!!) ?: false
        }

        return sentryEventException != null
                && Math.random() > limit.limit
    }


    /**
     * Rules are checked in list order and the first one that fires discards the event; each firing
     * rule draws its own random number, so overlapping rules compound.
     */
    fun shouldDiscardEvent(event: c5_2): Boolean {
        limits?.forEach {
            when (it.limitType) {
                ConditionType.EVENT_TYPE -> if (shouldDiscardByType(it, event)) return true
                ConditionType.EVENT_MESSAGE -> if (shouldDiscardByMessage(it, event)) return true
                ConditionType.EVENT_VALUE -> if (shouldDiscardByValue(it, event)) return true
                ConditionType.TRANSACTION_NAME -> {}
                ConditionType.UNKNOWN -> {}
            }
        }
        return false
    }
}
