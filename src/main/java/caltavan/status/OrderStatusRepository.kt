package caltavan.status

import app.common.SessionManager
import app.graphql2.SubOrderDetailModel
import app.graphql2.UploadDirect
import app.order.DeliveryAction
import app.search.ServiceException
import app.service.SubOrderRepository
import com.prilaria.ResultInfo
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import upload.UploadFileToS3UseCase

/** Updates an order's status, uploading the drop-off image first when delivering. */
class OrderStatusRepository(
    private val repo: SubOrderRepository,
    private val uploadUseCase: UploadFileToS3UseCase,
    private val sessionManager: SessionManager
) {

    /**
     * Emits progress 5, then 80 after the drop-off upload, then 90 once the status is accepted,
     * then the order status results. Any failure is emitted once and ends the flow.
     */
    fun updateStatus(
        orderId: String,
        nextStatus: DeliveryAction,
        currentLocation: LatLng
    ): Flow<ResultInfo<SubOrderDetailModel>> = flow {
        emit(ResultInfo.progress(5))

        var signedBlobId: String? = null
        // Only delivery needs an image. For other actions signedBlobId stays null and goes out as
        // fileIds.
        if (nextStatus is DeliveryAction.DELIVER) {
            val dependency = nextStatus.dependency
                ?: run {
                    emit(ResultInfo.failure(ServiceException("drop-off confirm images must not be null.")))
                    return@flow
                }
            val uploadResult = uploadUseCase.upload(dependency.imageFilePath)
            if (!uploadResult.isSuccess) {
                emit(ResultInfo(uploadResult.raw))
                return@flow
            }
            emit(ResultInfo.progress(80))
            // A successful upload without a signedBlobId submits an empty string, not null.
            signedBlobId = (uploadResult.value as UploadDirect.DirectUpload?)?.signedBlobId ?: ""
        }

        val updateResult = repo.updateOrderStatus(
            orderId = orderId,
            userId = sessionManager.getString("user_id") ?: "",
            status = nextStatus.constantString,
            currentLocation = currentLocation,
            singleSignedBlob = signedBlobId,
            confirm = null
        ).first()

        if (!updateResult.isSuccess) {
            emit(updateResult.retype())
            return@flow
        }
        emit(ResultInfo.progress(90))

        // Progress items are dropped so that callers see only this flow's own progress values.
        emitAll(repo.getLaaSSubOrderDetail(orderId).filter { !it.isProgress }.map { it.retype() })
    }
}
