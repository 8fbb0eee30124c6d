/*
 * Holds the state for a screen where the user picks a support reason for an order. Reasons come
 * from a caller-supplied list or from the repository's order lookup. Both routes publish a
 * SupportModel into supportModelState and add a "more options" entry to the primary list whenever
 * secondary reasons exist. showComplaint replaces the model with one that carries only a
 * complaint, and setShowSecondary only edits a model that has already loaded.
 * createIntercomConversation sends its results to reasonsState, each wrapped in a OneTimeEvent.
 */
package app.support.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.graphql.OneTimeEvent
import app.places.CreateIntercomConversationUseCase
import app.common.Utils
import app.ui3.BaseViewModel
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.appmodel.IdName
import com.prilaria.customeview.SupportComplaintCardView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import repository.SupportRepository
import resource.Resource
import app.extensions.mapListIf
import app.extensions.collectIntoLiveData
import app.extensions.mapOnSuccess
import app.extensions.intoLiveData

class SupportPickReasonVM(
    application: Application,
    private val supportRepo: SupportRepository,
    private val createConversationUseCase: CreateIntercomConversationUseCase
) : BaseViewModel(application) {
    /**
     * Id of the added "more options" entry, which lets a picked item be told apart from real
     * reasons.
     */
    val moreOptionsId = "custom_item_more_options_id"

    val reasonsState: LiveData<OneTimeEvent<Resource<String>>> = createLiveData()

    val supportModelState: LiveData<ResultInfo<SupportModel>> = createResultLiveData()

    /**
     * Only loadComplaintReasons writes this, and only when the help center collection id is
     * non-empty; otherwise it keeps its earlier value.
     */
    var orderId: String = ""

    fun setShowSecondary(showSecondary: Boolean) {
        // Does nothing until a successful model exists, so a call made before loading is dropped.
        supportModelState.value?.value?.let { current ->
            setLiveValue(supportModelState, ResultInfo.success(
                current.copy(requestShowSecondary = showSecondary)
            ))
        }
    }

    fun showComplaint(complaint: SupportComplaintCardView.OrderSupportComplaintModel) {
        setLiveValue(supportModelState, ResultInfo.success(SupportModel(null, null, complaint)))
    }

    fun setSupportReasons(
        primaryList: List<IdName>,
        secondaryReasons: List<IdName>?
    ) = viewModelScope.launch {
        setLiveValue(supportModelState, ResultInfo.progress())
        var reasonsPrimary = primaryList
        // For example, two primary reasons plus any non-empty secondary list give three entries,
        // with More Options last; a null or empty secondary list leaves the primary list
        // unchanged.
        if (!secondaryReasons.isNullOrEmpty()) {
            reasonsPrimary = reasonsPrimary + IdName(
                moreOptionsId, getLocalizedString(R.string.More_Options))
        }
        // Holds the progress state for 600 ms before success replaces it.
        delay(600)
        setLiveValue(supportModelState, ResultInfo.success(
            SupportModel(reasonsPrimary, secondaryReasons, null)))
    }

    fun loadComplaintReasons(orderId: String) {
        supportRepo
            .getSupportReasonsAndComplaintOfOrder(orderId)
            .mapOnSuccess { val data = it
                if (data.support.helpCenterCollectionId.isNotEmpty()) {
                    this.orderId = data.support.helpCenterCollectionId
                }

                val secondaryReasons = data.order
                    ?.support?.supportResponseModel?.secondaryReasons
                var primaryReasons = data.order?.support
                    ?.supportResponseModel?.primaryReasons?.map {
                    IdName(it.id, it.name, it.nameEn)
                }?.mapListIf(secondaryReasons.isNullOrEmpty().not()) {
                    // append the "more options" entry when secondary reasons exist
                    it + IdName(
                        moreOptionsId, getLocalizedString(R.string.More_Options))
                }

                SupportModel(
                    primaryReasons,
                    secondaryReasons?.map { IdName(it.id, it.name) },
                    complaint = data.order?.support?.supportResponseModel?.complaint?.let {
                        // The complaint value is only checked for null, and the card is built from
                        // the whole order, which is non-null on this path.
                        SupportComplaintCardView.OrderSupportComplaintModel(data.order!!)
                    }
                )
            }.intoLiveData(supportModelState)
            .collectIn(tag = "support_rs_com")
    }

    fun createIntercomConversation(orderId: String, reason: String) {
        viewModelScope.launch {
            // Uses the orderId argument, not the orderId field.
            createConversationUseCase(orderId, reason, Utils(getApplication<Application>()))
                .map {
                    OneTimeEvent(it)
                }.collectIntoLiveData(reasonsState)
        }
    }

    /**
     * Every rebuild in setSupportReasons, loadComplaintReasons or showComplaint resets
     * requestShowSecondary to false; only setShowSecondary changes it.
     */
    data class SupportModel(
        val complaintReasons: List<IdName>?,
        val secondaryComplaintReasons: List<IdName>?,
        val complaint: SupportComplaintCardView.OrderSupportComplaintModel?,
        val requestShowSecondary: Boolean = false,
    )
}
