/*
 * Mutable benchmark record whose fields default to zero, false or empty strings, so it can be
 * built without arguments.
 */
package com.dorvedor.mynight.models.gson.main.sleep

class BenchMarkListData {
    var benchmarkID: Int = 0
    var breathingPauses = 0
    var diagonesedWithCopd = false
    var risk = ""
    var resultDesc = ""
    var recommendationDesc = ""
    var date = ""
    var detectedString = ""
}
