package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
/**
 * Wraps a nodes list in which both the list itself and each element may be null.
 */
object NodesAdapter : Adapter<BundledAssignmentsAPIModel.RoutingSequence> {

  private val RESPONSE_NAMES = listOf(
    "nodes"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundledAssignmentsAPIModel.RoutingSequence {
    var nodes: List<BundledAssignmentsAPIModel.Node>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Adapter chain, read from the inside out: a nullable object per element, then a list,
        // then the whole list nullable. For example, [null, {...}] gives a list of two with a null
        // first entry.
        0 -> nodes = DeliveryOptionAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing nodes key leaves nodes null, and that is accepted.
    return BundledAssignmentsAPIModel.RoutingSequence(
        nodes = nodes
    )
  }

  /**
   * Writes the list with the same chain, so null elements and a null list are both written back as
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundledAssignmentsAPIModel.RoutingSequence) {
    writer.name("nodes")
    DeliveryOptionAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
  }
}
