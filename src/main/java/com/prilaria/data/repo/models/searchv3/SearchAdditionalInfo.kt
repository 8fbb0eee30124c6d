/*
 * Declares no members; it gives the extra search data classes one common type.
 */
package com.prilaria.data.repo.models.searchv3

interface SearchAdditionalInfo
