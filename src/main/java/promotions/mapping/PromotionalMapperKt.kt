/*
 * Converts GraphQL promotional-component results into domain models: each section from the home or
 * listing query keeps its title and has its component fields turned into PromotionalComponent
 * objects through one shared field mapper.
 */
package promotions.mapping

import app.graphql2.PromotionalComponentFields
import app.graphql2.PromotionalComponentsHome
import app.graphql2.PromotionalComponentsListing
import app.promotion.section.PromotionalComponentsSection
import com.prilaria.categories.promotional_tags.domain.model.MinimalServiceType
import com.prilaria.categories.promotional_tags.domain.model.PromotionalComponent
import com.prilaria.categories.promotional_tags.domain.model.PromotionalStoreCategory

/**
 * Copies fields one to one; a null service-type list stays null, while a null category list
 * becomes empty and a null category image becomes an empty string.
 */
internal fun PromotionalComponentFields.toPromotionalComponent() = PromotionalComponent(
    id = id,
    background = background,
    banner = banner,
    image = image,
    location = location,
    name = name,
    nameEn = nameEn,
    textColor = textColor,
    backendName = backendName,
    type = type,
    promotionTypes = promotionTypes,
    functionalType = functionalType,
    serviceTypes = serviceTypes?.map { serviceType ->
        MinimalServiceType(
            id = serviceType.id,
            nameEn = serviceType.nameEn
        )
    },
    categories = categories?.map { category ->
        PromotionalStoreCategory(
            id = category.id,
            image = category.image.orEmpty(),
            name = category.name,
            nameEn = category.nameEn,
        )
    } ?: emptyList(),
)

/**
 * A null component list from the home query gives a section with no components rather than
 * failing; null entries in the list are skipped.
 */
internal fun PromotionalComponentsHome.Section.toPromotionalCategory() = PromotionalComponentsSection(
    title = title,
    components = promotionalComponentsResponse.components
        ?.mapNotNull { component -> component?.promotionalComponentFields?.toPromotionalComponent() }
        .orEmpty(),
)

/**
 * Applies the same mapping as the home section to the listing query's section type, so both
 * produce identical sections from identical data.
 */
internal fun PromotionalComponentsListing.Section.toPromotionalCategoryResult() = PromotionalComponentsSection(
    title = title,
    components = promotionalComponentsResponse.components
        ?.mapNotNull { component -> component?.promotionalComponentFields?.toPromotionalComponent() }
        .orEmpty(),
)
