@file:JvmName("DispatchStateHolder")

package com.prilaria.courier.dispatcher

import androidx.lifecycle.MutableLiveData
import app.graphql.Event
import autoassign.AutoAssignState

/**
 * Shared live state for the courier dispatcher.
 */
val state = MutableLiveData<Event<AutoAssignState>>()
