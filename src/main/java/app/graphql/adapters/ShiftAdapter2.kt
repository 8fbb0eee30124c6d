/*
 * Converts the bookedShiftById object of DradeLinBookedShiftByIdQuery between JSON and
 * BookedShiftById. fromJson keeps one nullable local per field, assigns it when selectName reports
 * that field's index, and builds the result after the loop ends; toJson writes the same ten names
 * in list order. Nested objects go to TypenamedShopAdapter, FragmentsTypenameAdapter and
 * StartCancelShiftAdapter, timestamps pass through AnyAdapter, and StatusScalarAdapter decodes
 * status. Only currentShiftSession may be null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinBookedShiftByIdQuery.BookedShiftById
import app.graphql.DradeLinBookedShiftByIdQuery.CurrentShiftSession
import app.graphql.DradeLinBookedShiftByIdQuery.Preconditions
import app.graphql.DradeLinBookedShiftByIdQuery.StartingPoint
import app.graphql.adapter.StatusScalarAdapter
import app.graphql.input.ShiftStatus

object ShiftAdapter2 : Adapter<BookedShiftById> {
    /**
     * The list is not alphabetical: startingPoint comes first, and the nested session and
     * preconditions come last. Positions here are the branch numbers 0 to 9 in fromJson, so any
     * edit must keep both in step; toJson follows the same order.
     */
    private val RESPONSE_NAMES = listOf(
        "startingPoint",
        "endsAt",
        "id",
        "remainingDurationToEndIn",
        "remainingDurationToStartIn",
        "requiresNavigateToStartingPoint",
        "startsAt",
        "status",
        "currentShiftSession",
        "preconditions",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookedShiftById {
        var _startingPoint: StartingPoint? = null
        var _endsAt: Any? = null
        var _id: String? = null
        var _remainingDurationToEndIn: Double? = null
        var _remainingDurationToStartIn: Double? = null
        var _requiresNavigateToStartingPoint: Boolean? = null
        var _startsAt: Any? = null
        var _status: ShiftStatus? = null
        var _currentShiftSession: CurrentShiftSession? = null
        var _preconditions: Preconditions? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // true.obj() passes true to the nested adapter; the same flag is used when writing
                // startingPoint.
                0 -> _startingPoint = TypenamedShopAdapter.obj(true).fromJson(reader, customScalarAdapters)

                // endsAt and startsAt keep whatever JSON value the server sent, because AnyAdapter
                // does no date parsing; a JSON null would fail the !! later.
                1 -> _endsAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The remaining durations are kept as Double; an integral JSON number such as 300
                // is still read as 300.0.
                3 -> _remainingDurationToEndIn = DoubleAdapter.fromJson(reader, customScalarAdapters)
                4 -> _remainingDurationToStartIn = DoubleAdapter.fromJson(reader, customScalarAdapters)
                5 -> _requiresNavigateToStartingPoint = BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> _startsAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                7 -> _status = StatusScalarAdapter.fromJson(reader, customScalarAdapters)
                // nullable() turns a JSON null into a null session instead of calling
                // FragmentsTypenameAdapter; the true passed to obj() matches the one used in
                // toJson.
                8 -> _currentShiftSession = FragmentsTypenameAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                9 -> _preconditions = StartCancelShiftAdapter.obj().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // currentShiftSession is the only field without !!, so a missing or null session gives
        // null, while any of the other nine missing throws NullPointerException. Example: a shift
        // object with no "preconditions" key fails here even if everything else was read.
        return BookedShiftById(
            startingPoint = _startingPoint!!,
            endsAt = _endsAt!!,
            id = _id!!,
            remainingDurationToEndIn = _remainingDurationToEndIn!!,
            remainingDurationToStartIn = _remainingDurationToStartIn!!,
            requiresNavigateToStartingPoint = _requiresNavigateToStartingPoint!!,
            startsAt = _startsAt!!,
            status = _status!!,
            currentShiftSession = _currentShiftSession,
            preconditions = _preconditions!!,
        )
    }

    /**
     * Writes pairs into an object the caller has opened; the adapter chains match those in
     * fromJson field by field, so fromJson can read the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookedShiftById) {
        writer.name("startingPoint")
        TypenamedShopAdapter.obj(true).toJson(writer, customScalarAdapters, value.startingPoint)

        writer.name("endsAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.endsAt)

        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("remainingDurationToEndIn")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.remainingDurationToEndIn)

        writer.name("remainingDurationToStartIn")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.remainingDurationToStartIn)

        writer.name("requiresNavigateToStartingPoint")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.requiresNavigateToStartingPoint)

        writer.name("startsAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.startsAt)

        writer.name("status")
        StatusScalarAdapter.toJson(writer, customScalarAdapters, value.status)

        writer.name("currentShiftSession")
        // A null session is written as "currentShiftSession": null, not omitted, because
        // nullable() emits a JSON null.
        FragmentsTypenameAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.currentShiftSession)

        writer.name("preconditions")
        StartCancelShiftAdapter.obj().toJson(writer, customScalarAdapters, value.preconditions)
    }
}
