/*
 * Holds two LoginUser values: the JSON key "user" maps to updateUser and "users" maps to users;
 * either may be null.
 */
package com.dorvedor.mynight.models.gson.launch.login

import com.google.gson.annotations.SerializedName

class LoggedinUser {

    @SerializedName("user")
    var updateUser: LoginUser? = null

    @SerializedName("users")
    var users: LoginUser? = null

    constructor(
      updateUser: LoginUser?,
      users: LoginUser?
    ) {
        this.updateUser = updateUser
        this.users = users
    }

    constructor()
}
