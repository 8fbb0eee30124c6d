package app.graphql.adapters

import app.graphql.HomeScreenQuery
import app.graphql.IconName
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * There are fourteen response names, and the index in each when branch is the position of the name
 * in RESPONSE_NAMES. Reordering the list without changing the indices would put values into the
 * wrong fields.
 */
object StoreInfoAdapter: Adapter<HomeScreenQuery.ShopDetails2> {
    private val RESPONSE_NAMES = listOf("hasM4bDiscount", "hasMboDiscount",
        "id", "isPrilariaService", "logo", "name", "nameEn",
        "type", "storeType", "menuType", "subscriptions",
        "prilariaBlackStoreStatus", "hasGoldbarCashback", "hasTrueMenuPrice")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): HomeScreenQuery.ShopDetails2 {
        var hasM4bDiscount: Boolean? = null
        var hasMboDiscount: Boolean? = null
        var id: String? = null
        var isPrilariaService: Boolean? = null
        var logo: String? = null
        var name: String? = null
        var nameEn: String? = null
        var type: String? = null
        var storeType: String? = null
        var menuType: String? = null
        var subscriptions: List<IconName>? = null
        
        var prilariaBlackStoreStatus: String? = null
        var hasGoldbarCashback: Boolean? = null
        var hasTrueMenuPrice: Boolean? = null
        
        loop@ while (true) {
            // Unknown names end the loop, so parsing stops at the first field not listed.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> hasM4bDiscount = Adapters.f.fromJson(reader, customScalarAdapters)
                1 -> hasMboDiscount = Adapters.f.fromJson(reader, customScalarAdapters)
                2 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
                3 -> isPrilariaService = Adapters.f.fromJson(reader, customScalarAdapters)
                4 -> logo = Adapters.a.fromJson(reader, customScalarAdapters)
                5 -> name = Adapters.a.fromJson(reader, customScalarAdapters)
                6 -> nameEn = Adapters.i.fromJson(reader, customScalarAdapters)
                7 -> type = Adapters.i.fromJson(reader, customScalarAdapters)
                8 -> storeType = Adapters.i.fromJson(reader, customScalarAdapters)
                9 -> menuType = Adapters.i.fromJson(reader, customScalarAdapters)
                // subscriptions is a nullable list of IconName values, each read by
                // IconNameAdapter2. The same wrapper chain is used in toJson.
                10 -> subscriptions = Adapters.b(Adapters.a(Adapters.d(IconNameAdapter2))).fromJson(reader, customScalarAdapters)
                11 -> prilariaBlackStoreStatus = Adapters.a.fromJson(reader, customScalarAdapters)
                12 -> hasGoldbarCashback = Adapters.f.fromJson(reader, customScalarAdapters)
                // hasTrueMenuPrice is read with adapter l, not f, and it is passed on without !!,
                // so it may be null.
                13 -> hasTrueMenuPrice = Adapters.l.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        
        return HomeScreenQuery.ShopDetails2(
            hasM4bDiscount = hasM4bDiscount!!,
            hasMboDiscount = hasMboDiscount!!,
            id = id!!,
            isPrilariaService = isPrilariaService!!,
            logo = logo!!,
            name = name!!,
            nameEn = nameEn,
            type = type,
            storeType = storeType,
            menuType = menuType,
            subscriptions = subscriptions,
            prilariaBlackStoreStatus = prilariaBlackStoreStatus!!,
            hasGoldbarCashback = hasGoldbarCashback!!,
            hasTrueMenuPrice = hasTrueMenuPrice
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HomeScreenQuery.ShopDetails2
    ) {
        // Fields are written in the same order as RESPONSE_NAMES, and every key is emitted even
        // when its value is null.
        writer.Y("hasM4bDiscount")
        Adapters.f.toJson(writer, customScalarAdapters, value.hasM4bDiscount)
        writer.Y("hasMboDiscount")
        Adapters.f.toJson(writer, customScalarAdapters, value.hasMboDiscount)
        writer.Y("id")
        Adapters.a.toJson(writer, customScalarAdapters, value.id)
        writer.Y("isPrilariaService")
        Adapters.f.toJson(writer, customScalarAdapters, value.isPrilariaService)
        writer.Y("logo")
        Adapters.a.toJson(writer, customScalarAdapters, value.logo)
        writer.Y("name")
        Adapters.a.toJson(writer, customScalarAdapters, value.name)
        writer.Y("nameEn")
        Adapters.i.toJson(writer, customScalarAdapters, value.nameEn)
        writer.Y("type")
        Adapters.i.toJson(writer, customScalarAdapters, value.type)
        writer.Y("storeType")
        Adapters.i.toJson(writer, customScalarAdapters, value.storeType)
        writer.Y("menuType")
        Adapters.i.toJson(writer, customScalarAdapters, value.menuType)

        writer.Y("subscriptions")
        Adapters.b(Adapters.a(Adapters.d(IconNameAdapter2))).toJson(writer, customScalarAdapters, value.subscriptions)
        
        writer.Y("prilariaBlackStoreStatus")
        Adapters.a.toJson(writer, customScalarAdapters, value.prilariaBlackStoreStatus)
        writer.Y("hasGoldbarCashback")
        Adapters.f.toJson(writer, customScalarAdapters, value.hasGoldbarCashback)
        writer.Y("hasTrueMenuPrice")
        Adapters.l.toJson(writer, customScalarAdapters, value.hasTrueMenuPrice)
    }

}
