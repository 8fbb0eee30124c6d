/*
 * Keeps EventScoring usable from the recommendation package as an alias, so both package names
 * denote one personalization type.
 */
package com.algolia.search.model.recommendation

@Deprecated(
  message = "Use com.algolia.search.model.personalization.EventScoring instead.",
  replaceWith = ReplaceWith("EventScoring", "com.algolia.search.model.personalization.EventScoring"),
)
public typealias EventScoring = com.algolia.search.model.personalization.EventScoring
