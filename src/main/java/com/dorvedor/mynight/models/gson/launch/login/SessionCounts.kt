package com.dorvedor.mynight.models.gson.launch.login

import com.google.gson.annotations.SerializedName

/**
 * How many sleep and CPAP sessions the user has recorded. Equality compares both counts.
 */
data class SessionCounts(
    @SerializedName("sleepSession") var sleepSession: Int? = null,
    @SerializedName("cpapSession") var cpapSession: Int? = null
)
