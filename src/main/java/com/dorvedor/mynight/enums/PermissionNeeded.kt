/*
 * Maps each permission kind to a fixed Int, 101 or 121.
 */
package com.dorvedor.mynight.enums

enum class PermissionNeeded(val value: Int) {
    storage(101), camera(121)
}
