/*
 * Declares an empty abstract base type marked for kotlinx serialization.
 */
package com.prilaria.algolia.bean

import kotlinx.serialization.Serializable

@Serializable
abstract class SerializableRoot
