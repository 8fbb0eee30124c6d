/*
 * Aliases SetPersonalizationStrategyResponse to the personalization-package type; callers get a
 * deprecation warning plus a replacement that swaps in the new import without other changes.
 */
package com.algolia.search.model.recommendation

@Deprecated(
  message = "Use com.algolia.search.model.personalization.SetPersonalizationStrategyResponse instead.",
  replaceWith = ReplaceWith(
    "SetPersonalizationStrategyResponse",
    "com.algolia.search.model.personalization.SetPersonalizationStrategyResponse",
  ),
)
public typealias SetPersonalizationStrategyResponse =
  com.algolia.search.model.personalization.SetPersonalizationStrategyResponse
