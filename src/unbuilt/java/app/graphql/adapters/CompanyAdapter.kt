package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.BuyerOrderDetailQuery
import java.io.IOException

/**
 * Adapter for BuyerOrderDetailQuery.Shop. Only nameEn may be missing or null.
 */
object CompanyAdapter : Adapter<BuyerOrderDetailQuery.Shop> {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.Shop {
        var name: String? = null
        var nameEn: String? = null
        var logo: String? = null
        var location: BuyerOrderDetailQuery.Location? = null
        var id: String? = null
        var analyticsData: BuyerOrderDetailQuery.AnalyticsData? = null

        // Indices 0 to 5 follow RESPONSE_NAMES.
        loop@ while (true) {
          when (reader.selectName( RESPONSE_NAMES)) {
            0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> nameEn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> logo = StringAdapter.fromJson(reader, customScalarAdapters)
            // location and analyticsData are nested objects read without nullable(), so a null
            // there is not accepted.
            3 -> location = CoordinatesAdapter.obj().fromJson(reader, customScalarAdapters)
            4 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
            5 -> analyticsData = AnalyticsDataAdapter.obj().fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // Every field except nameEn goes through !!. One missing required key makes the whole
        // Shop2 fail with a NullPointerException.
        return BuyerOrderDetailQuery.Shop(
          name!!, 
          nameEn, 
          logo!!, 
          location!!, 
          id!!, 
          analyticsData!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BuyerOrderDetailQuery.Shop,
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("nameEn")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nameEn)
        writer.name("logo")
        StringAdapter.toJson(writer, customScalarAdapters, value.logo)
        writer.name("location")
        // Written with the same adapters used for reading, so the output parses back through
        // fromJson.
        CoordinatesAdapter.obj().toJson(writer, customScalarAdapters, value.location)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("analyticsData")
        AnalyticsDataAdapter.obj().toJson(writer, customScalarAdapters, value.analyticsData)
    }

    /**
     * Positions must stay aligned with the branches in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "nameEn",
      "logo",
      "location",
      "id",
      "analyticsData"
    )
}
