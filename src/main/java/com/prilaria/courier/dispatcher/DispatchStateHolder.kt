@file:JvmName("DispatchStateHolder")

package com.prilaria.courier.dispatcher

import androidx.lifecycle.MutableLiveData
import app.graphql.Event
import app.checkout.AssignmentAutoCloseWarningEventData

/**
 * Shared live state for the courier dispatcher.
 */
val state = MutableLiveData<Event<AssignmentAutoCloseWarningEventData>>()
