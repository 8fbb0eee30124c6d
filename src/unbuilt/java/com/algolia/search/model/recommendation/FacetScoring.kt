/*
 * Makes FacetScoring in the recommendation package a deprecated alias of the personalization type;
 * both names are the same type.
 */
package com.algolia.search.model.recommendation

@Deprecated(
  message = "Use com.algolia.search.model.personalization.FacetScoring instead.",
  replaceWith = ReplaceWith("FacetScoring", "com.algolia.search.model.personalization.FacetScoring"),
)
public typealias FacetScoring = com.algolia.search.model.personalization.FacetScoring
