package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BuyerOrderDetailQuery
/**
 * Reads refund info made of an optional title and an optional list of options.
 */
object RefundDialogAdapter : Adapter<BuyerOrderDetailQuery.RefundInfo> {
    private val RESPONSE_NAMES = listOf("dialogTitle", "refundOptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.RefundInfo {
        var dialogTitle: String? = null
        var refundOptions: List<BuyerOrderDetailQuery.RefundOption?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> dialogTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The chain reads from the outside in: a nullable list of non-null option objects.
                // A null list is accepted, but a null element inside the list is not, and it fails
                // in the object adapter.
                1 -> refundOptions = RefundInfoAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key yields null for either field. An empty JSON array yields an empty list,
        // not null.
        return BuyerOrderDetailQuery.RefundInfo(
                dialogTitle,
                refundOptions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.RefundInfo) {
        writer.name("dialogTitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.dialogTitle)
        writer.name("refundOptions")
        RefundInfoAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.refundOptions)    }
}
