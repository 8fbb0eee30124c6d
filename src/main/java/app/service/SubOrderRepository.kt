package app.service

import app.graphql.CallOptionsDetailsQuery
import app.graphql2.LaasParentModel
import app.graphql2.SubOrderDetailModel
import app.search.UploadedFileSignedBlob
import com.prilaria.ResultInfo
import com.prilaria.appmodel.ContactType
import com.prilaria.bean.ServiceManualDefaultBean
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.flow.Flow
import java.util.Date

interface SubOrderRepository {

    /**
     * contactType may be null; time is a java.util.Date instant.
     */
    fun scheduleContact(
        orderId: String,
        time: Date,
        contactType: ContactType?
    ): Flow<ResultInfo<Unit>>

    fun getOrderDetails(orderId: String): Flow<ResultInfo<LaasParentModel?>>

    /**
     * singleSignedBlob and the confirm list are both nullable, and the list may itself hold null
     * entries, so callers must check each level.
     */
    fun submitConfirmation(
        orderId: String,
        userId: String,
        status: String,
        currentLocation: LatLng,
        singleSignedBlob: String?,
        confirm: List<UploadedFileSignedBlob?>?
    ): Flow<ResultInfo<ServiceManualDefaultBean>>

    fun getOrderRating(orderId: String): Flow<ResultInfo<CallOptionsDetailsQuery.Data2?>>

    fun getOrderStatus(orderId: String): Flow<ResultInfo<SubOrderDetailModel?>>
}
