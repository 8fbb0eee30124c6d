package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.SubscriptionDetailQuery.AltDescription
import app.graphql.SubscriptionDetailQuery.Button2
import app.graphql.SubscriptionDetailQuery.DescriptionIcon
import app.graphql.SubscriptionDetailQuery.Logo
import app.graphql.SubscriptionDetailQuery.Name
import app.graphql.SubscriptionDetailQuery.Shop
import app.graphql.SubscriptionDetailQuery.SubTitle
import app.graphql.SubscriptionDetailQuery.Subscription2
import app.graphql.SubscriptionDetailQuery.Title
import collections.CollectionUtils
import json.JsonReader
import json.JsonWriter

/**
 * Reads and writes Subscription2; all ten fields are required, and each nested object has its own
 * adapter.
 */
object OfferAdapter : Adapter3<Subscription2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Subscription2 {
        var freeTrialEligible: Boolean? = null
        var benefits: List<DescriptionIcon>? = null
        var button: Button2? = null
        var description: AltDescription? = null
        var logo: Logo? = null
        var name: Name? = null
        var shops: List<Shop>? = null
        var subTitle: SubTitle? = null
        var title: Title? = null
        var id: String? = null
        while (true) {
            // selectName gives the key's position in RESPONSE_NAMES, from "freeTrialEligible" at 0
            // to "id" at 9, so branches and list must stay in the same order.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> freeTrialEligible = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                // benefits and shops are non-null lists of non-null objects; a null element fails
                // inside the list adapter.
                1 -> benefits = Adapters.list(Adapters.obj(DescriptionIconAdapter2)).fromJson(reader, customScalarAdapters)
                2 -> button = Adapters.obj(ColorLabelDataAdapter).fromJson(reader, customScalarAdapters)
                3 -> description = Adapters.obj(ColorLabelAdapter4).fromJson(reader, customScalarAdapters)
                4 -> logo = Adapters.obj(IdUrlAdapter2).fromJson(reader, customScalarAdapters)
                5 -> name = Adapters.obj(ColorLabelAdapter6).fromJson(reader, customScalarAdapters)
                6 -> shops = Adapters.list(Adapters.obj(LogoAdapter)).fromJson(reader, customScalarAdapters)
                7 -> subTitle = Adapters.obj(ThemeColorLabelAdapter).fromJson(reader, customScalarAdapters)
                8 -> title = Adapters.obj(ColorLabelAdapter10).fromJson(reader, customScalarAdapters)
                9 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each check throws if its key was absent, so a response missing even one of the ten
        // fields produces no Subscription2.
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
        return Subscription2(freeTrialEligible, benefits, button, description, logo, name, shops, subTitle, title, id)
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES; the nested adapters must match those
     * used in fromJson for a round trip.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Subscription2) {
        writer.name("freeTrialEligible")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.freeTrialEligible)
        writer.name("benefits")
        Adapters.list(Adapters.obj(DescriptionIconAdapter2)).toJson(writer, customScalarAdapters, value.benefits)
        writer.name("button")
        Adapters.obj(ColorLabelDataAdapter).toJson(writer, customScalarAdapters, value.button)
        writer.name("description")
        Adapters.obj(ColorLabelAdapter4).toJson(writer, customScalarAdapters, value.description)
        writer.name("logo")
        Adapters.obj(IdUrlAdapter2).toJson(writer, customScalarAdapters, value.logo)
        writer.name("name")
        Adapters.obj(ColorLabelAdapter6).toJson(writer, customScalarAdapters, value.name)
        writer.name("shops")
        Adapters.list(Adapters.obj(LogoAdapter)).toJson(writer, customScalarAdapters, value.shops)
        writer.name("subTitle")
        Adapters.obj(ThemeColorLabelAdapter).toJson(writer, customScalarAdapters, value.subTitle)
        writer.name("title")
        Adapters.obj(ColorLabelAdapter10).toJson(writer, customScalarAdapters, value.title)
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    /**
     * Ten entries, one per when branch; adding a field means adding both an entry here and a
     * branch at the next index.
     */
    private val RESPONSE_NAMES = CollectionUtils.listOf(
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
