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
import app.graphql.HomeScreenQuery

/**
 * There are fourteen response names, and the index in each when branch is the position of the name
 * in RESPONSE_NAMES. Reordering the list without changing the indices would put values into the
 * wrong fields.
 */
object StoreInfoAdapter: Adapter<HomeScreenQuery.Shop1> {
    private val RESPONSE_NAMES = listOf("hasM4bDiscount", "hasMboDiscount",
        "id", "isPrilariaService", "logo", "name", "nameEn",
        "type", "storeType", "menuType", "subscriptions",
        "prilariaBlackStoreStatus", "hasGoldbarCashback", "hasTrueMenuPrice")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): HomeScreenQuery.Shop1 {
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
        var subscriptions: List<HomeScreenQuery.Subscription1?>? = null
        
        var prilariaBlackStoreStatus: String? = null
        var hasGoldbarCashback: Boolean? = null
        var hasTrueMenuPrice: Boolean? = null
        
        loop@ while (true) {
            // Unknown names end the loop, so parsing stops at the first field not listed.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> hasM4bDiscount = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasMboDiscount = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> isPrilariaService = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> logo = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> nameEn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> storeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> menuType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // subscriptions is a nullable list of Subscription1 values, each read by
                // IconNameAdapter3. The same wrapper chain is used in toJson.
                10 -> subscriptions = IconNameAdapter3.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                11 -> prilariaBlackStoreStatus = StringAdapter.fromJson(reader, customScalarAdapters)
                12 -> hasGoldbarCashback = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // hasTrueMenuPrice is read with adapter l, not f, and it is passed on without !!,
                // so it may be null.
                13 -> hasTrueMenuPrice = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        
        return HomeScreenQuery.Shop1(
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
        value: HomeScreenQuery.Shop1
    ) {
        // Fields are written in the same order as RESPONSE_NAMES, and every key is emitted even
        // when its value is null.
        writer.name("hasM4bDiscount")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasM4bDiscount)
        writer.name("hasMboDiscount")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasMboDiscount)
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
        IconNameAdapter3.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.subscriptions)
        
        writer.name("prilariaBlackStoreStatus")
        StringAdapter.toJson(writer, customScalarAdapters, value.prilariaBlackStoreStatus)
        writer.name("hasGoldbarCashback")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasGoldbarCashback)
        writer.name("hasTrueMenuPrice")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasTrueMenuPrice)
    }

}
