package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.LabelsAdapter2

class GetCorporateSubscriptionsDetailsQuery : Query<GetCorporateSubscriptionsDetailsQuery.Data> {
    override fun id(): String = "6434b971187c702c2742a767f70f1e88a854c4fc5cb5f38b20af11d2380b41f4"

    // The query has no variables to write
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    // GraphQL document of this operation
    override fun document(): String = query

    override fun name(): String = "GetCorporateSubscriptionsDetails"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    // Response adapter for Data
    override fun adapter(): Adapter<Data> = LabelsAdapter2.obj()

    /**
     * labels is non-null, so a response without labels cannot be read into this Data.
     */
    data class Data(val labels: Labels) : Query.Data

    data class Labels(val corporateSubscriptions: CorporateSubscriptions)

    data class CorporateSubscriptions(
        val bodyText: String,
        val buttonLabel: String,
        val header: String,
        val imageUrl: String,
    )

    /**
     * With no variables, every instance sends the same request, so any two instances of this class
     * compare equal.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    /**
     * Hashing the class keeps hashCode consistent with the class-only equals above.
     */
    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        val query = "query GetCorporateSubscriptionsDetails { labels { corporateSubscriptions { bodyText buttonLabel header imageUrl } } }"
    }
}
