/*
 * Maps the Details of GetSupportOrdersQuery to and from JSON. It combines a required shop object,
 * a required isLaas flag and two optional nested objects, laasOrderDetail and bill. Each nested
 * object goes to its own adapter wrapped in obj(), and the optional ones are also wrapped in
 * nullable(). Reading accepts the keys in any order; writing always emits shop, isLaas,
 * laasOrderDetail, bill.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetSupportOrdersQuery

object ShopBillAdapter : Adapter<GetSupportOrdersQuery.Details> {
  private val RESPONSE_NAMES: List<String> = listOf("shop", "isLaas", "laasOrderDetail", "bill")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetSupportOrdersQuery.Details {
    var _shop: GetSupportOrdersQuery.Shop? = null
    var _isLaas: Boolean? = null
    var _laasOrderDetail: GetSupportOrdersQuery.LaasOrderDetail? = null
    var _bill: GetSupportOrdersQuery.Bill? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // shop is the only nested object read without nullable(), which matches the !! it gets
        // when Details is built.
        0 -> _shop = NamedLogoOwnerAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> _isLaas = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> _laasOrderDetail = ShopNameAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        3 -> _bill = TotalCostAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // shop and isLaas must have appeared, while laasOrderDetail and bill stay null when absent;
    // for example, {"shop":{…},"isLaas":false} builds Details with both optional members null.
    return GetSupportOrdersQuery.Details(
      shop = _shop!!,
      isLaas = _isLaas!!,
      laasOrderDetail = _laasOrderDetail,
      bill = _bill
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetSupportOrdersQuery.Details
  ) {
    writer.name("shop")
    NamedLogoOwnerAdapter.obj().toJson(writer, customScalarAdapters, value.shop)
    writer.name("isLaas")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isLaas)
    writer.name("laasOrderDetail")
    ShopNameAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.laasOrderDetail)
    writer.name("bill")
    TotalCostAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bill)
  }
}
