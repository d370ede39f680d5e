/*
 * Holds the data and message fields Gson reads from replies without a data object or array.
 */
package com.dorvedor.mynight.managers

data class TokenOutTimeResponse(
    val data: String?,
    val message: String?
)
