package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.HomeScreenQuery.Banner
import app.graphql.HomeScreenQuery.BottomMenuSection
import app.graphql.HomeScreenQuery.Data
import app.graphql.HomeScreenQuery.Labels
import app.graphql.HomeScreenQuery.PrimarySection
import app.graphql.HomeScreenQuery.PrilariaServicesSection
import app.graphql.HomeScreenQuery.PromotedSection
import app.graphql2.SectionAdapter

/**
 * Decodes the home screen data object, whose own fields are read first and whose fragment fields
 * are read in a second pass over the same object.
 */
object HomePageAdapter : Adapter<Data> {
    private val FIELD_NAMES = listOf("__typename", "banners", "labels", "promotedSections", "prilariaServicesSection", "primarySection", "bottomMenuSection")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Data {
        var typename: String? = null
        var banners: List<Banner?>? = null
        var labels: Labels? = null
        var promotedSections: List<PromotedSection?>? = null
        var prilariaServicesSection: PrilariaServicesSection? = null
        var primarySection: PrimarySection? = null
        var bottomMenuSection: BottomMenuSection? = null

        // The loop stops at the first key not in FIELD_NAMES, leaving the rest of the object for
        // the fragment pass below.
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> banners = BannerDataAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                2 -> labels = HomeScreenAdapter.obj().fromJson(reader, customScalarAdapters)
                3 -> promotedSections = ServiceCategoryAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                4 -> prilariaServicesSection = ShopsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> primarySection = HomeCellsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                6 -> bottomMenuSection = ButlerAiAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read from the same object again
        reader.rewind()
        // This only works after the reader has been reset to the start of the object by the call
        // above; without that reset the fragment adapter would see a partly consumed object.
        val promotionalComponentsHome = SectionAdapter.fromJson(reader, customScalarAdapters)
        // typename, labels and bottomMenuSection are required and throw when absent; the other
        // sections may stay null.
        return Data(__typename = typename!!, banners = banners, labels = labels!!, promotedSections = promotedSections, prilariaServicesSection = prilariaServicesSection, primarySection = primarySection, bottomMenuSection = bottomMenuSection!!, promotionalComponentsHome = promotionalComponentsHome)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("banners")
        BannerDataAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.banners)

        writer.name("labels")
        HomeScreenAdapter.obj().toJson(writer, customScalarAdapters, value.labels)

        writer.name("promotedSections")
        ServiceCategoryAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.promotedSections)

        writer.name("prilariaServicesSection")
        ShopsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.prilariaServicesSection)

        writer.name("primarySection")
        HomeCellsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.primarySection)

        writer.name("bottomMenuSection")
        ButlerAiAdapter.obj().toJson(writer, customScalarAdapters, value.bottomMenuSection)

        // The fragment writes its fields into the same object with no key of its own, so its
        // output merges with the fields written above.
        SectionAdapter.toJson(writer, customScalarAdapters, value.promotionalComponentsHome)
    }

    const val VERSION = 8
}
