/*
 * Reads and writes LaasParentModel.LaasOrderDetail, whose only field, shopName, is a required
 * string.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object ShopNameAdapter : Adapter<LaasParentModel.LaasOrderDetail> {
    private val RESPONSE_NAMES = listOf("shopName")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LaasParentModel.LaasOrderDetail {
        var _shopName: String? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only shopName fills the variable, and if it appears twice the later value wins.
                0 -> _shopName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object without shopName reaches !! with null and throws NullPointerException instead
        // of returning a detail.
        return LaasParentModel.LaasOrderDetail(
            shopName = _shopName!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LaasParentModel.LaasOrderDetail) {
        writer.name("shopName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shopName)
    }
}
