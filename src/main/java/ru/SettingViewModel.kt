package ru

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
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

    /**
     * state exposes the same MutableLiveData, so callers can also write to it.
     */
    private val _state =
        MutableLiveData<Resource<IsDeleteBuyerAllowedQuery.IsDeleteBuyerAllowedStatus>>()
    val state: MutableLiveData<Resource<IsDeleteBuyerAllowedQuery.IsDeleteBuyerAllowedStatus>> =
        _state

    private val repository: DeleteAccountRepository
            by lazy { DeleteAccountRepository(context) }

    @SuppressLint("CheckResult")
    fun fetchDeleteAccountDetail() {
        // Offline, nothing is posted, so state keeps its previous value.
        if (!Utils.isNetworkAvailable(PrilariaApp.getInstance())) {
            return
        }
        viewModelScope.launch {
            // observeForever is never removed, so each call adds an observer that keeps forwarding
            // into state.
            repository.fetchDeleteAccountDetail()
                .observeForever {
                    state.value = it
                }
        }
    }
}
