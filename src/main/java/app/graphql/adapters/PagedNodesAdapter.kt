/*
 * Converts ServiceReviewsQuery's reviews object, which pairs a required page-info object with an
 * optional list of review nodes. Each part is delegated to its own adapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ServiceReviewsQuery
object PagedNodesAdapter : Adapter<ServiceReviewsQuery.Reviews> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "pageInfo",
    "nodes"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      ServiceReviewsQuery.Reviews {
    var pageInfo: ServiceReviewsQuery.PageInfo? = null
    var nodes: List<ServiceReviewsQuery.Node?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() wraps PageInfoAdapter so the nested JSON object is entered and left around its
        // fields.
        0 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
        // Read from the inside out: each element is an object that may be null, and the array
        // itself may be null. So [null, {...}] gives a list whose first entry is null, and
        // "nodes": null gives null.
        1 -> nodes = ReviewAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only pageInfo is checked with !!. An absent nodes key simply leaves nodes null.
    return ServiceReviewsQuery.Reviews(
      pageInfo = pageInfo!!, 
      nodes = nodes
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceReviewsQuery.Reviews) {
    writer.name("pageInfo")
    PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("nodes")
    ReviewAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
  }
}
