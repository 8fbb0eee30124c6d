package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.GetCorporateSubscriptionsDetailsQuery
import json.JsonReader
import json.JsonWriter

/**
 * Wraps a single required labels object parsed by CorporateSubscriptionsAdapter.
 */
object LabelsAdapter2 : Adapter3<GetCorporateSubscriptionsDetailsQuery.Data2> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetCorporateSubscriptionsDetailsQuery.Data2 {
    var _labels: GetCorporateSubscriptionsDetailsQuery.Labels? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _labels = Adapters.notNull(CorporateSubscriptionsAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws if labels was not in the response.
    return GetCorporateSubscriptionsDetailsQuery.Data2(
      labels = _labels!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetCorporateSubscriptionsDetailsQuery.Data2
  ) {
    writer.name("labels")
    Adapters.notNull(CorporateSubscriptionsAdapter).toJson(writer, customScalarAdapters, value.labels)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "labels"
  )
}
