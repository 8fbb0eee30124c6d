/*
 * Converts the shop object of RecentOrdersQuery between JSON and the Shop model across sixteen
 * fields: nested analytics data, boolean flags, identity and name strings, optional type strings
 * and an optional list of subscriptions. fromJson dispatches each incoming key by its index in
 * RESPONSE_NAMES to the matching scalar or nested adapter and stores the result in a nullable
 * local. It builds Shop only once the loop ends. toJson writes every field, null ones included, in
 * RESPONSE_NAMES order and leaves the enclosing braces to the caller.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.RecentOrdersQuery.AnalyticsData
import app.graphql.RecentOrdersQuery.Shop
import app.graphql.RecentOrdersQuery.Subscription

object StoreAdapter2 : Adapter<Shop> {
  /**
   * Each name's index is its branch number in fromJson, so "analyticsData" is 0 and
   * "prilariaBlackStoreStatus" is 15. Inserting or reordering a name here without renumbering the
   * when branches would send values into the wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "analyticsData",
    "hasM4bDiscount",
    "prilariaDirect",
    "hasMboDiscount",
    "hasGoldbarCashback",
    "hasTrueMenuPrice",
    "id",
    "isPrilariaService",
    "logo",
    "name",
    "nameEn",
    "type",
    "storeType",
    "menuType",
    "subscriptions",
    "prilariaBlackStoreStatus"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Shop {
    // Every local starts as null so that a key missing from the response can be detected at
    // construction, where the required ones are checked with !!.
    var analyticsData: AnalyticsData? = null
    var hasM4bDiscount: Boolean? = null
    var prilariaDirect: Boolean? = null
    var hasMboDiscount: Boolean? = null
    var hasGoldbarCashback: Boolean? = null
    var hasTrueMenuPrice: Boolean? = null
    var id: String? = null
    var isPrilariaService: Boolean? = null
    var logo: String? = null
    var name: String? = null
    var nameEn: String? = null
    var type: String? = null
    var storeType: String? = null
    var menuType: String? = null
    var subscriptions: List<Subscription>? = null
    var prilariaBlackStoreStatus: String? = null
    // The loop runs until selectName yields a number outside 0 to 15. For example, a response
    // whose keys are "id" then "name" takes branches 6 and 9 and then stops. A key sent twice
    // keeps its last value.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nested analytics object is read through the obj() wrapper, which handles its braces,
        // and the result is cast to AnalyticsData.
        0 -> analyticsData =
            CategoryServiceAdapter.obj().fromJson(reader, customScalarAdapters) as AnalyticsData
        1 -> hasM4bDiscount = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> prilariaDirect = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> hasMboDiscount = BooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> hasGoldbarCashback = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // hasTrueMenuPrice is the only flag read with the nullable adapter, so JSON null is
        // accepted for it and it is not asserted below.
        5 -> hasTrueMenuPrice = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        7 -> isPrilariaService = BooleanAdapter.fromJson(reader, customScalarAdapters)
        8 -> logo = StringAdapter.fromJson(reader, customScalarAdapters)
        9 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // Indices 10 to 13 accept JSON null, and their values are passed to Shop unchanged.
        10 -> nameEn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        11 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        12 -> storeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        13 -> menuType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Each element goes through IconNameAdapter as an object. nullable() applies to the whole
        // list, so a null list is accepted and kept as null.
        14 -> subscriptions = IconNameAdapter.obj().list().nullable()
            .fromJson(reader, customScalarAdapters) as List<Subscription>?
        15 -> prilariaBlackStoreStatus = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Every field read with a non-null adapter is asserted here, so any of analyticsData, the four
    // flags, isPrilariaService, id, logo, name or prilariaBlackStoreStatus missing throws.
    return Shop(
      analyticsData = analyticsData!!,
      hasM4bDiscount = hasM4bDiscount!!,
      prilariaDirect = prilariaDirect!!,
      hasMboDiscount = hasMboDiscount!!,
      hasGoldbarCashback = hasGoldbarCashback!!,
      hasTrueMenuPrice = hasTrueMenuPrice,
      id = id!!,
      isPrilariaService = isPrilariaService!!,
      logo = logo!!,
      name = name!!,
      nameEn = nameEn,
      type = type,
      storeType = storeType,
      menuType = menuType,
      subscriptions = subscriptions,
      prilariaBlackStoreStatus = prilariaBlackStoreStatus!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Shop
  ) {
    // Fields are written in RESPONSE_NAMES order with the same adapters used for reading, so the
    // output has the shape fromJson expects.
    writer.name("analyticsData")
    CategoryServiceAdapter.obj().toJson(writer, customScalarAdapters,
        value.analyticsData)
    writer.name("hasM4bDiscount")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasM4bDiscount)
    writer.name("prilariaDirect")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.prilariaDirect)
    writer.name("hasMboDiscount")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasMboDiscount)
    writer.name("hasGoldbarCashback")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasGoldbarCashback)
    writer.name("hasTrueMenuPrice")
    // Nullable fields are still written, as explicit JSON null, rather than left out.
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasTrueMenuPrice)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("isPrilariaService")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isPrilariaService)
    writer.name("logo")
    StringAdapter.toJson(writer, customScalarAdapters, value.logo)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("nameEn")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nameEn)
    writer.name("type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("storeType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeType)
    writer.name("menuType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.menuType)
    writer.name("subscriptions")
    IconNameAdapter.obj().list().nullable().toJson(writer,
        customScalarAdapters, value.subscriptions)
    writer.name("prilariaBlackStoreStatus")
    StringAdapter.toJson(writer, customScalarAdapters, value.prilariaBlackStoreStatus)
  }
}
