/*
 * Holds one report row: a title, a duration and a percent, each kept as a string.
 */
package com.dorvedor.mynight.models.gson.main.reports

data class Reports(
    var title: String,
    var duration: String,
    var percent: String
)
