package com.prilaria.data.repo


import com.apollographql.apollo3.api.Optional
import app.graphql.CloseUserConversationMutation
import app.graphql.CreateGuestUserMutation
import app.graphql.GetOrderSupportQuery
import app.graphql.GetSupportGeneralComplaintsQuery
import app.graphql.GetSupportOrdersQuery
import app.graphql.SupportComplaintsQuery
import app.graphql.input.SupportCreateGuestUserInput
import app.common.Utils
import app.search.CoordinateParseException
import app.search.ServiceException
import com.prilaria.ResultInfo
import com.prilaria.bean.support.GuestUserInfo
import com.prilaria.support.IntercomHelper
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import network.ApiClient
import repository.SupportRepository
import utils.graphql.ApiErrorHelper

class SupportRepositoryImp : SupportRepository {

    /**
     * Both helpers are created on first use, so building this repository touches neither the app
     * instance nor the support singleton.
     */
    private val apiLazy: Lazy<Utils> = lazy { Utils(PrilariaApp.getInstance()) }
    private val cacheLazy: Lazy<IntercomHelper> = lazy { IntercomHelper.getInstance(PrilariaApp.getInstance()) }

    private val api: Utils
        get() = apiLazy.value
    private val cache: IntercomHelper
        get() = cacheLazy.value


    override fun getSupportGenericComplaintReasons(): Flow<ResultInfo<GetSupportGeneralComplaintsQuery.Support>> =
        flow {
            emit(ResultInfo.progress())
            val response = ApiClient
                .apolloClient()
                .query(GetSupportGeneralComplaintsQuery()).apply {
                    // Guest callers send a stored token only when the user is logged out and
                    // support is enabled; if no guest info is stored, the query goes out without
                    // the extra header.
                    if (!AppPrefs.isLoggedIn() && cache.isSupportEnabled) { // If Guest User add extra header
                        api.prefs
                            .getObject(
                                "pref_support_guest_user_info",
                                GuestUserInfo::class.java,
                                true
                            )
                            ?.let {
                                addHttpHeader(
                                    "AuthToken",
                                    "Token ${it.id}:${it.authToken}"
                                )
                            }
                    }
                }
                .execute()

            // Errors take priority over data: a partial response that has both is reported as
            // failure.
            if (!response.errors.isNullOrEmpty() || response.data == null) {
                when {
                    // Unauthorized errors are checked first and reported as
                    // CoordinateParseException so callers can tell them apart from other server
                    // errors.
                    ApiErrorHelper.isUnauthorized(response.errors) ->
                        emit(ResultInfo.failure(exception = CoordinateParseException()))

                    // Any remaining server errors become a failure with a readable message built
                    // by ApiErrorHelper and no exception.
                    response.errors?.isNotEmpty() == true ->
                        emit(
                            ResultInfo.failure(
                                message = ApiErrorHelper.getErrorMessage(
                                    PrilariaApp.getInstance(),
                                    response.errors
                                )
                            )
                        )

                    else ->
                        emit(ResultInfo.failure(exception = ServiceException()))
                }
                // Stops the flow so no success is emitted after a failure.
                return@flow
            }
            response
                .data
                ?.support
                ?.let {
                    emit(ResultInfo.success(it))
                } ?: run {
                emit(ResultInfo.failure(exception = ServiceException()))
            }
        }.catch {
            // Any exception thrown while executing the request is turned into a single failure
            // item; collectors never see the throw.
            emit(ResultInfo.failure(exception = it, message = it.message))
        }

