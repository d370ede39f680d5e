/*
 * Plain holder for one explore entry; it has no Gson key annotations, and pic is optional.
 */
package com.dorvedor.mynight.models.gson.main

class ExploreItem(
var image: Int,
var title: String,
var desc: String,
var url: String,
var pic: String = ""
)
