/*
 * Declares an abstract serializable root type that concrete result classes can extend.
 */
package com.prilaria.algolia.bean

import kotlinx.serialization.Serializable

@Serializable
abstract class BaseResult
