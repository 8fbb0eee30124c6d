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
import app.graphql.HomeScreenQuery.HomeScreenCell
import app.graphql.HomeScreenQuery.PromotionTag
import app.graphql.HomeScreenQuery.ServiceType1
import app.graphql.HomeScreenQuery.Store
import app.graphql.HomeScreenQuery.TypeConfig

/**
 * Maps one home screen cell. Indices in fromJson follow RESPONSE_NAMES order, so adding or moving
 * a name there means renumbering the when branches to match.
 */
object ItemConfigAdapter : Adapter<HomeScreenCell> {


    private val RESPONSE_NAMES = listOf(
        "typeConfig",
        "active",
        "icon",
        "id",
        "webLink",
        "cellSpan",
        "itemType",
        "name",
        "nameEn",
        "description",
        "promotionTag",
        "serviceType",
        "store"
    )


    /**
     * Fields may arrive in any order; each is stored by name and checked only after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCell {
        var typeConfig: TypeConfig? = null

        var active: Boolean? = null

        var icon: String? = null

        var id: String? = null

        var webLink: String? = null

        var cellSpan: Int? = null

        var itemType: String? = null

        var name: String? = null

        var nameEn: String? = null

        var description: String? = null

        var promotionTag: PromotionTag? = null

        var serviceType: ServiceType1? = null

        var store: Store? = null

        // A name repeated in the input overwrites the earlier value; the last one wins.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The object adapter is wrapped in nullable, so a JSON null gives a null
                // typeConfig instead of an error.
                0 -> typeConfig = WidgetConfigAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // Uses the non-null Boolean adapter, so an explicit null here fails during
                // reading.
                1 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> webLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // cellSpan must be present and non-null; the non-null Int adapter is used.
                5 -> cellSpan = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> itemType = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> nameEn = StringAdapter.fromJson(reader, customScalarAdapters)
                9 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> promotionTag = ColorThemeAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                11 -> serviceType =
                    IdVerticalIdentifierAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                12 -> store = ShopAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Non-null fields (active, id, cellSpan, itemType, name, nameEn) throw
        // NullPointerException here if absent from the input. Nullable ones simply stay null.
        return HomeScreenCell(
            typeConfig = typeConfig,
            active = active!!,
            icon = icon,
            id = id!!,
            webLink = webLink,
            cellSpan = cellSpan!!,
            itemType = itemType!!,
            name = name!!,
            nameEn = nameEn!!,
            description = description,
            promotionTag = promotionTag,
            serviceType = serviceType,
            store = store
        )
    }

    /**
     * Writes every field, including nulls, in RESPONSE_NAMES order, so the output always carries
     * all thirteen keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenCell) {
        writer.name("typeConfig")
        WidgetConfigAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.typeConfig)

        writer.name("active")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.active)

        writer.name("icon")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)

        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("webLink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.webLink)

        writer.name("cellSpan")
        IntAdapter.toJson(writer, customScalarAdapters, value.cellSpan)

        writer.name("itemType")
        StringAdapter.toJson(writer, customScalarAdapters, value.itemType)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("nameEn")
        StringAdapter.toJson(writer, customScalarAdapters, value.nameEn)

        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

        writer.name("promotionTag")
        ColorThemeAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.promotionTag)

        writer.name("serviceType")
        IdVerticalIdentifierAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.serviceType)

        writer.name("store")
        ShopAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }

}
