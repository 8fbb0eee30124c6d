/*
 * Decodes a ServiceTypeDetailQuery.ServiceType from one JSON object in two passes. The loop reads
 * seven plain fields by their position in RESPONSE_FIELDS. The reader is then rewound, and
 * SectionAdapter2 reads the same object as a PromotionalComponentsListing. toJson writes the seven
 * fields and then has SectionAdapter2 write its fields into the same object. The JSON __typename
 * travels as the typename property.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ServiceTypeDetailQuery
import app.graphql2.PromotionalComponentsListing
import app.graphql2.SectionAdapter2

object ShopCategoryAdapter : Adapter<ServiceTypeDetailQuery.ServiceType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceTypeDetailQuery.ServiceType {
        var __typename: String? = null
        var shopCategories: List<ServiceTypeDetailQuery.ShopCategory>? = null
        var tags: List<ServiceTypeDetailQuery.Tag2>? = null
        var icon: String? = null
        var id: String? = null
        var name: String? = null
        var nameEn: String? = null
        // This is filled only after the rewind, never inside the loop.
        var section: PromotionalComponentsListing? = null

        // The label names the while loop as the target of the break inside the when.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // shopCategories and tags are optional lists of objects decoded by
                // IdImageNameAdapter and CategoryAdapter; when absent or null they stay null.
                1 -> shopCategories = IdImageNameAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                2 -> tags = CategoryAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                // icon uses the nullable string adapter and may be null, while id, name and nameEn
                // at indices 4 to 6 must be present.
                3 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> nameEn = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment fields are read again from the start of the same object
        reader.rewind()
        // The result becomes promotionalComponentsListing and is passed on without a null check.
        section = SectionAdapter2.fromJson(reader, customScalarAdapters)

        // typename, id, name and nameEn throw through !! when absent; shopCategories, tags, icon
        // and the listing may be null.
        return ServiceTypeDetailQuery.ServiceType(
            typename = __typename!!,
            shopCategories = shopCategories,
            tags = tags,
            icon = icon,
            id = id!!,
            name = name!!,
            nameEn = nameEn!!,
            promotionalComponentsListing = section
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceTypeDetailQuery.ServiceType) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("shopCategories")
        IdImageNameAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.shopCategories)
        writer.name("tags")
        CategoryAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.tags)
        writer.name("icon")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("nameEn")
        StringAdapter.toJson(writer, customScalarAdapters, value.nameEn)
        // No name is written first, so the listing's fields sit beside the seven fields above in
        // the current object.
        SectionAdapter2.toJson(writer, customScalarAdapters, value.promotionalComponentsListing)
    }

    private val RESPONSE_FIELDS = listOf("__typename", "shopCategories", "tags", "icon", "id", "name", "nameEn")
}
