package app.graphql.adapters

import app.graphql.HomeScreenQuery.Banner
import app.graphql.HomeScreenQuery.BottomMenuSection
import app.graphql.HomeScreenQuery.Data2
import app.graphql.HomeScreenQuery.Labels
import app.graphql.HomeScreenQuery.PrimarySection
import app.graphql.HomeScreenQuery.Section
import app.graphql.HomeScreenQuery.ServicesSection
import app.graphql2.SectionAdapter
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Decodes the home screen data object, whose own fields are read first and whose fragment fields
 * are read in a second pass over the same object.
 */
object HomePageAdapter : Adapter<Data2> {
    private val FIELD_NAMES = listOf("__typename", "banners", "labels", "promotedSections", "prilariaServicesSection", "primarySection", "bottomMenuSection")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Data2 {
        var typename: String? = null
        var banners: List<Banner>? = null
        var labels: Labels? = null
        var promotedSections: List<Section>? = null
        var servicesSection: ServicesSection? = null
        var primarySection: PrimarySection? = null
        var bottomMenuSection: BottomMenuSection? = null

        // The loop stops at the first key not in FIELD_NAMES, leaving the rest of the object for
        // the fragment pass below.
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
                1 -> banners = Adapters.b(Adapters.a(Adapters.c(BannerDataAdapter))).fromJson(reader, customScalarAdapters)
                2 -> labels = Adapters.c(HomeScreenAdapter).fromJson(reader, customScalarAdapters)
                3 -> promotedSections = Adapters.b(Adapters.a(Adapters.c(ServiceCategoryAdapter))).fromJson(reader, customScalarAdapters)
                // The key is prilariaServicesSection, while the Kotlin property is servicesSection;
                // both names have to be kept in step.
                4 -> servicesSection = Adapters.b(Adapters.c(ShopsAdapter)).fromJson(reader, customScalarAdapters)
                5 -> primarySection = Adapters.b(Adapters.c(HomeCellsAdapter)).fromJson(reader, customScalarAdapters)
                6 -> bottomMenuSection = Adapters.c(ButlerAiAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read from the same object again
        reader.L()
        // This only works after the reader has been reset to the start of the object by the call
        // above; without that reset the fragment adapter would see a partly consumed object.
        val promotionalComponentsHome = SectionAdapter.fromJson(reader, customScalarAdapters)
        // typename, labels and bottomMenuSection are required and throw when absent; the other
        // sections may stay null.
        return Data2(__typename = typename!!, banners = banners, labels = labels!!, promotedSections = promotedSections, servicesSection = servicesSection, primarySection = primarySection, bottomMenuSection = bottomMenuSection!!, promotionalComponentsHome = promotionalComponentsHome)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data2,
    ) {
        writer.Y("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

        writer.Y("banners")
        Adapters.b(Adapters.a(Adapters.c(BannerDataAdapter))).toJson(writer, customScalarAdapters, value.banners)

        writer.Y("labels")
        Adapters.c(HomeScreenAdapter).toJson(writer, customScalarAdapters, value.labels)

        writer.Y("promotedSections")
        Adapters.b(Adapters.a(Adapters.c(ServiceCategoryAdapter))).toJson(writer, customScalarAdapters, value.promotedSections)

        writer.Y("prilariaServicesSection")
        Adapters.b(Adapters.c(ShopsAdapter)).toJson(writer, customScalarAdapters, value.servicesSection)

        writer.Y("primarySection")
        Adapters.b(Adapters.c(HomeCellsAdapter)).toJson(writer, customScalarAdapters, value.primarySection)

        writer.Y("bottomMenuSection")
        Adapters.c(ButlerAiAdapter).toJson(writer, customScalarAdapters, value.bottomMenuSection)

        // The fragment writes its fields into the same object with no key of its own, so its
        // output merges with the fields written above.
        SectionAdapter.toJson(writer, customScalarAdapters, value.promotionalComponentsHome)
    }

    const val VERSION = 8
}
