/*
 * Builds a Subscription from a ten-key JSON object, routing each key either to a scalar adapter or
 * to a nested object or list adapter, and writes it back under the same keys. Reading stores each
 * value in a nullable local as its key arrives, in any order, and checks them all after the object
 * closes. Writing emits the keys in RESPONSE_NAMES order. Each nested type comes from the adapter
 * named in its matching branch.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql.SubscriptionDetailQuery.AltDescription
import app.graphql.SubscriptionDetailQuery.Button
import app.graphql.SubscriptionDetailQuery.Benefit
import app.graphql.SubscriptionDetailQuery.Logo
import app.graphql.SubscriptionDetailQuery.Name
import app.graphql.SubscriptionDetailQuery.Shop
import app.graphql.SubscriptionDetailQuery.SubTitle
import app.graphql.SubscriptionDetailQuery.Subscription
import app.graphql.SubscriptionDetailQuery.Title
/**
 * Reads and writes Subscription; all ten fields are required, and each nested object has its own
 * adapter.
 */
object OfferAdapter : Adapter<Subscription> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Subscription {
        var freeTrialEligible: Boolean? = null
        var benefits: List<Benefit>? = null
        var button: Button? = null
        var description: AltDescription? = null
        var logo: Logo? = null
        var name: Name? = null
        var shops: List<Shop>? = null
        var subTitle: SubTitle? = null
        var title: Title? = null
        var id: String? = null
        while (true) {
            // The returned number is the key's position in RESPONSE_NAMES, so branch 6 receives
            // "shops". Inserting a name into that list without renumbering the branches shifts
            // every later one. Any result outside 0..9 ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // freeTrialEligible is a JSON boolean, parsed by BooleanAdapter.
                0 -> freeTrialEligible = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // list() reads a JSON array and obj() reads each element as an object. So benefits
                // and shops must be arrays of objects and are never null; an empty array gives an
                // empty list.
                1 -> benefits = DescriptionIconAdapter2.obj().list().fromJson(reader, customScalarAdapters)
                2 -> button = ColorLabelDataAdapter.obj().fromJson(reader, customScalarAdapters)
                3 -> description = ColorLabelAdapter4.obj().fromJson(reader, customScalarAdapters)
                4 -> logo = IdUrlAdapter2.obj().fromJson(reader, customScalarAdapters)
                5 -> name = ColorLabelAdapter6.obj().fromJson(reader, customScalarAdapters)
                6 -> shops = LogoAdapter.obj().list().fromJson(reader, customScalarAdapters)
                7 -> subTitle = ThemeColorLabelAdapter.obj().fromJson(reader, customScalarAdapters)
                8 -> title = ColorLabelAdapter10.obj().fromJson(reader, customScalarAdapters)
                // id is the only plain string field and is read with StringAdapter.
                9 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each check throws if its key was absent, so a response missing even one of the ten
        // fields produces no Subscription.
        freeTrialEligible!!
        benefits!!
        button!!
        description!!
        logo!!
        name!!
        shops!!
        subTitle!!
        title!!
        id!!
        // The !! statements above smart-cast each var to its non-null type, which is what allows
        // them all to be passed here.
        return Subscription(freeTrialEligible, benefits, button, description, logo, name, shops, subTitle, title, id)
    }

    /**
     * Keys are written in declaration order with no beginObject or endObject. The caller's obj()
     * wrapper opens and closes the surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Subscription) {
        writer.name("freeTrialEligible")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.freeTrialEligible)
        writer.name("benefits")
        DescriptionIconAdapter2.obj().list().toJson(writer, customScalarAdapters, value.benefits)
        writer.name("button")
        ColorLabelDataAdapter.obj().toJson(writer, customScalarAdapters, value.button)
        writer.name("description")
        ColorLabelAdapter4.obj().toJson(writer, customScalarAdapters, value.description)
        writer.name("logo")
        IdUrlAdapter2.obj().toJson(writer, customScalarAdapters, value.logo)
        writer.name("name")
        ColorLabelAdapter6.obj().toJson(writer, customScalarAdapters, value.name)
        writer.name("shops")
        LogoAdapter.obj().list().toJson(writer, customScalarAdapters, value.shops)
        writer.name("subTitle")
        ThemeColorLabelAdapter.obj().toJson(writer, customScalarAdapters, value.subTitle)
        writer.name("title")
        ColorLabelAdapter10.obj().toJson(writer, customScalarAdapters, value.title)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES = listOf(
        "freeTrialEligible",
        "benefits",
        "button",
        "description",
        "logo",
        "name",
        "shops",
        "subTitle",
        "title",
        "id"
    )
}
