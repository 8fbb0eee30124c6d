package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.GetCorporateSubscriptionsDetailsQuery

/**
 * Wraps a single required labels object parsed by CorporateSubscriptionsAdapter.
 */
object LabelsAdapter2 : Adapter<GetCorporateSubscriptionsDetailsQuery.Data> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetCorporateSubscriptionsDetailsQuery.Data {
    var _labels: GetCorporateSubscriptionsDetailsQuery.Labels? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _labels = CorporateSubscriptionsAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws if labels was not in the response.
    return GetCorporateSubscriptionsDetailsQuery.Data(
      labels = _labels!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetCorporateSubscriptionsDetailsQuery.Data
  ) {
    writer.name("labels")
    CorporateSubscriptionsAdapter.obj().toJson(writer, customScalarAdapters, value.labels)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "labels"
  )
}
