package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Utils
import com.prilaria.bean.zendesk.ComplaintItem
import com.prilaria.bean.zendesk.UserComplaintDetail
import com.prilaria.zendesk.bean.ComplaintSection
import com.prilaria.zendesk.bean.ComplaintType
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import resource.Resource
import zendesk.support.Request
import zendesk.support.Support

/**
 * The tickets of one [section] of the support centre: [refresh] loads the user's Zendesk requests
 * into a [UserComplaintDetail], [loadTickets] shows the tickets of one type.
 */
class TicketsViewModel(private val utils: Utils, private val section: ComplaintSection) : ViewModel() {

    private val complaintsData = MutableLiveData<Resource<List<ComplaintItem>>>()
    private val complaintDetailData = MutableLiveData<Resource<UserComplaintDetail>>()

    val complaints: LiveData<Resource<List<ComplaintItem>>> get() = complaintsData
    val complaintDetail: LiveData<Resource<UserComplaintDetail>> get() = complaintDetailData

    fun refresh() {
        complaintDetailData.value = Resource.Loading(true)
        val provider = Support.INSTANCE.provider()?.requestProvider()
        if (provider == null) {
            complaintDetailData.value = Resource.Error(null)
            return
        }
        provider.getAllRequests(object : ZendeskCallback<List<Request>>() {
            override fun onSuccess(result: List<Request>) {
                complaintDetailData.value = Resource.Success(toDetail(result))
            }

            override fun onError(error: ErrorResponse) {
                complaintDetailData.value = Resource.Error(error)
            }
        })
    }

    fun loadTickets(complaintType: ComplaintType, items: List<ComplaintItem>) {
        complaintsData.value = Resource.Success(items.filter { it.complaintType == complaintType })
    }

    /**
     * Each request is one of the user's general inquiries: the order complaints are the tickets of the
     * order complaint form, which only the Zendesk config (nothing loads it here) tells apart.
     */
    private fun toDetail(requests: List<Request>): UserComplaintDetail {
        val detail = UserComplaintDetail()
        requests.forEach { request ->
            detail.generalComplaints.add(
                ComplaintItem(
                    id = request.id,
                    createdAt = request.createdAt,
                    subject = request.subject,
                    notes = request.description,
                    title = request.subject,
                    status = request.status,
                    statusLabel = request.status.name,
                )
            )
        }
        detail.generalComplaintCount.total = detail.generalComplaints.size
        detail.complaintCount = requests.size
        return detail
    }
}
