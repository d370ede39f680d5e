/*
 * A CPAP item with an optional title and done flag, where desc is required.
 */
package com.dorvedor.mynight.models.gson.main.today

class CpapItems(
    var title: String? = null,
    var desc: String,
    var isDone: Boolean? = null
)
