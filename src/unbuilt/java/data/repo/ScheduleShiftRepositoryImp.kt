package data.repo



import com.apollographql.apollo3.api.Optional
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.location.LatLng
import app.search.CoordinateParseException
import app.search.ServiceException
import app.graphql.CurrentInterestShiftQuery
import app.graphql.GetCityZonesQuery
import app.graphql.ShiftDaysQuery
import app.graphql.DradeLinBookShiftMutation
import app.graphql.DradeLinBookedShiftByIdQuery
import app.graphql.DradeLinCancelShiftMutation
import app.graphql.DradeLinGetBookableShiftsQuery
import app.graphql.DradeLinGetBookedShiftsQuery
import app.graphql.DradeLinStartManuallyMutation
import utils.graphql.ApiErrorHelper
import app.graphql.input.CurrentPositionInput
import app.graphql.input.DradeLinBookShiftInput
import app.graphql.input.DradeLinCancelShiftInput
import app.graphql.input.ShiftsFilterInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import network.ApiClient
import app.service.ShiftRepository

internal class ScheduleShiftRepositoryImp : ShiftRepository {

    override fun fetchAvailableShifts(
        currentLocationLat: Double,
        currentLocationLng: Double,
        limit: Int,
        afterCursor: String?,
    ): Flow<ResultInfo<GetCityZonesQuery.CurrentCityZones>> {
        // catch sits last in the chain, so it also turns exceptions from the mapper and the
        // onStart loader into emitted values instead of letting them reach the collector.
        return ApiClient.apolloClient()
            .query(
                GetCityZonesQuery(
                    currentPosition = CurrentPositionInput(
                        latitude = currentLocationLat,
                        longitude = currentLocationLng
                    ),
                    first = Optional.present(limit),
                    after = Optional.presentIfNotNull(afterCursor)
                )
            )
            .toFlow()
            .map { CityZonesMapper()(it) }
            .onStart { CityZonesLoader()(this) }
            .catch { emit(ResultInfo.failure(it, it.message)) }
    }

    override fun bookShift(
        input: DradeLinBookShiftInput,
        currentLocation: LatLng?
    ): Flow<ResultInfo<DradeLinBookShiftMutation.BookShift>> {
        return ApiClient.apolloClient()
            .mutation(
                DradeLinBookShiftMutation(
                    input = input,
                    currentPosition = Optional.presentIfNotNull(
                        currentLocation?.let {
                            CurrentPositionInput(
                                latitude = it.latitude,
                                longitude = it.longitude
                            )
                        }
                    )
                )
            )
            .toFlow()
            .map { response ->
                val errors = response.errors
                val data = response.data
                val bookShift = data?.dradeLin?.bookShift
                val errorsItem = bookShift?.errors

                when {
                    // Success needs three things: no top-level GraphQL errors, no errors inside
                    // the bookShift payload, and a non-null payload. Any other case falls through
                    // to the failure branches below.
                    errors.isNullOrEmpty() && errorsItem.isNullOrEmpty() && bookShift != null ->
                        ResultInfo.success(bookShift)

                    // The coordinate check comes before the payload errors, so a coordinate
                    // problem wins even when bookShift also carries its own errors. It receives
                    // the top-level list, which may be null here.
                    ApiErrorHelper.isCoordinateError(
                        listOfErrors = errors
                    ) -> ResultInfo.failure<DradeLinBookShiftMutation.BookShift>(
                        exception = CoordinateParseException()
                    )

                    // Errors inside the payload are reported before top-level ones. idApi carries
                    // input.id so the caller can tie the failure to the shift it tried to book.
                    !errorsItem.isNullOrEmpty() ->
                        ResultInfo.failure(
                            message = errorsItem.joinToString("\n") { it.message },
                            any = input.id
                        )

                    // Reached only when the payload has no errors but the response does.
                    !errors.isNullOrEmpty() ->
                        ResultInfo.failure(
                            message = ApiErrorHelper.errorMessage(
                                PrilariaApp.instance(),
                                errors
                            ),
                            any = input.id
                        )

                    else -> ResultInfo.failure(
                        exception = ServiceException()
                    )
                }
            }
            .onStart {
                // Progress is emitted before the mutation runs, so collectors always see it as the
                // first value.
                emit(ResultInfo.progress())
            }
            .catch { cause ->
                emit(ResultInfo.failure(cause, cause.message))
            }
    }

    override fun fetchShiftsNearPosition(
        currentPosition: CurrentPositionInput,
        filter: ShiftsFilterInput
    ): Flow<ResultInfo<List<DradeLinGetBookedShiftsQuery.Node>>> {
        // Mapping, the loading emission and error conversion are delegated to the BookedShifts
        // helpers. The chain order map, onStart, catch is the same as in the other queries.
        return ApiClient.apolloClient()
            .query(
                DradeLinGetBookedShiftsQuery(
                    currentPosition = currentPosition,
                    filter = filter,
                )
            )
            .toFlow()
            .map { BookedShiftsMapper()(it) }
            .onStart { BookedShiftsLoader()(this) }
            .catch { emit(ResultInfo.failure(it, it.message)) }
    }

    override fun getBookedShift(
        bookedShiftByIdId: String,
        currentLocation: LatLng?
    ): Flow<ResultInfo<DradeLinBookedShiftByIdQuery.DradeLin>> {
        return ApiClient.apolloClient()
            .query(
                DradeLinBookedShiftByIdQuery(
                    bookedShiftByIdId = bookedShiftByIdId,
                    currentPosition = Optional.presentIfNotNull(
                        currentLocation?.let {
                            CurrentPositionInput(
                                latitude = it.latitude,
                                longitude = it.longitude,
                            )
                        }
                    )
                )
            )
            .toFlow()
            .map { mapShiftDetailsResponse(it) }
            .onStart { emitShiftDetailsProgress(this) }
            .catch { handleShiftDetailsError(this, it) }
    }

