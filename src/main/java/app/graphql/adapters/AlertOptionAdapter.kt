/*
 * Converts the JSON object for CaltaVanDetailsQuery.ChosenPaymentOption to and from the Kotlin
 * type. Both "alert" and "option" may be absent or null. fromJson reads names until selectName
 * reports none left and then builds the object. toJson writes the two fields in a fixed order into
 * an object the caller has already opened.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery
import java.io.IOException

object AlertOptionAdapter: Adapter<CaltaVanDetailsQuery.ChosenPaymentOption> {
    /**
     * The indices of this list must match the when branches in fromJson: 0 is alert, 1 is option.
     */
    private val RESPONSE_NAMES = listOf("alert", "option")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.ChosenPaymentOption {
        var alert: String? = null
        var option: Boolean? = null
        // Both fields stay null if their keys are missing, and a repeated key overwrites the
        // earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> alert = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> option = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CaltaVanDetailsQuery.ChosenPaymentOption(alert, option)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CaltaVanDetailsQuery.ChosenPaymentOption,
    ) {
        writer.name("alert")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.alert)
        writer.name("option")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.option)
    }
}
