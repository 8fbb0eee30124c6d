package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.HomeScreenQuery
import java.io.IOException

object ServiceItemAdapter : Adapter<HomeScreenQuery.DiscoverPrilariaCell> {
  /**
   * Eleven keys map to indexes 0 to 10 in the when below. Adding a key anywhere but the end shifts
   * every later index.
   */
  private val RESPONSE_KEYS =
      listOf("active", "cellSpan", "icon", "id", "itemType", "name", "nameEn", "description", "promotionTag", "serviceType", "store")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomeScreenQuery.DiscoverPrilariaCell {
    var active: Boolean? = null
    var cellSpan: Int? = null
    var icon: String? = null
    var id: String? = null
    var itemType: String? = null
    var name: String? = null
    var nameEn: String? = null
    var description: String? = null
    var promotionTag: HomeScreenQuery.PromotionTag1? = null
    var serviceType: HomeScreenQuery.ServiceType3? = null
    var store: HomeScreenQuery.Store1? = null
    // Fields may arrive in any order. Unknown names end the loop because selectName then returns
    // -1.
    loop@while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // BooleanAdapter and IntAdapter reject JSON null, so active and cellSpan must be present
        // as real values.
        0 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> cellSpan = IntAdapter.fromJson(reader, customScalarAdapters)
        // icon and description use NullableStringAdapter, while id, itemType, name and nameEn use
        // StringAdapter. This matches which constructor arguments are forced below.
        2 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> itemType = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> nameEn = StringAdapter.fromJson(reader, customScalarAdapters)
        7 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The three nested objects are nullable and read without buffering.
        8 -> promotionTag = ThemeAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        9 -> serviceType = IdAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        10 -> store = ShopAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Seven fields are required: active, cellSpan, id, itemType, name and nameEn are forced with
    // !!, along with the non-null checks done during reading. Any missing one throws
    // NullPointerException here.
    return HomeScreenQuery.DiscoverPrilariaCell(
      active = active!!,
      cellSpan = cellSpan!!,
      icon = icon,
      id = id!!,
      itemType = itemType!!,
      name = name!!,
      nameEn = nameEn!!,
      description = description,
      promotionTag = promotionTag,
      serviceType = serviceType,
      store = store
    )
  }

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HomeScreenQuery.DiscoverPrilariaCell
  ) {
    // Writes every field, nulls included, in the same order as RESPONSE_KEYS.
    writer.name("active")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
        writer.name("cellSpan")
    IntAdapter.toJson(writer, customScalarAdapters, value.cellSpan)
        writer.name("icon")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
        writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("itemType")
    StringAdapter.toJson(writer, customScalarAdapters, value.itemType)
        writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("nameEn")
    StringAdapter.toJson(writer, customScalarAdapters, value.nameEn)
        writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("promotionTag")
    ThemeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.promotionTag)
        writer.name("serviceType")
    IdAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.serviceType)
        writer.name("store")
    ShopAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.store)
  }
}
