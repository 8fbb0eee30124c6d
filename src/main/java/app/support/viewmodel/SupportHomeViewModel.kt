/*
 * Backs the support home screen: it exposes two paged lists (active orders and open complaints), a
 * list of general complaint reasons and one-shot events for a permission check and conversation
 * creation, all as LiveData. Each Pager builds its paging source through a factory that also
 * stores the new source in a field, so refresh and dismissOrder can invalidate it. Invalidation
 * makes the Pager call the factory again, and the new source picks up the current pagingEnabled
 * flag and dismissed ids. Complaint reasons load once at construction and again on each refresh.
 */
package app.support.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import app.common.Utils
import app.graphql.GetSupportGeneralComplaintsQuery
import app.graphql.OneTimeEvent
import app.places.CreateIntercomConversationUseCase
import app.ui3.BaseViewModel
import app.ui3.LocalRefreshPagingSource
import app.ui3.PagingSourceHolder
import app.user.UserMode
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.appmodel.IdName
import com.prilaria.customeview.SupportComplaintCardView
import com.prilaria.support.SupportHomeFragment
import com.prilaria.utils.AppPrefs
import com.prilaria.data.repo.SupportRepositoryImp
import data.repo.UserRepositoryImp
import repository.SupportRepository
import resource.Resource
import app.extensions.mapListIf
import app.extensions.collectIntoLiveData
import app.extensions.mapOnSuccess
import app.extensions.intoLiveData
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import search.paging.SupportActiveOrdersPagingSource
import search.paging.SupportMyComplaintsPagingSource
import kotlinx.coroutines.flow.distinctUntilChanged

class SupportHomeViewModel(application: Application) : BaseViewModel(application) {
    private val supportRepository: SupportRepository = SupportRepositoryImp()
    private val reachedRepository = UserRepositoryImp()
    private val intercomRepository = CreateIntercomConversationUseCase()
    val customHelpCategoryId = "custom_help_c_id"
    private val lazyClient = lazy { createClient() }
    /**
     * Only grows; an added id hides matching orders once the active source is invalidated and its
     * next generation loads.
     */
    private val dismissedOrderIds = mutableSetOf<String>()
    /**
     * Read only when an active source is created, so a change takes effect on the next
     * invalidation.
     */
    private var pagingEnabled = true
    /**
     * Set only when a loaded help center collection id is non-empty; an empty id on a later load
     * keeps the previous value.
     */
    var nextCursor: String? = null
        private set

    /**
     * Replaced on every factory call, so invalidate always targets the newest generation.
     */
    private var pagingSource: PagingSource<*, *>? = null
    private var complaintPagingSource: SupportMyComplaintsPagingSource? = null

    private fun createClient(): Utils {
        return Utils(getApplication())
    }
    val generalComplaints: LiveData<ResultInfo<List<IdName>>> = liveDataOf(ResultInfo.none())

    // This event live data is for the reached stuck permission check
    val reachedStuckLiveData: LiveData<OneTimeEvent<Pair<String, ResultInfo<Boolean>>>> =
        emptyLiveData()

    // LiveData for intercom conversation creation, exposed as OneTimeEvent
    val intercomConversationLiveData: LiveData<OneTimeEvent<Resource<String>>> =
        emptyEventLiveData()

    /**
     * Items are wrapped, then filtered against dismissedOrderIds; cachedIn keeps loaded pages
     * alive for viewModelScope so observers share one stream.
     */
    val activeOrdersPagerLiveData = Pager(
            config = PagingConfig(pageSize = 5, prefetchDistance = 5, initialLoadSize = 5),
            pagingSourceFactory = PagingSourceHolder(::createActivePagingSource)::resolveSource
        ).flow
        .distinctUntilChanged().map {
        it.map { sr ->
            SupportHomeFragment.ActiveOrderModel(sr)
        }.filter { itemModel ->
            !dismissedOrderIds.contains(
                itemModel.orderNumber
            )
        }
    }.cachedIn(viewModelScope).asLiveData()

    /**
     * apply records the instance before Paging receives it.
     */
    private fun createActivePagingSource() =
        LocalRefreshPagingSource(
            SupportActiveOrdersPagingSource(supportRepository, null),
            pagingEnabled
        ).apply {
            pagingSource = this
        }

    val openComplaintPagerLiveData = Pager(
            PagingConfig(pageSize = 5, prefetchDistance = 5, initialLoadSize = 5),
        ) {
            createComplaintPagingSource()
        }.flow
        .distinctUntilChanged().map {
        it.map { sr ->
            SupportComplaintCardView.OrderSupportComplaintModel(sr)
        }
    }.cachedIn(viewModelScope).asLiveData()

    /**
     * Always requests Open complaints.
     */
    private fun createComplaintPagingSource(): SupportMyComplaintsPagingSource {
        val mode = SupportRepository.Type.Open
        return SupportMyComplaintsPagingSource(supportRepository, mode, null).apply {
            complaintPagingSource = this
        }
    }

    init {
        loadGeneralComplaints()
    }

    /**
     * Results are pushed into generalComplaints under a fixed tag.
     */
    private fun loadGeneralComplaints() {
        collectIn(
            flow = supportRepository.getSupportGenericComplaintReasons().mapOnSuccess { it.mapComplaintResults() }
                .intoLiveData(generalComplaints),
            tag = "get_general_complaints",
        )
    }

    // Prepends the FAQ entry when a help center collection is available
    private fun GetSupportGeneralComplaintsQuery.Support.mapComplaintResults(): List<IdName> {
        // Example: reasons [A, B] with a non-empty collection id give [FAQ, A, B], where FAQ uses
        // customHelpCategoryId; null reasons with an empty id give an empty list.
        return (generalComplaintReasons?.map { item ->
            IdName(item.id, item.name)
        } ?: emptyList()).mapListIf(helpCenterCollectionId.isNotEmpty()) {
            nextCursor = helpCenterCollectionId
            listOf(IdName(customHelpCategoryId, getLocalizedString(R.string.FAQs))) + it
        }
    }

    /**
     * pagingEnabled is cleared before invalidating so the recreated active source is built with
     * false.
     */
    fun refresh() {
        pagingEnabled = false
        pagingSource?.invalidate()
        complaintPagingSource?.invalidate()
        loadGeneralComplaints()
    }

    /**
     * The id must be added before invalidating, or the new generation would still show the order.
     */
    fun dismissOrder(id: String) {
        dismissedOrderIds.add(id)
        pagingEnabled = true
        pagingSource?.invalidate()
    }

    fun requestCallGetReachedStuckOrderLimit(orderId: String) {
        // Emits nothing unless the user is not a buyer and the courier preference is set; the
        // order id is paired with the result so observers know which order it concerns.
        if (Utils.getUserRole() != UserMode.BUYER && AppPrefs.isCourier()) {
            collectIn(
                flow = reachedRepository.checkPermissionStatus().map { isAllowed ->
                    OneTimeEvent(orderId to isAllowed)
                }.intoLiveData(reachedStuckLiveData),
                tag = "is_reached",
            )
        }
    }

    fun createIntercomConversation(reasonId: String) {
        // Sends an empty order id; the Utils client is created on the first call and then reused.
        viewModelScope.launch {
            intercomRepository(
                orderId = "",
                reasonId = reasonId,
                objUtils = lazyClient.value,
            ).map {
                OneTimeEvent(it)
            }.collectIntoLiveData(intercomConversationLiveData)
        }
    }
}