    override fun getSupportComplaints(
        limit: Int,
        afterCursor: String?,
        type: SupportRepository.Type
    ): Flow<ResultInfo<SupportComplaintsQuery.Support>> =
        flow {
            emit(ResultInfo.progress())
            val response = ApiClient
                .apolloClient()
                .query(
                    SupportComplaintsQuery(
                        openAfterCursor = if (type is SupportRepository.Type.Open && afterCursor != null) Optional.present(afterCursor) else Optional.Absent,
                        closedAfterCursor = if (type is SupportRepository.Type.Closed && afterCursor != null) Optional.present(
                            afterCursor
                        ) else Optional.Absent,
                        firstOpen = if (type is SupportRepository.Type.Open) Optional.present(limit) else Optional.Absent,
                        firstClosed = if (type is SupportRepository.Type.Closed) Optional.present(
                            limit
                        ) else Optional.Absent,
                    )
                )
                .apply {
                    // Same guest check as the general complaints query, but here the token travels
                    // in the "Authorization" header, not "AuthToken", so the two must be changed
                    // separately.
                    if (!AppPrefs.isLoggedIn() && cache.isSupportEnabled) { // If Guest User add extra header
                        api.prefs
                            .getObject(
                                "pref_support_guest_user_info",
                                GuestUserInfo::class.java,
                                true
                            )
                            ?.let {
                                addHttpHeader(
                                    "Authorization",
                                    "Token ${it.id}:${it.authToken}"
                                )
                            }
                    }
                }
                .execute()

            if (!response.errors.isNullOrEmpty() || response.data == null) {
                when {
                    // Unauthorized errors map to CoordinateParseException, checked before the
                    // general error message.
                    ApiErrorHelper.isUnauthorized(response.errors) ->
                        emit(ResultInfo.failure(exception = CoordinateParseException()))

                    response.errors?.isNotEmpty() == true ->
                        emit(
                            ResultInfo.failure(
                                message = ApiErrorHelper.getErrorMessage(
                                    PrilariaApp.getInstance(),
                                    response.errors
                                )
                            )
                        )

                    else ->
                        emit(
                            ResultInfo.failure(
                                exception = ServiceException()
                            )
                        )
                }
                // Ends the flow after the single failure.
                return@flow
            }
            response
                .data
                ?.support
                ?.let {
                    emit(ResultInfo.success(it))
                } ?: run {
                emit(ResultInfo.failure(exception = ServiceException())
                )
            }
        }.catch {
            // Thrown exceptions become one failure item carrying the exception and its message.
            emit(ResultInfo.failure(exception = it, message = it.message))
        }

    override fun createGuestUser(userLanguage: String): Flow<ResultInfo<CreateGuestUserMutation.GuestUser>> =
        flow<ResultInfo<CreateGuestUserMutation.GuestUser>> {
            // Progress is always emitted before the request starts.
            emit(ResultInfo.progress())
            val response = ApiClient
                .apolloClient()
                .mutation(
                    CreateGuestUserMutation(
                        input = SupportCreateGuestUserInput(
                            locale = userLanguage
                        )
                    )
                )
                .execute()

            // Success requires the full chain down to the user; a response with no errors but a
            // missing user still falls to the else branch and reports ServiceException.
            if (!response.errors.isNullOrEmpty() || response.data?.support?.createGuestUser?.guestUser == null) {
                when {
                    ApiErrorHelper.isUnauthorized(response.errors) ->
                        emit(ResultInfo.failure(exception = CoordinateParseException()))

                    response.errors?.isNotEmpty() == true ->
                        emit(
                            ResultInfo.failure(
                                message = ApiErrorHelper.getErrorMessage(
                                    PrilariaApp.getInstance(),
                                    response.errors
                                )
                            )
                        )

                    else ->
                        emit(ResultInfo.failure(exception = ServiceException()))
                }
                return@flow
            }

            response
                .data
                ?.support
                ?.createGuestUser
                ?.guestUser
                ?.let {
                    emit(ResultInfo.success(it))
                } ?: run {
                emit(ResultInfo.failure(exception = ServiceException()))
            }
        }.catch {
            // Network or parsing exceptions are reported as one failure item.
            emit(ResultInfo.failure(exception = it, message = it.message))
        }

    override fun closeConversation(
        conversationId: String,
        guestUserId: String?,
        guestUserToken: String?
    ): Flow<ResultInfo<Unit>> =
        flow<ResultInfo<Unit>> {
            // Progress is always emitted before the mutation is sent.
            emit(ResultInfo.progress())
            val response = ApiClient
                .apolloClient()
                .mutation(CloseUserConversationMutation(conversationId))
                .let {
                    // The guest header is added only when both id and token are non-empty;
                    // otherwise the mutation is sent as the logged-in user with no extra header.
                    if (!guestUserId.isNullOrEmpty() && !guestUserToken.isNullOrEmpty()) {
                        it.addHttpHeader(
                            "AuthToken",
                            "Token ${guestUserId}:${guestUserToken}"
                        )
                    } else {
                        it
                    }
                }
                .execute()

            // Unlike the other calls, null data is not treated as failure here: a response with no
            // errors always reports success, since the result carries no payload.
            if (!response.errors.isNullOrEmpty()) {
                when {
                    ApiErrorHelper.isUnauthorized(response.errors) ->
                        emit(ResultInfo.failure(exception = CoordinateParseException()))

                    response.errors?.isNotEmpty() == true ->
                        emit(
                            ResultInfo.failure(
                                message = ApiErrorHelper.getErrorMessage(
                                    PrilariaApp.getInstance(),
                                    response.errors
                                )
                            )
                        )

                    else ->
                        emit(ResultInfo.failure(exception = ServiceException()))
                }
                return@flow
            }

            emit(ResultInfo.success(Unit))

        }.catch {
            // Thrown exceptions are turned into one failure item.
            emit(ResultInfo.failure(exception = it, message = it.message))
        }

