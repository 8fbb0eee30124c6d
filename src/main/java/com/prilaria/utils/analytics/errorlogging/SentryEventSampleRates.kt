/*
 * Applies a Gson-loaded list of sampling rules to Sentry events and transactions.
 * shouldDiscardEvent walks the rules in list order and routes each rule, by its resolved
 * limitType, to a matcher that checks the exception types, the formatted message or the exception
 * values. The first matching rule that loses its random draw discards the event. Transaction-name
 * rules are ignored there and are read only by getTransactionSampleRate.
 */
package com.prilaria.utils.analytics.errorlogging

import com.google.gson.annotations.SerializedName
import io.sentry.TransactionContext
import io.sentry.SentryEvent

class SentryEventSampleRates {
    @SerializedName("sample_rates")
    var limits: MutableList<EventSampleRate>? = null

    private fun shouldDiscardByType(limit: EventSampleRate, event: SentryEvent): Boolean {
        val sentryEventException = event.exceptions?.find { exception ->
            exception.type?.contains(limit.value!!) ?: false
        }
        // limit is the chance to keep: with limit 0.2 a matching event is dropped when
        // Math.random() exceeds 0.2, about 80% of the time, and with limit 1.0 it is never
        // dropped, since Math.random() stays below 1.
        return sentryEventException != null
                && Math.random() > limit.limit
    }

    private fun shouldDiscardByMessage(limit: EventSampleRate, event: SentryEvent): Boolean {
        return (event.message?.formatted?.contains(limit.value!!) ?: false)
                && Math.random() > limit.limit
    }

    /**
     * Returns the limit of the first TRANSACTION_NAME rule whose value equals the context name
     * exactly and case-sensitively. With no rule list, no match or a null context, it falls back
     * to defaultValue.
     */
    fun getTransactionSampleRate(transactionContext: TransactionContext?, defaultValue: Double?): Double? {
        limits?.let {
            return it.filter { rate ->
                rate.limitType == ConditionType.TRANSACTION_NAME
            }.filter { rate ->
                rate.value?.equals(transactionContext?.name) == true
            }.getOrNull(0)?.limit ?: defaultValue
        }

        return defaultValue
    }

    private fun shouldDiscardByValue(limit: EventSampleRate, event: SentryEvent): Boolean {
        val sentryEventException = event.exceptions?.find { exception ->
            exception.value?.contains(limit.value!!) ?: false
        }

        return sentryEventException != null
                && Math.random() > limit.limit
    }


    /**
     * Each matching rule draws its own random number, so an event hit by several rules gets
     * several chances to be dropped.
     */
    fun shouldDiscardEvent(event: SentryEvent): Boolean {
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
