/*
 * Pairs a message with a map from string keys to mutable string lists, which Gson reads from the
 * "data" key; either may be null.
 */
package com.dorvedor.mynight.models.gson.launch.login

import com.google.gson.annotations.SerializedName

class DealerAddressData {

    @SerializedName("data")
    var data: Map<String, MutableList<String>>? = null

    @SerializedName("message")
    var message: String? = null

    constructor(
      data: Map<String, MutableList<String>>?,
      message: String?
    ) {
        this.data = data
        this.message = message
    }

    constructor()
}
