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
import app.graphql.HomeScreenQuery.Shop2
import app.graphql.HomeScreenQuery.Subscription
import app.graphql.HomeScreenQuery.TopListingPromotion

/**
 * Some Kotlin property names differ from their JSON keys. appDirect is stored under the key at
 * index 7, isAppService under index 11, and blackStoreStatus under index 16. toJson writes those
 * same keys.
 */
object StoreAdapter3 : Adapter<Shop2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Shop2 {
        var id: String? = null
        var name: String? = null
        var logo: String? = null
        var nameEn: String? = null
        var topListingPromotion: TopListingPromotion? = null
        var banner: String? = null
        var hasM4bDiscount: Boolean? = null
        var appDirect: Boolean? = null
        var hasMboDiscount: Boolean? = null
        var hasGoldbarCashback: Boolean? = null
        var hasTrueMenuPrice: Boolean? = null
        var isAppService: Boolean? = null
        var menuType: String? = null
        var type: String? = null
        var storeType: String? = null
        var subscriptions: List<Subscription>? = null
        var blackStoreStatus: String? = null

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
                7 -> appDirect = BooleanAdapter.fromJson(reader, customScalarAdapters)
                8 -> hasMboDiscount = BooleanAdapter.fromJson(reader, customScalarAdapters)
                9 -> hasGoldbarCashback = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // hasTrueMenuPrice is the only optional flag. The other five booleans are
                // required.
                10 -> hasTrueMenuPrice = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                11 -> isAppService = BooleanAdapter.fromJson(reader, customScalarAdapters)
                12 -> menuType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                13 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                14 -> storeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                15 -> subscriptions = IconNameAdapter3.obj().list().nullable()
                    .fromJson(reader, customScalarAdapters)

                // blackStoreStatus is required even though it comes last.
                16 -> blackStoreStatus = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Each !! throws NullPointerException if its key was missing. Every non-nullable field
        // must therefore be present in the response.
        return Shop2(
            id = id!!,
            name = name!!,
            logo = logo!!,
            nameEn = nameEn,
            topListingPromotion = topListingPromotion,
            banner = banner,
            hasM4bDiscount = hasM4bDiscount!!,
            appDirect = appDirect!!,
            hasMboDiscount = hasMboDiscount!!,
            hasGoldbarCashback = hasGoldbarCashback!!,
            hasTrueMenuPrice = hasTrueMenuPrice,
            isAppService = isAppService!!,
            menuType = menuType,
            type = type,
            storeType = storeType,
            subscriptions = subscriptions,
            blackStoreStatus = blackStoreStatus!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Shop2) {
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
            // The key differs from the property name appDirect. It must stay equal to entry 7 of
            // FIELD_NAMES.
            name("prilariaDirect")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.appDirect)
            name("hasMboDiscount")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasMboDiscount)
            name("hasGoldbarCashback")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasGoldbarCashback)
            name("hasTrueMenuPrice")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasTrueMenuPrice)
            // The key differs from the property name isAppService. It must stay equal to entry 11
            // of FIELD_NAMES.
            name("isPrilariaService")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isAppService)
            name("menuType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.menuType)
            name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            name("storeType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeType)
            name("subscriptions")
            IconNameAdapter3.obj().list().nullable()
                .toJson(writer, customScalarAdapters, value.subscriptions)
            // The key differs from the property name blackStoreStatus. It must stay equal to entry
            // 16 of FIELD_NAMES.
            name("prilariaBlackStoreStatus")
            StringAdapter.toJson(writer, customScalarAdapters, value.blackStoreStatus)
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
