package app.graphql.adapters

import app.graphql.ServiceReviewsQuery
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.util.CollectionUtils

/**
 * pageInfo is required. nodes may be null, and it may also hold null elements, because it is
 * wrapped as nullable(list(nullable(...))).
 */
object PagedNodesAdapter : Adapter3<ServiceReviewsQuery.Reviews> {
  private val RESPONSE_NAMES: List<String> = CollectionUtils.listOf(
    "pageInfo",
    "nodes"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      ServiceReviewsQuery.Reviews {
    var pageInfo: ServiceReviewsQuery.PageInfo? = null
    var nodes: List<ServiceReviewsQuery.Node?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> pageInfo = Adapters.objectAdapter(PageInfoAdapter).fromJson(reader, customScalarAdapters)
        // The outer nullable allows nodes to be null. The inner nullable allows an entry to be
        // null inside a list that is present.
        1 -> nodes = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(ReviewAdapter)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If pageInfo is missing, this throws even when nodes were read. A null nodes list is passed
    // through unchanged.
    return ServiceReviewsQuery.Reviews(
      pageInfo = pageInfo!!, 
      nodes = nodes
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceReviewsQuery.Reviews) {
    writer.name("pageInfo")
    Adapters.objectAdapter(PageInfoAdapter).toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("nodes")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(ReviewAdapter)))).toJson(writer, customScalarAdapters, value.nodes)
  }
}
