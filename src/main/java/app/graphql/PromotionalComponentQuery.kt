/*
 * Describes the Apollo query that loads one promotional component by its id. The document string
 * carries both the operation and the PromotionalComponentFields fragment it spreads, so the server
 * receives the fragment definition together with the query. The response is parsed by
 * PromotionalComponentAdapter into Data. The id variable is written by
 * PromotionalComponentInputAdapter.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.PromotionalComponentAdapter
import app.graphql.adapters.PromotionalComponentInputAdapter
import app.graphql2.PromotionalComponentFields
import java.io.IOException

data class PromotionalComponentQuery(
    val promotionalComponentId: String
) : Query<PromotionalComponentQuery.Data> {

    companion object PromotionalComponentQueryCompanion {
        val query = "query PromotionalComponent(\$promotionalComponentId: ID!) { promotionalComponent(promotionalComponentId: \$promotionalComponentId) { __typename ...PromotionalComponentFields } }  fragment PromotionalComponentFields on Tag { id background banner image location name nameEn textColor backendName type promotionTypes functionalType serviceTypes { id nameEn } action { type route params { targetId } } categories { id image name nameEn } }"
    }

    /**
     * __typename is requested beside the fragment spread. The fragment's fields are kept together
     * in one PromotionalComponentFields object rather than copied into this class.
     */
    data class PromotionalComponent(val __typename: String, val promotionalComponentFields: PromotionalComponentFields)
    /**
     * promotionalComponent is nullable, so callers must handle a missing component before reading
     * its fields.
     */
    data class Data(val promotionalComponent: PromotionalComponent?) : Query.Data

    override fun id(): String = "c11c36bc74b3434abbd1c7dae975be7d78ae86f9020e693939f577eb5af9803f"

    override fun document(): String = query

    override fun name(): String = "PromotionalComponent"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun adapter(): Adapter<Data> = PromotionalComponentAdapter.obj()

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        PromotionalComponentInputAdapter.toJson(writer, customScalarAdapters, this)
    }
}
