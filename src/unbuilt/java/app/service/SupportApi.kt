/*
 * Declares support calls: settings, paged notification and user listings, a language config
 * lookup, guest registration against a conversation, and a per-order summary. Each call returns a
 * Flow of ResultInfo holding a nullable payload or Unit.
 */
package app.service

import app.graphql.CreateGuestUserMutation
import app.graphql.GetOrderSupportQuery
import app.graphql.GetSupportGeneralComplaintsQuery
import app.graphql.GetSupportOrdersQuery
import app.graphql.SupportComplaintsQuery
import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.Flow

interface SupportApi {

    /**
     * Singleton tags selecting user or guest conversations; listNotifications also accepts null
     * for this.
     */
    sealed class ConversationType {
        object UserConversationType : ConversationType()
        object GuestConversationType : ConversationType()
    }

    fun getSettings(): Flow<ResultInfo<GetSupportGeneralComplaintsQuery.Support?>>

    fun listNotifications(
        limit: Int,
        afterCursor: String?,
        type: ConversationType?
    ): Flow<ResultInfo<SupportComplaintsQuery.Support?>>

    fun getLanguageConfig(
        userLanguage: String
    ): Flow<ResultInfo<CreateGuestUserMutation.Data2?>>

    fun registerGuest(
        conversationId: String,
        guestUserId: String,
        guestUserToken: String
    ): Flow<ResultInfo<Unit>>

    fun getOrderSummary(orderId: String): Flow<ResultInfo<GetOrderSupportQuery.Data2?>>

    /**
     * Unlike in listNotifications, afterCursor is non-null here.
     */
    fun listUsers(
        limit: Int,
        afterCursor: String
    ): Flow<ResultInfo<GetSupportOrdersQuery.Support?>>
}
