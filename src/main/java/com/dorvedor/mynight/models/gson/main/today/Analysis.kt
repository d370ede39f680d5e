/*
 * Holds four nullable texts for one analysis card, all null by default.
 */
package com.dorvedor.mynight.models.gson.main.today

class Analysis(
    var headerTitle: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var buttonName: String? = null
)
