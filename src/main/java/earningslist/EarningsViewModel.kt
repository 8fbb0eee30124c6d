package earningslist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.Utils
import com.prilaria.EarningsQuery
import com.prilaria.type.EarningsStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiClient
import utils.graphql.ApiErrorHelper

/**
 * The pages of one earnings list ([type]): [loadEarnings] asks for page [currentPage] and posts
 * loading, then the page or the error.
 */
class EarningsViewModel(private val objUtils: Utils, private val type: EarningsStatus) : ViewModel() {
    private val _earnings = MutableLiveData<UiStateOfEarnings>()
    val earnings: LiveData<UiStateOfEarnings> = _earnings

    /** The page asked next; 2 once the first page has come. */
    var currentPage = 1
        private set
    var hasNextPage = true
        private set

    fun loadEarnings() {
        _earnings.value = core.UiState.Loading(true)
        viewModelScope.launch(Dispatchers.IO) {
            val response = runCatching { ApiClient.getApolloClient().query(EarningsQuery(type, currentPage)).execute() }
            val earnings = response.getOrNull()?.takeIf { it.errors.isNullOrEmpty() }?.data?.me?.earnings
            _earnings.postValue(core.UiState.Loading(false))
            if (earnings != null) {
                currentPage++
                hasNextPage = earnings.hasNextPage
                _earnings.postValue(core.UiState.Success(earnings))
            } else {
                val errors = response.getOrNull()?.errors
                _earnings.postValue(core.UiState.Error(
                    if (errors.isNullOrEmpty()) response.exceptionOrNull()?.message else ApiErrorHelper.parseErrors(objUtils.context, errors)
                ))
            }
        }
    }
}

private typealias UiStateOfEarnings = core.UiState<EarningsQuery.Earnings>
