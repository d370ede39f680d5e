/*
 * Data class pairing a category name with its selected state; equality compares both fields.
 */
package com.dorvedor.mynight.models.gson.main.dailylog

data class DailyLogItem(var catName: String, var isSelected: Boolean)
