/*
 * Holds a version name, numeric code and download URL; toString lists all three by name.
 */
package com.dorvedor.mynight.models.gson.launch.login

/**
 * The class AppVersion
 */
data class AppVersion(
    val version: String, val code: Int, val downloadUrl: String
) {

    override fun toString(): String {
        return "AppVersion(version='$version', code=$code, downloadUrl='$downloadUrl')"
    }

}
