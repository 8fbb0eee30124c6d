/*
 * Defines a GraphQL query that fetches one service type by id, with optional latitude and
 * longitude passed as nullable Float variables. ServiceTypeInputAdapter writes the three
 * variables, and ServiceTypeAdapter reads the response into Data, whose nullable serviceType
 * carries shop categories, tags, icon, names and the PromotionalComponentsListing fragment model.
 * ShopCategory and Tag2 are the element types of the two lists. All the types compare, hash and
 * print their fields in declaration order. The operation text in QueryDocument nests three
 * fragments so the promotional section arrives under the alias "section".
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
import app.graphql.adapters.ServiceTypeAdapter
import app.graphql.adapters.ServiceTypeInputAdapter
import app.graphql2.PromotionalComponentsListing
import java.io.IOException

/**
 * latitude and longitude use Apollo's Optional: Absent leaves a variable out of the request, while
 * Present(null) sends it as an explicit null.
 */
class ServiceTypeDetailQuery(
  val serviceTypeId: String,
  val latitude: Optional<Double?>,
  val longitude: Optional<Double?>
) : Query<ServiceTypeDetailQuery.Data> {

/**
 * Service type payload. shopCategories and tags are nullable lists, so a null list and an empty
 * list are not equal. promotionalComponentsListing holds the fragment model, which is required to
 * be present.
 */
class ServiceType(
    val typename: String,
    val shopCategories: List<ShopCategory>?,
    val tags: List<Tag2>?,
    val icon: String?,
    val id: String,
    val name: String,
    val nameEn: String,
    val promotionalComponentsListing: PromotionalComponentsListing
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ServiceType) return false
            if (typename != other.typename) return false
            if (shopCategories != other.shopCategories) return false
            if (tags != other.tags) return false
            if (icon != other.icon) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (nameEn != other.nameEn) return false
            if (promotionalComponentsListing != other.promotionalComponentsListing) return false
           return true
        }

        override fun hashCode(): Int {
           var res = 0
            res = 31 * res + (typename.hashCode())
            // A null list hashes to 0 and an empty list to 1, following the List hash contract.
            res = 31 * res + (shopCategories?.hashCode() ?: 0)
            res = 31 * res + (tags?.hashCode() ?: 0)
            res = 31 * res + (icon?.hashCode() ?: 0)
            res = 31 * res + (id.hashCode())
            res = 31 * res + (name.hashCode())
            res = 31 * res + (nameEn.hashCode())
            res = 31 * res + (promotionalComponentsListing.hashCode())
            return res
        }

        override fun toString(): String {
            return """ServiceType(__typename=$typename, shopCategories=$shopCategories, tags=$tags, icon=$icon, id=$id, name=$name, nameEn=$nameEn, promotionalComponentsListing=$promotionalComponentsListing)"""
        }
    }

    /**
     * obj() wraps ServiceTypeAdapter as an object adapter that reads the data object into Data.
     */
    override fun adapter(): Adapter<Data> = ServiceTypeAdapter.obj()

   override fun document(): String = QueryDocument.getDocument()

  /**
   * Root response data; serviceType is null whenever the response's serviceType field is null.
   */
  class Data(
    val serviceType: ServiceType?
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (serviceType != other.serviceType) return false
           return true
        }

        override fun hashCode(): Int {
           var res = 0
            res = 31 * res + (serviceType?.hashCode() ?: 0)
            return res
        }

        override fun toString(): String = """Data(serviceType=$serviceType)"""
    }

    /**
     * All three variables take part in equality. Because equality runs through Optional, a query
     * with latitude Absent differs from one with latitude Present(null).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceTypeDetailQuery) return false
        if (serviceTypeId != other.serviceTypeId) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
      return true
    }

    override fun hashCode(): Int {
      var res = 0
            res = 31 * res + (serviceTypeId.hashCode())
            res = 31 * res + (latitude.hashCode())
            // Hash order matches the comparison order: id, then latitude, then longitude, each
            // through Optional's own hashCode.
            res = 31 * res + (longitude.hashCode())
        return res
    }

    override fun id(): String = "77105f85a0b0483cc97f5d0e64a3d1a23df90a451d9b63a16c3b9edbcfea6a3f"

    override fun name(): String = "ServiceTypeDetail"

    /**
     * Root field "data" typed as the Query object, where reading of the response starts.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    /**
     * Tag entry from the tags list; its toString labels it "Tag", not Tag2.
     */
    class Tag2(
      val id: String,
      val image: String?,
      val name: String,
      val nameEn: String,
      val isSubscription: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Tag2) return false
            if (id != other.id) return false
            if (image != other.image) return false
            if (name != other.name) return false
            if (nameEn != other.nameEn) return false
            if (isSubscription != other.isSubscription) return false
           return true
        }

        override fun hashCode(): Int {
           var res = 0
            res = 31 * res + (id.hashCode())
            res = 31 * res + (image?.hashCode() ?: 0)
            res = 31 * res + (name.hashCode())
            res = 31 * res + (nameEn.hashCode())
            // isSubscription is non-null, so it always adds 1231 for true or 1237 for false.
            res = 31 * res + (isSubscription.hashCode())
            return res
        }

        override fun toString(): String {
            return """Tag(id=$id, image=$image, name=$name, nameEn=$nameEn, isSubscription=$isSubscription)"""
        }
    }

    companion object QueryDocument {
      fun getDocument(): String {
        // The serviceType selection spreads PromotionalComponentsListing, which aliases
        // promotionalComponents as "section" and spreads PromotionalComponentsResponse, which in
        // turn spreads PromotionalComponentFields on each component. Each fragment that is used
        // must stay defined in this one string.
        return "query ServiceTypeDetail(\$serviceTypeId: ID!, \$latitude: Float, \$longitude: Float) { serviceType(serviceTypeId: \$serviceTypeId, latitude: \$latitude, longitude: \$longitude) { __typename shopCategories { id image name nameEn } tags { id image name nameEn isSubscription } icon id name nameEn ...PromotionalComponentsListing } }  fragment PromotionalComponentFields on Tag { id background banner image location name nameEn textColor backendName type promotionTypes functionalType serviceTypes { id nameEn } action { type route params { targetId } } categories { id image name nameEn } }  fragment PromotionalComponentsResponse on PromotionalComponents { components { __typename ...PromotionalComponentFields } }  fragment PromotionalComponentsListing on ServiceType { section: promotionalComponents { __typename title ...PromotionalComponentsResponse } }"
        }
    }

    /**
     * Shop category entry; it has the same shape as Tag2 but lacks isSubscription, and image may
     * be null.
     */
    class ShopCategory(
      val id: String,
      val image: String?,
      val name: String,
      val nameEn: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShopCategory) return false
            if (id != other.id) return false
            if (image != other.image) return false
            if (name != other.name) return false
            if (nameEn != other.nameEn) return false
           return true
        }

        override fun hashCode(): Int {
           var res = 0
            res = 31 * res + (id.hashCode())
            // A missing image contributes 0, so two categories that differ only by image being
            // null or present hash differently.
            res = 31 * res + (image?.hashCode() ?: 0)
            res = 31 * res + (name.hashCode())
            res = 31 * res + (nameEn.hashCode())
            return res
        }

        override fun toString(): String {
            return """ShopCategory(id=$id, image=$image, name=$name, nameEn=$nameEn)"""
        }
    }

    /**
     * ServiceTypeInputAdapter writes serviceTypeId and the Optional coordinates; writer failures
     * surface as IOException.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ServiceTypeInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The Optional wrappers are printed as they stand, not as bare numbers.
     */
    override fun toString(): String = """ServiceTypeDetailQuery(serviceTypeId=$serviceTypeId, latitude=$latitude, longitude=$longitude)"""
}
