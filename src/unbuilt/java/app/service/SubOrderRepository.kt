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
     * time is a java.util.Date instant.
     */
    fun logCallTime(
        orderId: String,
        time: Date,
        contactType: ContactType
    ): Flow<ResultInfo<Unit>>

    fun getLaaSStackedParentOrderDetail(orderId: String): Flow<ResultInfo<LaasParentModel?>>

    /**
     * singleSignedBlob and the confirm list are both nullable.
     */
    fun updateOrderStatus(
        orderId: String,
        userId: String,
        status: String,
        currentLocation: LatLng,
        singleSignedBlob: String?,
        confirm: List<UploadedFileSignedBlob>?
    ): Flow<ResultInfo<ServiceManualDefaultBean>>

    fun getOrderCallOptions(orderId: String): Flow<ResultInfo<CallOptionsDetailsQuery.Data2?>>

    fun getLaaSSubOrderDetail(orderId: String): Flow<ResultInfo<SubOrderDetailModel?>>
}
