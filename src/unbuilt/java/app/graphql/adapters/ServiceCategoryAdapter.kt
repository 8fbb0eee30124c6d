package app.graphql.adapters

import app.graphql.HomeScreenQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Converts PromotedSection to and from JSON using seven named fields, three of which are nested
 * objects.
 */
object ServiceCategoryAdapter : Adapter<HomeScreenQuery.PromotedSection> {
    private val RESPONSE_NAMES = listOf(
        "title",
        "category",
        "serviceType",
        "shops",
        "id",
        "titleEn",
        "showMore",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenQuery.PromotedSection {
        var title: String? = null
        var category: HomeScreenQuery.Category? = null
        var serviceType: HomeScreenQuery.ServiceType2? = null
        var shops: List<HomeScreenQuery.Shop>? = null
        var id: String? = null
        var titleEn: String? = null
        var showMore: Boolean? = null
        
        while (true) {
            // Each case number is the position of its name in RESPONSE_NAMES, so "title" is 0 and
            // "showMore" is 6; adding a name means adding a matching case.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> category = Adapters.obj(IdNameAdapter8, isOptional = false).fromJson(reader, customScalarAdapters)
                2 -> serviceType = Adapters.obj(IdNameAdapter7, isOptional = false).fromJson(reader, customScalarAdapters)
                // Only shops may be null; an empty list and a null list stay distinct.
                3 -> shops = 
                        Adapters.nullable(Adapters.list(Adapters.obj(StoreAdapter3, isOptional = false))).fromJson(reader, customScalarAdapters)
                4 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                5 -> titleEn = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                6 -> showMore = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field except shops is required, and a missing one throws a NullPointerException
        // instead of building a partial section.
        return HomeScreenQuery.PromotedSection(
        title = title!!,
        category = category!!,
        serviceType = serviceType!!,
        shops = shops,
        id = id!!,
        titleEn = titleEn!!,
        showMore = showMore!!
        )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES, and shops is written as JSON null
     * when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenQuery.PromotedSection) {
        writer.name("title")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.title)
        
        writer.name("category")
        Adapters.obj(IdNameAdapter8, isOptional = false).toJson(writer, customScalarAdapters, value.category)
        
        writer.name("serviceType")
        Adapters.obj(IdNameAdapter7, isOptional = false).toJson(writer, customScalarAdapters, value.serviceType)
        
        writer.name("shops")
        Adapters.nullable(Adapters.list(Adapters.obj(StoreAdapter3, isOptional = false))).toJson(writer, customScalarAdapters, value.shops)
        
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        
        writer.name("titleEn")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.titleEn)
        
        writer.name("showMore")
        Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.showMore)
    }

}