    override fun getSupportReasonsAndComplaintOfOrder(orderId: String): Flow<ResultInfo<GetOrderSupportQuery.Data>> =
        flow {
            emit(ResultInfo.progress())
            val response = ApiClient
                .apolloClient()
                .query(GetOrderSupportQuery(orderId))
                .execute()

            if (!response.errors.isNullOrEmpty() || response.data == null) {
                when {
                    // Unauthorized errors map to CoordinateParseException ahead of the generic
                    // message.
                    ApiErrorHelper.isUnauthorized(response.errors) ->
                        emit(ResultInfo.failure(exception = CoordinateParseException()))

                    response.errors?.isNotEmpty() == true ->
                        emit(
                            ResultInfo.failure(
                                message = ApiErrorHelper.getErrorMessage(
                                    PrilariaApp.getInstance(),
                                    response.errors
                                )
                            )
                        )

                    else ->
                        emit(
                            ResultInfo.failure(
                                exception = ServiceException(),
                            )
                        )
                }
                // Ends the flow after reporting the failure.
                return@flow
            }

            // The whole Data is returned, but only when the nested support model exists, so
            // callers may rely on order.support.supportResponseModel being non-null.
            if (response.data?.order?.support?.supportResponseModel != null) {
                // The check above proved data is non-null, so the assertion cannot throw here.
                emit(ResultInfo.success(response.data!!))
            } else {
                emit(
                    ResultInfo.failure(
                        exception = ServiceException()
                    )
                )
            }

        }.catch {
            // Exceptions become one failure item instead of reaching the collector.
            emit(ResultInfo.failure(exception = it, message = it.message))
        }

    override fun getRecentOrder(
        limit: Int,
        afterCursor: String?,
    ): Flow<ResultInfo<GetSupportOrdersQuery.Support?>> {

        val optionalLimit = Optional.present(limit)
        // A null cursor becomes Absent, which requests the first page.
        val optionalCursor = afterCursor?.let { Optional.present(afterCursor) }
            ?: Optional.Absent

        // This uses toFlow rather than a single execute, so each response Apollo delivers becomes
        // its own ResultInfo and one call may emit more than once.
        return ApiClient
            .apolloClient()
            .query(query = GetSupportOrdersQuery(first = optionalLimit, after = optionalCursor))
            .toFlow()
            .map { response ->
                if (response.errors.isNullOrEmpty() && response.data?.support != null) {
                    return@map ResultInfo.success<GetSupportOrdersQuery.Support>(value = response.data?.support!!)
                }

                when {
                    // Unauthorized is checked before the generic error message, as in the other
                    // calls.
                    ApiErrorHelper.isUnauthorized(response.errors) ->
                        ResultInfo.failure<GetSupportOrdersQuery.Support>(exception = CoordinateParseException())

                    response.errors?.isNotEmpty() == true ->
                        ResultInfo.failure<GetSupportOrdersQuery.Support>(
                            message = ApiErrorHelper.getErrorMessage(
                                PrilariaApp.getInstance(),
                                response.errors
                            )
                        )

                    else ->
                        ResultInfo.failure<GetSupportOrdersQuery.Support>(exception = ServiceException())
                }
            }
            .onStart {
                // onStart puts progress ahead of every mapped response, matching the
                // progress-first order of the flow builders above.
                emit(ResultInfo.progress())
            }
            .catch {
                // Transport or parsing exceptions end the flow with one failure carrying the
                // exception and its message, instead of propagating to the collector.
                emit(ResultInfo.failure(exception = it, message = it.message))
            }
    }
}
