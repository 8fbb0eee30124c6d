package app.network.api

import app.payment.transaction.ApiCreateTransactionResponse
import app.payment.transaction.ApiUpdateTransactionStatusRequest
import app.payment.transaction.ApiUpdateTransactionStatusResponse
import app.payment.transaction.ApiCheckTransactionStatusResponse
import app.payment.transaction.ApiCreateTransactionRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import retrofit2.Response

import dravivia.ApiPaymentOptionsResponse

interface PayinApi {

    @POST("payins/payin_transactions")
    suspend fun createPayinTransaction(
        @Body request: ApiCreateTransactionRequest
    ): Response<ApiCreateTransactionResponse>

    /**
     * Path id and body both refer to the same transaction; the id selects it, the body carries the
     * new status.
     */
    @PATCH("payins/payin_transactions/{id}/mark_processing")
    suspend fun markProcessing(
        @Body request: ApiUpdateTransactionStatusRequest,
        @Path("id") transactionId: String
    ): Response<ApiUpdateTransactionStatusResponse>

    /**
     * All four query values are sent as given; widget_version comes from pwVersion.
     */
    @GET("payins/payin_options")
    suspend fun getDraviVia(
        @Query("country") country: String,
        @Query("language") language: String,
        @Query("domain_code") domainCode: String,
        @Query("widget_version") pwVersion: String
    ): Response<ApiPaymentOptionsResponse>

    /**
     * Returns the current state of one transaction, suitable for polling after markProcessing.
     */
    @GET("payins/payin_transactions/{id}/check_status")
    suspend fun checkStatus(
        @Path("id") transactionId: String
    ): Response<ApiCheckTransactionStatusResponse>
}
