/*
 * Decodes a JSON object into AbsherAuthenticationFrag and encodes it back. The object holds two
 * booleans, two integer counters, four untyped values and a nested preconditions object. fromJson
 * collects each key into a nullable local, then builds the model and asserts the five required
 * fields. toJson writes all nine keys in the same order as RESPONSE_NAMES and hands preconditions
 * to NationalIdValidAdapter.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
object OtpStatusAdapter : Adapter<AbsherAuthenticationFrag> {

    /**
     * Positions here are the indices 0 to 8 handled in fromJson, so this list and the when
     * branches must stay in step.
     */
    private val RESPONSE_NAMES = listOf(
        "applicable",
        "blockedToRequestOtpUntil",
        "confirmedAt",
        "otpValidTill",
        "permanentlyBlockedAt",
        "requestAttemptsLeft",
        "required",
        "verifyAttemptsLeft",
        "preconditions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AbsherAuthenticationFrag {
        var applicable: Boolean? = null
        // These four keys are read through NullableAnyAdapter, so each may hold JSON null or any
        // JSON value. None of them is checked before the model is built.
        var blockedToRequestOtpUntil: Any? = null
        var confirmedAt: Any? = null
        var otpValidTill: Any? = null
        var permanentlyBlockedAt: Any? = null
        var requestAttemptsLeft: Int? = null
        var required: Boolean? = null
        var verifyAttemptsLeft: Int? = null
        var preconditions: AbsherAuthenticationFrag.Preconditions? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> applicable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> blockedToRequestOtpUntil = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> confirmedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> otpValidTill = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                4 -> permanentlyBlockedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                5 -> requestAttemptsLeft = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> verifyAttemptsLeft = IntAdapter.fromJson(reader, customScalarAdapters)
                // preconditions uses obj() without nullable(), so the nested object is read by
                // NationalIdValidAdapter as a non-null object.
                8 -> preconditions = NationalIdValidAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // applicable, requestAttemptsLeft, required, verifyAttemptsLeft and preconditions are
        // asserted with !!, so omitting any of them throws NullPointerException. The four untyped
        // values may be missing and stay null.
        return AbsherAuthenticationFrag(
            applicable = applicable!!,
            blockedToRequestOtpUntil = blockedToRequestOtpUntil,
            confirmedAt = confirmedAt,
            otpValidTill = otpValidTill,
            permanentlyBlockedAt = permanentlyBlockedAt,
            requestAttemptsLeft = requestAttemptsLeft!!,
            required = required!!,
            verifyAttemptsLeft = verifyAttemptsLeft!!,
            preconditions = preconditions!!
        )
    }

    /**
     * Writes only name/value pairs and leaves the enclosing braces to the caller, just as fromJson
     * never opens the object itself.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AbsherAuthenticationFrag) {
        writer.name("applicable")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.applicable)

        writer.name("blockedToRequestOtpUntil")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.blockedToRequestOtpUntil)

        writer.name("confirmedAt")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.confirmedAt)

        writer.name("otpValidTill")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.otpValidTill)

        writer.name("permanentlyBlockedAt")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.permanentlyBlockedAt)

        writer.name("requestAttemptsLeft")
        IntAdapter.toJson(writer, customScalarAdapters, value.requestAttemptsLeft)

        writer.name("required")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.required)

        writer.name("verifyAttemptsLeft")
        IntAdapter.toJson(writer, customScalarAdapters, value.verifyAttemptsLeft)

        writer.name("preconditions")
        NationalIdValidAdapter.obj().toJson(writer, customScalarAdapters, value.preconditions)

    }
}
