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
import app.graphql.HomeScreenQuery.Shop
import app.graphql.HomeScreenQuery.Subscription
import app.graphql.HomeScreenQuery.TopListingPromotion

object StoreAdapter3 : Adapter<Shop> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Shop {
        var id: String? = null
        var name: String? = null
        var logo: String? = null
        var nameEn: String? = null
        var topListingPromotion: TopListingPromotion? = null
        var banner: String? = null
        var hasM4bDiscount: Boolean? = null
        var prilariaDirect: Boolean? = null
        var hasMboDiscount: Boolean? = null
        var hasGoldbarCashback: Boolean? = null
        var hasTrueMenuPrice: Boolean? = null
        var isPrilariaService: Boolean? = null
        var menuType: String? = null
        var type: String? = null
        var storeType: String? = null
        var subscriptions: List<Subscription?>? = null
        var prilariaBlackStoreStatus: String? = null

        while (true) {
            // Branch numbers follow FIELD_NAMES positions. With 17 keys the indices run from 0 to
            // 16, and any other result ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> logo = StringAdapter.fromJson(reader, customScalarAdapters)
                // The Nullable adapters accept a JSON null. The plain StringAdapter and
                // BooleanAdapter fields require a value.
                3 -> nameEn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> topListingPromotion = TrendScoreAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> banner = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> hasM4bDiscount = BooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> prilariaDirect = BooleanAdapter.fromJson(reader, customScalarAdapters)
                8 -> hasMboDiscount = BooleanAdapter.fromJson(reader, customScalarAdapters)
                9 -> hasGoldbarCashback = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // hasTrueMenuPrice is the only optional flag. The other five booleans are
                // required.
                10 -> hasTrueMenuPrice = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                11 -> isPrilariaService = BooleanAdapter.fromJson(reader, customScalarAdapters)
                12 -> menuType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                13 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                14 -> storeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                15 -> subscriptions = IconNameAdapter2.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)

                // prilariaBlackStoreStatus is required even though it comes last.
                16 -> prilariaBlackStoreStatus = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Each !! throws NullPointerException if its key was missing. Every non-nullable field
        // must therefore be present in the response.
        return Shop(
            id = id!!,
            name = name!!,
            logo = logo!!,
            nameEn = nameEn,
            topListingPromotion = topListingPromotion,
            banner = banner,
            hasM4bDiscount = hasM4bDiscount!!,
            prilariaDirect = prilariaDirect!!,
            hasMboDiscount = hasMboDiscount!!,
            hasGoldbarCashback = hasGoldbarCashback!!,
            hasTrueMenuPrice = hasTrueMenuPrice,
            isPrilariaService = isPrilariaService!!,
            menuType = menuType,
            type = type,
            storeType = storeType,
            subscriptions = subscriptions,
            prilariaBlackStoreStatus = prilariaBlackStoreStatus!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Shop) {
        with(writer) {
            name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            name("logo")
            StringAdapter.toJson(writer, customScalarAdapters, value.logo)
            name("nameEn")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.nameEn)
            name("topListingPromotion")
            TrendScoreAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.topListingPromotion)
            name("banner")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.banner)
            name("hasM4bDiscount")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasM4bDiscount)
            name("prilariaDirect")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.prilariaDirect)
            name("hasMboDiscount")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasMboDiscount)
            name("hasGoldbarCashback")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasGoldbarCashback)
            name("hasTrueMenuPrice")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasTrueMenuPrice)
            name("isPrilariaService")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isPrilariaService)
            name("menuType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.menuType)
            name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            name("storeType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeType)
            name("subscriptions")
            IconNameAdapter2.obj().nullable().list().nullable()
                .toJson(writer, customScalarAdapters, value.subscriptions)
            name("prilariaBlackStoreStatus")
            StringAdapter.toJson(writer, customScalarAdapters, value.prilariaBlackStoreStatus)
        }
    }

    /**
     * Reordering these entries breaks the index mapping in fromJson.
     */
    private val FIELD_NAMES = listOf(
        "id",
        "name",
        "logo",
        "nameEn",
        "topListingPromotion",
        "banner",
        "hasM4bDiscount",
        "prilariaDirect",
        "hasMboDiscount",
        "hasGoldbarCashback",
        "hasTrueMenuPrice",
        "isPrilariaService",
        "menuType",
        "type",
        "storeType",
        "subscriptions",
        "prilariaBlackStoreStatus",
    )
}
