package app.graphql.adapters

import app.graphql.HomeScreenQuery.HomeScreenCell
import app.graphql.HomeScreenQuery.PromotionTag2
import app.graphql.HomeScreenQuery.ServiceTypeVertical
import app.graphql.HomeScreenQuery.Store
import app.graphql.HomeScreenQuery.TypeConfig2
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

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
        var typeConfig: TypeConfig2? = null

        var active: Boolean? = null

        var icon: String? = null

        var id: String? = null

        var webLink: String? = null

        var cellSpan: Int? = null

        var itemType: String? = null

        var name: String? = null

        var nameEn: String? = null

        var description: String? = null

        var promotionTag: PromotionTag2? = null

        var serviceType: ServiceTypeVertical? = null

        var store: Store? = null

        // A name repeated in the input overwrites the earlier value; the last one wins.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The object adapter is wrapped in nullable, so a JSON null gives a null
                // typeConfig instead of an error.
                0 -> typeConfig = Adapters.nullable(Adapters.obj(WidgetConfigAdapter)).fromJson(reader, customScalarAdapters)
                // Uses the non-null Boolean adapter, so an explicit null here fails during
                // reading.
                1 -> active = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> icon = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> webLink = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // cellSpan must be present and non-null; the non-null Int adapter is used.
                5 -> cellSpan = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> itemType = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> nameEn = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                9 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> promotionTag = Adapters.nullable(Adapters.obj(ColorThemeAdapter2)).fromJson(reader, customScalarAdapters)
                11 -> serviceType =
                    Adapters.nullable(Adapters.obj(IdVerticalIdentifierAdapter)).fromJson(reader, customScalarAdapters)
                12 -> store = Adapters.nullable(Adapters.obj(ShopAdapter2)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Non-null fields (active, id, cellSpan, itemType, name, nameEn) throw
        // NullPointerException here if absent from the input. Nullable ones simply stay null.
        return HomeScreenCell(
            typeConfig = typeConfig,
            isActive = active!!,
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
        Adapters.nullable(Adapters.obj(WidgetConfigAdapter)).toJson(writer, customScalarAdapters, value.typeConfig)

        writer.name("active")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)

        writer.name("icon")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)

        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("webLink")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.webLink)

        writer.name("cellSpan")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.cellSpan)

        writer.name("itemType")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.itemType)

        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("nameEn")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.nameEn)

        writer.name("description")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

        writer.name("promotionTag")
        Adapters.nullable(Adapters.obj(ColorThemeAdapter2)).toJson(writer, customScalarAdapters, value.promotionTag)

        writer.name("serviceType")
        Adapters.nullable(Adapters.obj(IdVerticalIdentifierAdapter)).toJson(writer, customScalarAdapters, value.serviceType)

        writer.name("store")
        Adapters.nullable(Adapters.obj(ShopAdapter2)).toJson(writer, customScalarAdapters, value.store)
    }

}
