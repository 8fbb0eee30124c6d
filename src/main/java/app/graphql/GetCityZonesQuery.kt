/*
 * Describes a paged GraphQL query that fetches city zones for a position. The three constructor
 * values are the variables, which PaginationInputAdapter2 writes, and DradeLinDataAdapter reads
 * the reply into Data2. The result nests dradeLin, then currentCityZones, which holds a list of
 * zone nodes and page info. Each node and the page info carry a shared fragment model from
 * app.graphql2. The first and after variables follow cursor paging, and the returned page info
 * supplies endCursor for a later after.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.PaginationInputAdapter2
import app.graphql.adapters.DradeLinDataAdapter

class GetCityZonesQuery(
    val currentPosition: app.graphql.input.CurrentPositionInput,
    val first: Optional<Int?>,
    val after: Optional<String?>
) : Query<GetCityZonesQuery.Data2> {

    // Writes the operation variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter receives the whole query and reads currentPosition, first and after from it.
        PaginationInputAdapter2.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this
        )
    }

    // Adapter that reads the response data.
    override fun adapter(): Adapter<Data2> =
        DradeLinDataAdapter.obj()

    // GraphQL document of the operation.
    override fun document(): String = QueryDocument.document()

    /**
     * first and after are compared as Optional wrappers, not as unwrapped values, so an absent
     * value and a present null make different queries.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetCityZonesQuery) return false
        if (currentPosition != other.currentPosition) return false
        if (first != other.first) return false
        if (after != other.after) return false
        return true
    }

    /**
     * Combines the field hashes in field order with multiplier 31. For example, hashes 1, 2 and 3
     * give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = currentPosition.hashCode()
        result = 31 * result + first.hashCode()
        result = 31 * result + after.hashCode()
        return result
    }

    override fun id(): String = "98d996ec0977196203e468989763301c15a022ae44d0fb42c6dd6dba06bd0d08"

    /**
     * The reported operation name is DradeLinGetCityZones, which matches the name inside the
     * document rather than the class name.
     */
    override fun name(): String = "DradeLinGetCityZones"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun toString(): String =
        "DradeLinGetCityZonesQuery(currentPosition=$currentPosition, first=$first, after=$after)"

    companion object QueryDocument {
        /**
         * The same $currentPosition variable is passed to both dradeLin and
         * currentCityZones, so one value scopes both fields. Each fragment named in a spread is
         * defined once after the operation.
         */
        fun document(): String = "query DradeLinGetCityZones(\$currentPosition: DradeLinCurrentPositionInput!, \$first: Int, \$after: String) { dradeLin(currentPosition: \$currentPosition) { currentCityZones(currentPosition: \$currentPosition, first: \$first, after: \$after) { nodes { __typename ...CityZoneModel } pageInfo { __typename ...PageInfoModel } } } }  fragment StartingPointModel on DradeLinStartingPoint { id name lat lng }  fragment CityZoneModel on CityZone { id name startingPoints { nodes { __typename ...StartingPointModel } } }  fragment PageInfoModel on PageInfo { hasPreviousPage hasNextPage endCursor startCursor }"
    }

    /**
     * dradeLin is nullable, so a response may carry no zones at all and callers must handle
     * null.
     */
    data class Data2(
        val dradeLin: DradeLin?
    ) : Query.Data

    data class DradeLin(
        val currentCityZones: CurrentCityZones
    )

    /**
     * nodes may be null while pageInfo is non-null, so the page info can still be read when no
     * node list comes back.
     */
    data class CurrentCityZones(
        val nodes: List<Node>?,
        val pageInfo: PageInfo
    )

    /**
     * __typename is requested beside each fragment spread. The fragment's fields are exposed as a
     * nested cityZoneModel instead of being flattened into Node.
     */
    data class Node(
        val __typename: String,
        val cityZoneModel: app.graphql2.CityZoneModel
    )

    data class PageInfo(
        val __typename: String,
        val pageInfoModel: app.graphql2.PageInfoModel
    )
}
