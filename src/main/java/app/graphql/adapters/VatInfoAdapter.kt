/*
 * Converts the VAT details of GetUserDetailsQuery between JSON and the model. All three fields are
 * required: a label, a showVatDetails flag and a vatCertificatePath. fromJson gathers them as they
 * arrive and enforces presence only when building VatDetails, and toJson writes them back in a
 * fixed order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.prilaria.GetUserDetailsQuery

object VatInfoAdapter : Adapter<GetUserDetailsQuery.VatDetails> {
    /**
     * Branch indices in fromJson follow this list: 0 is label, 1 is showVatDetails and 2 is
     * vatCertificatePath.
     */
    private val RESPONSE_FIELDS: List<String> = listOf(
        "label",
        "showVatDetails",
        "vatCertificatePath",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetUserDetailsQuery.VatDetails {
        var label: String? = null
        var showVatDetails: Boolean? = null
        var vatCertificatePath: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> showVatDetails = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> vatCertificatePath = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each !! throws a NullPointerException when its field was missing, so a response without
        // showVatDetails fails here instead of defaulting to false.
        return GetUserDetailsQuery.VatDetails(
            label = label!!,
            showVatDetails = showVatDetails!!,
            vatCertificatePath = vatCertificatePath!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetUserDetailsQuery.VatDetails,
    ) {
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("showVatDetails")
        // BooleanAdapter is non-null, so the flag is always written as true or false.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.showVatDetails)
        writer.name("vatCertificatePath")
        StringAdapter.toJson(writer, customScalarAdapters, value.vatCertificatePath)
    }
}
