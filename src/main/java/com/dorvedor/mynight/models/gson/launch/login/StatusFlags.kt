package com.dorvedor.mynight.models.gson.launch.login

import com.google.gson.annotations.SerializedName

/**
 * activeDeal 0 means track mode, any other value therapy (CPAP) mode. Equality compares both
 * flags.
 */
data class StatusFlags(
    @SerializedName("activeDeal") var activeDeal: Int? = null,
    @SerializedName("completeCpapNapSession") var completeCpapNapSession: Boolean? = null
) {
    @JvmName("activeDealTo") fun setActiveDeal(value: Int?) { activeDeal = value }
}
