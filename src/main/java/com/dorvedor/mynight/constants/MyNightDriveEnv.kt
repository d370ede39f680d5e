/*
 * Maps the production and staging modes to the string codes "0" and "1".
 */
package com.dorvedor.mynight.constants

object MyNightDriveEnv {

    val PROD_MODE = "0"
    val STAGING_MODE = "1"

}
