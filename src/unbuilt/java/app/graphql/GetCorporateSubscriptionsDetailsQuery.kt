package app.graphql

import app.graphql.adapters.LabelsAdapter
import ha.b_2
import ha.d
import ha.h0_2
import ha.q_2
import la.g_2

class GetCorporateSubscriptionsDetailsQuery : h0_2<GetCorporateSubscriptionsDetailsQuery.Data> {
    override fun id(): String = "6434b971187c702c2742a767f70f1e88a854c4fc5cb5f38b20af11d2380b41f4"

    // The query has no variables to write
    override fun a(writer: g_2, customScalarAdapters: q_2) {}

    // GraphQL document of this operation
    override fun c(): String = query

    override fun name(): String = "GetCorporateSubscriptionsDetails"

    // Response adapter for Data
    override fun b(): b_2<Data> = LabelsAdapter.d()

    /**
     * labels is non-null, so a response without labels cannot be read into this Data.
     */
    data class Data(val labels: Labels) : h0_2.a_2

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
