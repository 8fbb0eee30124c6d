/*
 * Converts JSON to NafathAuthModel and back, one key per constructor property. fromJson gathers
 * each key into a nullable local, then builds the model, enforcing non-null only for the required
 * properties. toJson writes all eleven keys in FIELD_NAMES order, using the nullable adapter
 * variants wherever the model allows null. The four Any? properties pass through
 * NullableAnyAdapter, so they hold plain JSON values rather than parsed types.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
object NafathAuthModelAdapter : Adapter<NafathAuthModel> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NafathAuthModel {
        // A key missing from the input and a key sent as explicit null both leave a nullable local
        // at null. The model cannot tell them apart, and toJson later writes an explicit null in
        // both cases.
        var _code: String? = null
        var _applicable: Boolean? = null
        var _required: Boolean? = null
        var _confirmedAt: Any? = null
        var _attemptsLeft: Int? = null
        var _blockedToRequestCodeUntil: Any? = null
        var _permanentlyBlockedAt: Any? = null
        var _codeValidTill: Any? = null
        var _timeoutInSecond: Int? = null
        var _intervalToPollInSeconds: Int? = null
        var _preconditions: NafathAuthModel.Preconditions? = null
        while (true) {
            // Indices 0 to 10 match the positions in FIELD_NAMES, so adding a key means appending
            // to the list and adding the matching case.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Required properties use the non-nullable adapters; Nullable* adapters are used
                // only where the model property is nullable.
                1 -> _applicable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> _required = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // NullableAnyAdapter returns the raw JSON value as a plain Kotlin map, list or
                // primitive, so callers must cast or convert it themselves.
                3 -> _confirmedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                4 -> _attemptsLeft = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> _blockedToRequestCodeUntil = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                6 -> _permanentlyBlockedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                7 -> _codeValidTill = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                8 -> _timeoutInSecond = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                9 -> _intervalToPollInSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
                // obj() opens the nested preconditions object, lets NationalIdValidAdapter2 read
                // its fields and closes it again.
                10 -> _preconditions = NationalIdValidAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only applicable, required, attemptsLeft, intervalToPollInSeconds and preconditions use
        // !!. For example, input without attemptsLeft throws a NullPointerException here, while
        // input without code yields code = null.
        return NafathAuthModel(
            code = _code,
            applicable = _applicable!!,
            required = _required!!,
            confirmedAt = _confirmedAt,
            attemptsLeft = _attemptsLeft!!,
            blockedToRequestCodeUntil = _blockedToRequestCodeUntil,
            permanentlyBlockedAt = _permanentlyBlockedAt,
            codeValidTill = _codeValidTill,
            timeoutInSecond = _timeoutInSecond,
            intervalToPollInSeconds = _intervalToPollInSeconds!!,
            preconditions = _preconditions!!
        )
    }

    /**
     * Every key is written even when its value is null, so the output always has the same eleven
     * keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NafathAuthModel) {
        writer.name("code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("applicable")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.applicable)
        writer.name("required")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
        writer.name("confirmedAt")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.confirmedAt)
        writer.name("attemptsLeft")
        IntAdapter.toJson(writer, customScalarAdapters, value.attemptsLeft)
        writer.name("blockedToRequestCodeUntil")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.blockedToRequestCodeUntil)
        writer.name("permanentlyBlockedAt")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.permanentlyBlockedAt)
        writer.name("codeValidTill")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.codeValidTill)
        writer.name("timeoutInSecond")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.timeoutInSecond)
        writer.name("intervalToPollInSeconds")
        IntAdapter.toJson(writer, customScalarAdapters, value.intervalToPollInSeconds)
        writer.name("preconditions")
        NationalIdValidAdapter2.obj().toJson(writer, customScalarAdapters, value.preconditions)
    }

    private val FIELD_NAMES = listOf(
        "code",
        "applicable",
        "required",
        "confirmedAt",
        "attemptsLeft",
        "blockedToRequestCodeUntil",
        "permanentlyBlockedAt",
        "codeValidTill",
        "timeoutInSecond",
        "intervalToPollInSeconds",
        "preconditions"
    )
}
