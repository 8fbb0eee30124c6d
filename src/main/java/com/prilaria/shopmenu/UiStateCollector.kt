package com.prilaria.shopmenu

import kotlinx.coroutines.flow.FlowCollector
import checkout.M4BCheckoutUIState

/** Forwards each collected UI state to the activity. */
internal class UiStateCollector(private val activity: M4bCheckoutActivity) :
    FlowCollector<M4BCheckoutUIState> {
    /**
     * Called for each state the flow emits.
     */
    override suspend fun emit(value: M4BCheckoutUIState) {
        activity.onUIStateUpdated(value)
    }
}
