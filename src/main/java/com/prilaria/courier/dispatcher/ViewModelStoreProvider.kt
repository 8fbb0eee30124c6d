/*
 * Returns the activity's ViewModelStore on each call, so callers obtain it lazily.
 */
package com.prilaria.courier.dispatcher

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
