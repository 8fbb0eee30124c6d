/*
 * Runs both bonus calls through the shared Apollo client, each inside a cold flow. Each flow
 * checks connectivity, brackets the network call with Idle(true) and Idle(false) so collectors can
 * show progress, then ends with Success or Error. Auth errors also expire the stored session.
 */
package app.order.bonus

import android.content.Context
import network.ApiClient
import app.common.Utils
import app.graphql.BonusDetailQuery
import app.graphql.SaveOrderBonusMutation
import app.graphql.input.SaveBonusInput
import com.prilaria.bean.BonusDataBean
import com.prilaria.utils.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import resource.Resource
import utils.graphql.ApiErrorHelper

/**
 * Implementation of [BonusRepository].
 */
class BonusRepositoryImpl(
    private val context: Context
) : BonusRepository {

    override suspend fun saveBonus(orderId: String, bonusAmount: Double): Flow<Resource<Boolean>> {
        return flow {
            // When offline, the flow ends with a single Error and emits no Idle states.
            if (!Utils.isNetworkAvailable(context)) {
                emit(Resource.Error("No internet connection"))
                return@flow
            }
            emit(Resource.Idle(true))
            try {
                // The call runs on the IO dispatcher while emits stay in the collector's context,
                // because emitting inside withContext breaks flow context rules.
                val response = withContext(Dispatchers.IO) {
                    ApiClient.apolloClient().mutation(
                        SaveOrderBonusMutation(
                            SaveBonusInput(orderId, bonusAmount)
                        )
                    ).execute()
                }
                emit(Resource.Idle(false))
                val errors = response.errors
                // Any errors or missing data count as failure, even when partial data came back.
                if (!errors.isNullOrEmpty() || response.data == null) {
                    if (ApiErrorHelper.isAuthError(errors)) {
                        // The session is expired first, then a fixed message replaces the server
                        // text.
                        AppPrefs.handleSessionExpired(context)
                        emit(Resource.Error("Authentication error"))
                    } else {
                        emit(Resource.Error(ApiErrorHelper.getErrorMessage(context, errors)))
                    }
                    return@flow
                }
                emit(Resource.Success(true))
            } catch (e: Exception) {
                // An exception from the call skips the earlier Idle(false), so it is sent here; a
                // later failure makes collectors see it twice.
                emit(Resource.Idle(false))
                emit(
                    Resource.Error(e.message ?: "Unknown Error")
                )
            }
        }
    }

    override suspend fun getBonusDetails(): Flow<Resource<BonusDataBean>> {
        return flow {
            if (!Utils.isNetworkAvailable(context)) {
                emit(Resource.Error("No internet connection"))
                return@flow
            }
            emit(Resource.Idle(true))
            val response = withContext(Dispatchers.IO) {
                ApiClient.apolloClient()
                    .query(BonusDetailQuery())
                    .execute()
            }
            emit(Resource.Idle(false))
            val errors = response.errors
            if (!errors.isNullOrEmpty() || response.data == null) {
                // Auth errors here keep the server's message after the session is expired.
                if (ApiErrorHelper.isAuthError(errors)) AppPrefs.handleSessionExpired(context)
                emit(Resource.Error(ApiErrorHelper.getErrorMessage(context, errors)))
            } else {
                emit(
                    Resource.Success(
                        BonusDataBean().mapTo(
                            response.data?.labels?.order?.payment?.bonus?.bonusLabels,
                            response.data?.order?.details?.bonus?.bonusDetails,
                        )
                    )
                )
            }
        }.catch { e ->
            emit(Resource.Idle(false))
            // The catch operator covers the network call as well, so no try block is needed above.
            emit(
                Resource.Error(e.message ?: "Unknown Error")
            )
        }
    }
}
