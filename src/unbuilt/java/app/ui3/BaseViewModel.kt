package app.ui3

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.SessionManager
import app.graphql.Event
import app.graphql.OneTimeEvent
import com.prilaria.ResultInfo
import app.location4.LocationStore
import app.common.ViewUtils
import com.prilaria.utils.PrilariaApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.Locale

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Read on every access rather than cached.
     */
    val apiService: SessionManager
        get() = PrilariaApp.getInstance().getSessionManager()

    fun getLocalizedString(@StringRes id: Int): String {
        val context = getApplication<Application>()
        return ViewUtils.getStringForLocale(context, Locale.getDefault(), id)
    }

    private val jobs = HashMap<String, Job>()

    /**
     * Launches a coroutine. Cancels any previously launched job with the same unique name.
     */
    fun launchUnique(
        uniqueName: String,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // Cancels the earlier job of this name before starting the new one, so at most one job per
        // name is tracked.
        jobs[uniqueName]?.cancel()
        val job = launchInScope(block)
        jobs[uniqueName] = job
        return job
    }

    fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(block = block)
    }

        override fun onCleared() {
        // Jobs also run in viewModelScope, which cancels them on clear; clearing the map drops the
        // stored references.
        super.onCleared()
        // Cancel all jobs manually once onCleared() is called
        jobs.entries.forEach { (_, job) ->
            job.cancel()
        }
        jobs.clear()
    }

    /**
     * Collects the flow under the given name; launching again with the same name stops the
     * previous collection.
     */
    fun <T> Flow<T>.launchIn(uniqueName:String):Job{
       return launchUnique(uniqueName){
            collect()
        }
    }

    /**
     * With null the LiveData starts with no value, so observers get nothing until one is set.
     */
    fun <T: Any> liveDataEventOf(v: T? = null): LiveData<Event<T>> {
        val l = MutableLiveData<Event<T>>()
        v?.let { l.value = Event(v) }
        return l
    }

    fun <T> emptyLiveData(): LiveData<T> = MutableLiveData<T>()

    /**
     * With null the LiveData starts with no value; otherwise it starts with the value as an event.
     */
    fun <T> emptyEventLiveData(v: T? = null): LiveData<OneTimeEvent<T>> {
        val l = MutableLiveData<OneTimeEvent<T>>()
        v?.let { l.value = OneTimeEvent(it) }
        return l
    }

    fun <T> createLiveData(): LiveData<T> = MutableLiveData<T>()
    fun <T> createResultLiveData(): LiveData<ResultInfo<T>> = MutableLiveData<ResultInfo<T>>()

    fun <T> setLiveValue(liveData: LiveData<T>, value: T) {
        liveData.mutableValue = value
    }

    @JvmName("setLiveValueOf")
    fun <T> LiveData<T>.setLiveValue(value: T) {
        mutableValue = value
    }

    /**
     * Collects the flow under the tag; collecting again under the same tag stops the earlier
     * collection. Without a tag every call runs on its own.
     */
    fun <T> collectIn(flow: Flow<T>, tag: String? = null): Job =
        if (tag == null) launchInScope { flow.collect() } else flow.launchIn(tag)

    fun <T> collectIn(key: String, flow: Flow<T>): Job = flow.launchIn(key)

    @JvmName("collectFlowIn")
    fun <T> Flow<T>.collectIn(tag: String): Job = launchIn(tag)
    fun <T> liveDataOf(v: T): LiveData<T> = MutableLiveData<T>(v)

    /**
     * Built on first access and shared for the view model's lifetime.
     */
    protected val locationRepository: LocationStore by lazy { LocationStore(apiService, getApplication()) }

    /**
     * Writes only when the instance is a MutableLiveData; for any other LiveData the assignment is
     * silently ignored.
     */
    protected var <T> LiveData<T>.mutableValue: T?
        get() = value
        set(value) {
            (this as? MutableLiveData<T>)?.value = value
        }
}
