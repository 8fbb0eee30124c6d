/*
 * Holds the account-deletion permission state for the settings screen. It forwards each repository
 * result into one LiveData that outlives individual requests. Each fetch replaces the previous
 * repository subscription, and onCleared removes the last one, so the forever-observer does not
 * outlive the view model.
 */
package ru

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilaria.utils.PrilariaApp
import app.common.Utils
import kotlinx.coroutines.launch
import app.graphql.IsDeleteBuyerAllowedQuery
import resource.Resource

class SettingViewModel(
    private val context: Context
) : ViewModel() {

    private val _state =
        MutableLiveData<Resource<IsDeleteBuyerAllowedQuery.IsDeleteBuyerAllowedStatus>>()
    val state: MutableLiveData<Resource<IsDeleteBuyerAllowedQuery.IsDeleteBuyerAllowedStatus>> =
        _state

    /**
     * Created on the first fetch, so a view model that never fetches builds no repository.
     */
    private val repository: DeleteAccountRepository
            by lazy { DeleteAccountRepository(context) }

    private var detachObserver: (() -> Unit)? = null

    @SuppressLint("CheckResult")
    fun fetchDeleteAccountDetail() {
        // With no network the call returns silently, and state keeps its last value.
        if (!Utils.isNetworkAvailable(PrilariaApp.getInstance())) {
            return
        }
        // viewModelScope runs on the main dispatcher, where observeForever and setting LiveData
        // values are allowed.
        viewModelScope.launch {
            // Each call detaches the previous observer before forwarding the new source
            // into state.
            detachObserver?.invoke()
            val source = repository.fetchDeleteAccountDetail()
            val observer =
                Observer<Resource<IsDeleteBuyerAllowedQuery.IsDeleteBuyerAllowedStatus>> {
                    state.value = it
                }
            source.observeForever(observer)
            detachObserver = { source.removeObserver(observer) }
        }
    }

    override fun onCleared() {
        // Nulling the field afterwards makes a second onCleared call do nothing.
        detachObserver?.invoke()
        detachObserver = null
        super.onCleared()
    }
}
