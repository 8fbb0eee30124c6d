/*
 * Reads and writes LaasOrderDetail, which carries a single optional partnerOrderId string.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object PartnerOrderIdAdapter : Adapter<SubOrderDetailModel.LaasOrderDetail> {
    private val RESPONSE_NAMES = listOf("partnerOrderId")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderDetailModel.LaasOrderDetail {
        var _partnerOrderId: String? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts a JSON null, and an absent field leaves the
                // variable null, so in both cases the constructor receives null and this field
                // never throws.
                0 -> _partnerOrderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SubOrderDetailModel.LaasOrderDetail(
            partnerOrderId = _partnerOrderId,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubOrderDetailModel.LaasOrderDetail) {
        writer.name("partnerOrderId")
        // A null partnerOrderId is written as an explicit JSON null rather than left out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.partnerOrderId)
    }
}
