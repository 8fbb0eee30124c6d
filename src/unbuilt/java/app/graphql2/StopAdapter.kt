package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
/**
 * All four fields are required: a response missing any of them throws a NullPointerException at
 * the return.
 */
object StopAdapter: Adapter<BundledAssignmentsAPIModel> {
    private val RESPONSE_NAMES = listOf("id", "labels", "routingSequence", "totalDistanceInMeters")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundledAssignmentsAPIModel {
        var id : String ?= null; var totalDistanceInMeters : Int ?= null
        var labels : BundledAssignmentsAPIModel.Labels ?= null
        var routingSequence : BundledAssignmentsAPIModel.RoutingSequence ?= null
        // Indices 0 to 3 match the order of RESPONSE_NAMES; reordering that list without changing
        // these branches would put values in the wrong fields.
        do when (reader.selectName(RESPONSE_NAMES)) { 0 -> { id = StringAdapter.fromJson(reader, customScalarAdapters)
        }
            1 -> { labels = OrderConfigAdapter.obj().fromJson(reader, customScalarAdapters)
            }
            2 -> { routingSequence = NodesAdapter.obj().fromJson(reader, customScalarAdapters)
            }
            // IntAdapter reads a JSON number as Int, so a value beyond the Int range is not
            // accepted here.
            3 -> { totalDistanceInMeters = IntAdapter.fromJson(reader, customScalarAdapters)
            }
            else -> return BundledAssignmentsAPIModel(id = id!!,
                labels = labels!!, routingSequence = routingSequence!!, totalDistanceInMeters = totalDistanceInMeters!!
            )
        } while (true)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundledAssignmentsAPIModel) {
        writer.name("id"); StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("labels"); OrderConfigAdapter.obj().toJson(writer, customScalarAdapters, value.labels)
        writer.name("routingSequence"); NodesAdapter.obj().toJson(writer, customScalarAdapters, value.routingSequence)
        writer.name("totalDistanceInMeters"); IntAdapter.toJson(writer, customScalarAdapters, value.totalDistanceInMeters)
    }
}
