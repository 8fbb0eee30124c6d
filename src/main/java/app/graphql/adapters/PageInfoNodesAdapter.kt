/*
 * Converts a paged complaints object, holding pageInfo and a nodes list, to
 * SupportComplaintsQuery.ClosedComplaints and back, using obj(true) wrappers for both nested
 * types.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.SupportComplaintsQuery
import java.io.IOException

object PageInfoNodesAdapter : Adapter<SupportComplaintsQuery.ClosedComplaints> {
  private val RESPONSE_KEYS = listOf("pageInfo", "nodes")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SupportComplaintsQuery.ClosedComplaints {
    var pageInfo: SupportComplaintsQuery.PageInfo1? = null
    // There are two levels of nullability: the list may be null, and so may each element. For
    // example, an array holding a null and then an object reads as a two-element list whose first
    // entry is null.
    var nodes: List<SupportComplaintsQuery.Node1?>? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> pageInfo = TypenameAndFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
        // The wrapper chain reads inside out: obj(true) buffers each node object, nullable()
        // admits null elements, list() reads the JSON array, and the outer nullable() admits a
        // null array.
        1 -> nodes = TypedResultAdapter.obj(true).nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    // Only pageInfo is forced with !!. A missing nodes key just yields nodes = null.
    return SupportComplaintsQuery.ClosedComplaints(pageInfo = pageInfo!!, nodes = nodes)
  }

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SupportComplaintsQuery.ClosedComplaints
  ) {
    writer.name("pageInfo")
    TypenameAndFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("nodes")
    TypedResultAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.nodes)
  }
}
