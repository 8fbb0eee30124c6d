/*
 * Pairs an ActionableEnum value with a list of message strings.
 */
package app.graphql2

import app.graphql.input.ActionableEnum

data class PreconditionModel(
    val actionable: ActionableEnum,
    val messages: List<String>,
)
