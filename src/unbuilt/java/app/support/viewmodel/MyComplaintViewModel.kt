package app.support.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.ui3.BaseViewModel
import com.prilaria.customeview.SupportComplaintCardView.OrderSupportComplaintModel
import com.prilaria.data.repo.SupportRepositoryImp
import kotlinx.coroutines.flow.map
import repository.SupportRepository
import search.paging.SupportMyComplaintsPagingSource
import kotlinx.coroutines.flow.distinctUntilChanged

class MyComplaintViewModel(application: Application) : BaseViewModel(application) {

    private val repository: SupportRepository = SupportRepositoryImp()
    private var complaintPagingSource: SupportMyComplaintsPagingSource? = null

    /**
     * Page size, prefetch distance and first load are all 5 items; cachedIn keeps loaded pages
     * across config changes within viewModelScope.
     */
    val closedComplaintPages: LiveData<PagingData<OrderSupportComplaintModel>> = Pager(
        config = PagingConfig(
            pageSize = 5,
            prefetchDistance = 5,
            initialLoadSize = 5,
        ),
        pagingSourceFactory = ::createPagingSource
    ).flow
        .distinctUntilChanged()
        .map { pager ->
            pager.map { OrderSupportComplaintModel(it) }
        }
        .cachedIn(viewModelScope)
        .asLiveData()

    /**
     * Pager calls this for every new generation, so the field always points at the source
     * currently in use.
     */
    private fun createPagingSource() = SupportMyComplaintsPagingSource(
        repo = repository,
        complaintType = SupportRepository.Type.Closed,
        statusLiveData = null
    ).also {
        complaintPagingSource = it
    }

    /**
     * Invalidates only the most recent source; a fresh one is then built by the factory, which
     * makes the Pager reload from scratch.
     */
    fun invalidatePagingSource() = complaintPagingSource?.invalidate()

}
