/*
 * Download states with fixed Int codes from 0 to 3.
 */
package com.dorvedor.mynight.enums

enum class VideoDownloadStatus(val value: Int) {
    none(0), inprogress(1), downloaded(2), failed(3)
}
