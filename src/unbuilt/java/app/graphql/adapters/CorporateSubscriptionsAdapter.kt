package app.graphql.adapters

import app.graphql.GetCorporateSubscriptionsDetailsQuery.CorporateSubscriptions
import app.graphql.GetCorporateSubscriptionsDetailsQuery.Labels
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Reads and writes the single corporateSubscriptions field of Labels, delegating the nested object
 * to BannerContentAdapter.
 */
object CorporateSubscriptionsAdapter : Adapter<Labels> {
    private val FIELD_NAMES = listOf("corporateSubscriptions")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Labels {
        var corporateSubscriptions: CorporateSubscriptions? = null

        while(true) {
            // Only index 0 is handled; any other result from selectName ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> corporateSubscriptions = Adapters.c(BannerContentAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws a NullPointerException when the key was absent, since the field is required.
        return Labels(corporateSubscriptions = corporateSubscriptions!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Labels,
    ) {
        writer.Y("corporateSubscriptions")
        Adapters.c(BannerContentAdapter).toJson(writer, customScalarAdapters, value.corporateSubscriptions)
    }

    const val VERSION = 8
}
