package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.HomeScreenQuery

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
        var serviceType: HomeScreenQuery.ServiceType? = null
        var shops: List<HomeScreenQuery.Shop?>? = null
        var id: String? = null
        var titleEn: String? = null
        var showMore: Boolean? = null
        
        while (true) {
            // Each case number is the position of its name in RESPONSE_NAMES, so "title" is 0 and
            // "showMore" is 6; adding a name means adding a matching case.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> category = IdNameAdapter8.obj().fromJson(reader, customScalarAdapters)
                2 -> serviceType = IdNameAdapter7.obj().fromJson(reader, customScalarAdapters)
                // Only shops may be null; an empty list and a null list stay distinct.
                3 -> shops = 
                        StoreAdapter3.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                4 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> titleEn = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> showMore = BooleanAdapter.fromJson(reader, customScalarAdapters)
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
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        
        writer.name("category")
        IdNameAdapter8.obj().toJson(writer, customScalarAdapters, value.category)
        
        writer.name("serviceType")
        IdNameAdapter7.obj().toJson(writer, customScalarAdapters, value.serviceType)
        
        writer.name("shops")
        StoreAdapter3.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.shops)
        
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        
        writer.name("titleEn")
        StringAdapter.toJson(writer, customScalarAdapters, value.titleEn)
        
        writer.name("showMore")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.showMore)
    }

}
