package app.graphql.adapters

import app.graphql.RecentOrdersQuery.AnalyticsData
import app.graphql.RecentOrdersQuery.Shop2
import app.graphql.RecentOrdersQuery.Subscription
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object StoreAdapter2 : Adapter<Shop2> {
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

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Shop2 {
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
    while(true) {
      // Each index matches the position in RESPONSE_NAMES; adding a field means appending to the
      // list and adding a branch with that index.
      when (reader.selectName(RESPONSE_NAMES)) {
        // The object adapter is built without a second flag here but with false in toJson; both
        // sides read analyticsData through CategoryServiceAdapter.
        0 -> analyticsData =
            Adapters.obj(CategoryServiceAdapter).fromJson(reader, customScalarAdapters) as AnalyticsData
        1 -> hasM4bDiscount = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> prilariaDirect = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> hasMboDiscount = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> hasGoldbarCashback = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        // hasTrueMenuPrice is the only nullable flag; the other Boolean fields use the non-null
        // adapter and are asserted below.
        5 -> hasTrueMenuPrice = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        7 -> isPrilariaService = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        8 -> logo = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        9 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        10 -> nameEn = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        11 -> type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        12 -> storeType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        13 -> menuType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Both the list and its absence are allowed: a null subscriptions value stays null rather
        // than becoming an empty list.
        14 -> subscriptions = Adapters.nullable(Adapters.list(Adapters.obj(IconNameAdapter, false)))
            .fromJson(reader, customScalarAdapters) as List<Subscription>?
        15 -> prilariaBlackStoreStatus = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Every field read with a non-null adapter is asserted here, so any of analyticsData, the four
    // flags, isPrilariaService, id, logo, name or prilariaBlackStoreStatus missing throws.
    return Shop2(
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
    value: Shop2
  ) {
    // Fields are written in the same order as RESPONSE_NAMES so written output reads back with the
    // same indexes.
    writer.name("analyticsData")
    Adapters.obj(CategoryServiceAdapter, false).toJson(writer, customScalarAdapters,
        value.analyticsData)
    writer.name("hasM4bDiscount")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasM4bDiscount)
    writer.name("prilariaDirect")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.prilariaDirect)
    writer.name("hasMboDiscount")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasMboDiscount)
    writer.name("hasGoldbarCashback")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasGoldbarCashback)
    writer.name("hasTrueMenuPrice")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasTrueMenuPrice)
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("isPrilariaService")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isPrilariaService)
    writer.name("logo")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.logo)
    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("nameEn")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.nameEn)
    writer.name("type")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("storeType")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeType)
    writer.name("menuType")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.menuType)
    writer.name("subscriptions")
    Adapters.nullable(Adapters.list(Adapters.obj(IconNameAdapter, false))).toJson(writer,
        customScalarAdapters, value.subscriptions)
    writer.name("prilariaBlackStoreStatus")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.prilariaBlackStoreStatus)
  }
}
