package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
/**
 * Both fields are required; a response missing either throws at the !! checks below.
 */
object AmountAdapter : Adapter<BundledAssignmentsAPIModel.Payment> { private val RESPONSE_NAMES = listOf("amountMessage","currency")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundledAssignmentsAPIModel.Payment {
        var _amountMessage: String? = null
        var _currency: String? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 and 1 follow the order of RESPONSE_NAMES above.
                0 -> _amountMessage = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _currency = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return BundledAssignmentsAPIModel.Payment(
            amountMessage = _amountMessage!!,
            currency = _currency!!,
        )
    }

    /**
     * Writes fields in list order so the output parses back with the reader above.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundledAssignmentsAPIModel.Payment) {
        writer.name("amountMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.amountMessage)
        writer.name("currency")
        StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    }
}
