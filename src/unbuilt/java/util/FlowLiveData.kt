package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Passes every value on unchanged and also sets it on the LiveData (when it is a MutableLiveData),
 * so collecting the returned flow keeps the LiveData up to date.
 */
fun <T> Flow<T>.toEventFlow(liveData: LiveData<T>): Flow<T> =
    onEach { (liveData as? MutableLiveData<T>)?.value = it }
