/*
 * Keeps the recommendation-package PersonalizationStrategy name as a deprecated alias, so values
 * pass freely between code using either package name.
 */
package com.algolia.search.model.recommendation

@Deprecated(
  message = "Use com.algolia.search.model.personalization.PersonalizationStrategy instead.",
  replaceWith = ReplaceWith(
    "PersonalizationStrategy",
    "com.algolia.search.model.personalization.PersonalizationStrategy",
  ),
)
public typealias PersonalizationStrategy = com.algolia.search.model.personalization.PersonalizationStrategy
