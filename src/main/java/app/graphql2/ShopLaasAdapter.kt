/*
 * Converts SupportComplaintModel.Details from three fields: a required shop object read by
 * NameLogoAdapter, a required isLaas flag and an optional laasOrderDetail object read by
 * ShopNameAdapter2. Reading collects the listed fields in whatever order they appear, then builds
 * the model once the object ends. Writing emits all three names in list order, and writes
 * laasOrderDetail as null when it is absent.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object ShopLaasAdapter : Adapter<SupportComplaintModel.Details> {
  private val RESPONSE_NAMES: List<String> = listOf("shop", "isLaas", "laasOrderDetail")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SupportComplaintModel.Details {
    var shop: SupportComplaintModel.Shop? = null
    var isLaas: Boolean? = null
    var laasOrderDetail: SupportComplaintModel.LaasOrderDetail? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> shop = NameLogoAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> isLaas = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // nullable() accepts a JSON null here, while shop has no such wrapper and must hold an
        // object.
        2 -> laasOrderDetail = ShopNameAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A response missing shop or isLaas throws at these !!, while a missing laasOrderDetail stays
    // null.
    return SupportComplaintModel.Details(
        shop = shop!!,
        isLaas = isLaas!!,
        laasOrderDetail = laasOrderDetail
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SupportComplaintModel.Details
  ) {
    writer.name("shop")
    NameLogoAdapter.obj().toJson(writer, customScalarAdapters, value.shop)
    writer.name("isLaas")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isLaas)
    writer.name("laasOrderDetail")
    ShopNameAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
            value.laasOrderDetail)
  }
}
