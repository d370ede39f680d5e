/*
 * Holds a user's weight, age, BMI and height as nullable integers that Gson maps to the JSON keys
 * in the annotations; the empty constructor leaves all four null.
 */
package com.dorvedor.mynight.models.gson.launch

import com.google.gson.annotations.SerializedName

class UserInfo {

    @SerializedName("weight")
    var weight: Int? = null

    @SerializedName("age")
    var age: Int? = null

    @SerializedName("bmi")
    var bmi: Int? = null

    @SerializedName("height")
    var height: Int? = null

    constructor() {
    }

    constructor(
      weight: Int?,
      age: Int?,
      bmi: Int?,
      height: Int?
    ) {
        this.weight = weight
        this.age = age
        this.bmi = bmi
        this.height = height
    }
}