    override fun startShift(
        shiftId: String,
        currentLocation: LatLng?
    ): Flow<ResultInfo<Unit>> {
        // Unlike the other calls, this runs a single execute() inside a flow builder, so there is
        // exactly one response and progress is emitted by hand first.
        return flow {
            emit(ResultInfo.progress())

            val response = ApiClient.apolloClient()
                .mutation(
                    DradeLinStartManuallyMutation(
                        id = shiftId,
                        currentPosition = Optional.presentIfNotNull(
                            currentLocation?.let {
                                CurrentPositionInput(
                                    latitude = it.latitude,
                                    longitude = it.longitude
                                )
                            }
                        )
                    )
                )
                .execute()

            val errors = response.errors
            if (!errors.isNullOrEmpty()) {
                when {
                    // A coordinate error takes priority over the generic message built from the
                    // same error list.
                    ApiErrorHelper.isCoordinateError(listOfErrors = errors) -> {
                        emit(ResultInfo.failure(exception = CoordinateParseException()))
                    }
                    errors.isNotEmpty() -> {
                        emit(
                            ResultInfo.failure(
                                message = ApiErrorHelper.errorMessage(
                                    PrilariaApp.instance(),
                                    errors
                                )
                            )
                        )
                    }
                    else -> emit(ResultInfo.failure(exception = ServiceException()))
                }
                // Stops the flow here so a failed response never also emits success.
                return@flow
            }

            // Reached only when the response has no top-level errors. The response data is not
            // inspected.
            emit(ResultInfo.success(Unit))
        }.catch { cause ->
            emit(ResultInfo.failure(cause, cause.message))
        }
    }

    override fun getShiftStatusCode(
        shiftId: String,
        currentLocation: LatLng?
    ): Flow<ResultInfo<Int>> {
        // Only currentLocation is handed to PauseShiftFlow; shiftId is not passed on.
        return flow<ResultInfo<Int>> {
            emitPauseShiftResult(this, currentLocation)
        }.catch { handlePauseShiftError(this, it) }
    }

    override fun fetchShiftSummariesNearPosition(
        currentPosition: CurrentPositionInput,
        filter: ShiftsFilterInput
    ): Flow<ResultInfo<List<DradeLinGetBookableShiftsQuery.Node>>> {
        return ApiClient.apolloClient()
            .query(
                DradeLinGetBookableShiftsQuery(
                    currentPosition = currentPosition,
                    filter = filter,
                )
            )
            .toFlow()
            .map { BookableShiftsMapper()(it) }
            .onStart { emit(ResultInfo.progress()) }
            .catch { emit(ResultInfo.failure(it, it.message)) }
    }

    override fun submitShiftRequest(
        input: DradeLinCancelShiftInput,
        currentLocation: LatLng?
    ): Flow<ResultInfo<DradeLinCancelShiftMutation.CancelShift>> {
        // Cancels the shift described by input. The position is attached only when a location is
        // known.
        return ApiClient.apolloClient()
            .mutation(
                DradeLinCancelShiftMutation(
                    input = input,
                    currentPosition = Optional.presentIfNotNull(
                        currentLocation?.let {
                            CurrentPositionInput(
                                latitude = it.latitude,
                                longitude = it.longitude,
                            )
                        }
                    )
                )
            )
            .toFlow()
            .map { CancelShiftMapper()(it) }
            .onStart { emit(ResultInfo.progress()) }
            .catch { emit(ResultInfo.failure(it, it.message)) }
    }

    override fun getCurrentShift(
        currentLocation: LatLng?
    ): Flow<ResultInfo<CurrentInterestShiftQuery.DradeLin>> {
        return ApiClient.apolloClient()
            .query(
                CurrentInterestShiftQuery(
                    currentPosition = Optional.presentIfNotNull(
                        currentLocation?.let {
                            CurrentPositionInput(
                                latitude = it.latitude,
                                longitude = it.longitude
                            )
                        }
                    )
                )
            )
            .toFlow()
            .map { CurrentInterestShiftMapper()(it) }
            .onStart { CurrentInterestShiftLoader()(this) }
            .catch { emit(ResultInfo.failure(it, it.message)) }
    }

    override fun getShiftSummary(
        currentLocation: LatLng?
    ): Flow<ResultInfo<ShiftDaysQuery.ShiftDays>> {
        return ApiClient.apolloClient()
            .query(
                ShiftDaysQuery(
                    currentPosition = Optional.presentIfNotNull(
                        currentLocation?.let {
                            CurrentPositionInput(
                                latitude = it.latitude,
                                longitude = it.longitude
                            )
                        }
                    )
                )
            )
            .toFlow()
            .map { mapShiftDayInformationResponse(it) }
            .onStart { emitShiftDayInformationProgress(this) }
            .catch { handleShiftDayInformationError(this, it) }
    }

    override fun getActiveShiftCount(
        currentLocation: LatLng?
    ): Flow<ResultInfo<Int>> {
        // Builds the flow from StopBreakFlow with the location alone. Exceptions become values
        // through StopBreakErrorHandler.
        return flow<ResultInfo<Int>> {
            emitStopBreakResult(this, currentLocation)
        }.catch { emit(ResultInfo.failure(it, it.message)) }
    }
}
