package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.graphql.Event

/** An empty live data of one-shot events, to be filled with postValue/value by its owner. */
fun <T> createEventLiveData(): LiveData<Event<T>> = MutableLiveData()
