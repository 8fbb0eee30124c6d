/*
 * Maps an object holding only a required shopName string to and from
 * SupportComplaintModel.LaasOrderDetail.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object ShopNameAdapter2 : Adapter<SupportComplaintModel.LaasOrderDetail> {
    private val FIELD_NAMES = listOf("shopName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportComplaintModel.LaasOrderDetail {
        var shopName: String? = null
        // The loop reads shopName each time selectName matches it and stops at the first
        // non-match. If shopName never appears, the !! below throws NullPointerException.
        while (reader.selectName(FIELD_NAMES) == 0) {
            shopName = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        return SupportComplaintModel.LaasOrderDetail(shopName!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportComplaintModel.LaasOrderDetail) {
        // toJson writes only the name and value, leaving the enclosing object to the caller.
        writer.name("shopName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shopName)
    }
}
