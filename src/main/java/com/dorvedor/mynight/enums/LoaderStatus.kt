/*
 * Four states of a load: none, loading, success or failed.
 */
package com.dorvedor.mynight.enums

enum class LoaderStatus {
    none, loading, success, failed
}
