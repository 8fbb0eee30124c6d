/*
 * Aliases PersonalizationProfileResponse to the personalization class; old uses still compile with
 * a deprecation warning, and the suggested replacement adds the new import.
 */
package com.algolia.search.model.recommendation

@Deprecated(
  message = "Use com.algolia.search.model.personalization.PersonalizationProfileResponse instead.",
  replaceWith = ReplaceWith(
    "PersonalizationProfileResponse",
    "com.algolia.search.model.personalization.PersonalizationProfileResponse",
  ),
)
public typealias PersonalizationProfileResponse =
  com.algolia.search.model.personalization.PersonalizationProfileResponse
