package repository

import app.graphql.CreateGuestUserMutation
import app.graphql.GetOrderSupportQuery
import app.graphql.GetSupportGeneralComplaintsQuery
import app.graphql.GetSupportOrdersQuery
import app.graphql.SupportComplaintsQuery
import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.Flow

/**
 * Support (complaints, guest users, conversations); implemented by
 * com.prilaria.data.repo.SupportRepositoryImp.
 */
interface SupportRepository {

    fun getSupportGenericComplaintReasons(): Flow<ResultInfo<GetSupportGeneralComplaintsQuery.Support>>

    fun getSupportComplaints(
        limit: Int,
        afterCursor: String?,
        type: Type
    ): Flow<ResultInfo<SupportComplaintsQuery.Support>>

    fun createGuestUser(userLanguage: String): Flow<ResultInfo<CreateGuestUserMutation.GuestUser>>

    fun closeConversation(
        conversationId: String,
        guestUserId: String?,
        guestUserToken: String?
    ): Flow<ResultInfo<Unit>>

    fun getSupportReasonsAndComplaintOfOrder(orderId: String): Flow<ResultInfo<GetOrderSupportQuery.Data>>

    fun getRecentOrder(
        limit: Int,
        afterCursor: String?,
    ): Flow<ResultInfo<GetSupportOrdersQuery.Support?>>

    /**
     * Which complaints list to page: the open or the closed ones.
     */
    sealed class Type {
        object Open : Type()
        object Closed : Type()
    }
}
