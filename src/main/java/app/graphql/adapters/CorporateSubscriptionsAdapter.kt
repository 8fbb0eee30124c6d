/*
 * Converts the corporateSubscriptions response object between JSON and the Labels model. The
 * nested object is handed to BannerContentAdapter wrapped by obj(), which opens and closes the
 * JSON object around it. The single field is required in both directions.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.GetCorporateSubscriptionsDetailsQuery.CorporateSubscriptions
import app.graphql.GetCorporateSubscriptionsDetailsQuery.Labels

object CorporateSubscriptionsAdapter : Adapter<Labels> {
    private val FIELD_NAMES = listOf("corporateSubscriptions")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Labels {
        var corporateSubscriptions: CorporateSubscriptions? = null

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> corporateSubscriptions = BannerContentAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The field is non-null in Labels, so a response without corporateSubscriptions throws a
        // NullPointerException here instead of building a partial model.
        return Labels(corporateSubscriptions = corporateSubscriptions!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Labels,
    ) {
        writer.name("corporateSubscriptions")
        BannerContentAdapter.obj().toJson(writer, customScalarAdapters, value.corporateSubscriptions)
    }

    const val VERSION = 8
}
