/*
 * Describes a GraphQL query with no variables that reads, for the current user, each active
 * tracked order's ID and drop-off coordinates. serializeVariables writes nothing, and adapter()
 * parses the reply through MeAdapter2 into Data2. The nested Me, ActiveTrackOrder, Details and
 * DropoffLocation classes mirror the selection set. Because the query has no variables, all of its
 * instances are equal.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.MeAdapter2

class GetDropOffLocationQuery : Query<GetDropOffLocationQuery.Data2> {
    override fun document(): String = "query GetDropOffLocation { me { activeTrackOrders { details { dropoffLocation { lat long } } id } } }"

    override fun id(): String = "fe3baab6d8864aae16a2c6073c8a9d4093f59e6023b4a5ed5c232fcb3c515f80"

    override fun name(): String = "GetDropOffLocation"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The query has no variables.
    }

    override fun adapter(): Adapter<Data2> = MeAdapter2.obj()

    override fun equals(other: Any?): Boolean {
        // With no fields to compare, equality compares classes, so any two instances are equal,
        // and hashCode returns the class's hash to stay consistent with that.
        return other != null && other::class == GetDropOffLocationQuery::class
    }

    override fun hashCode(): Int = GetDropOffLocationQuery::class.hashCode()

    /**
     * details may be null while id is required, so an order without details still appears in the
     * list with its ID.
     */
    class ActiveTrackOrder(val details: Details?, val id: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActiveTrackOrder) return false
            if (details != other.details) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            // A null details contributes 0, so the hash reduces to 31 * 0 + id.hashCode(), which
            // is the id's hash alone.
            var result = details?.hashCode() ?: 0
            result = 31 * result + id.hashCode()
            return result
        }

        override fun toString(): String = "ActiveTrackOrder(details=$details, id=$id)"
    }

    /**
     * The properties are named latitude and longitude while the document selects lat and long, and
     * toString keeps the selected names.
     */
    class DropoffLocation(val latitude: Double, val longitude: Double) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DropoffLocation) return false
            // Uses compareTo instead of == so that two NaN values count as equal and 0.0 differs
            // from -0.0, which matches Double.hashCode; with ==, NaN would never equal itself.
            if (latitude.compareTo(other.latitude) != 0) return false
            if (longitude.compareTo(other.longitude) != 0) return false
            return true
        }

        override fun hashCode(): Int {
            var result = latitude.hashCode()
            result = 31 * result + longitude.hashCode()
            return result
        }

        override fun toString(): String = "DropoffLocation(lat=$latitude, long=$longitude)"
    }

    /**
     * dropoffLocation is non-null inside Details, so nullability sits on details at the order
     * level.
     */
    class Details(val dropoffLocation: DropoffLocation) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Details) return false
            if (dropoffLocation != other.dropoffLocation) return false
            return true
        }

        override fun hashCode(): Int {
            return dropoffLocation.hashCode()
        }

        override fun toString(): String = "Details(dropoffLocation=$dropoffLocation)"
    }

    /**
     * A null me, a null activeTrackOrders and an empty list are three distinct results.
     */
    class Me(val activeTrackOrders: List<ActiveTrackOrder>?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Me) return false
            if (activeTrackOrders != other.activeTrackOrders) return false
            return true
        }

        override fun hashCode(): Int {
            return activeTrackOrders?.hashCode() ?: 0
        }

        override fun toString(): String = "Me(activeTrackOrders=$activeTrackOrders)"
    }

    class Data2(val me: Me?) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false
            if (me != other.me) return false
            return true
        }

        override fun hashCode(): Int {
            return me?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(me=$me)"
    }

    companion object {
        fun document(): String = "query GetDropOffLocation { me { activeTrackOrders { details { dropoffLocation { lat long } } id } } }"
    }
}
