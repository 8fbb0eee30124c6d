@file:JvmName("DispatchStateHolder")

package com.prilaria.courier.dispatcher

import androidx.lifecycle.MutableLiveData
import checkout.ImageSetEntryBuilder
import app.graphql.Event2

/**
 * Shared live state for the courier dispatcher.
 */
val state = MutableLiveData<Event2<ImageSetEntryBuilder>>()
