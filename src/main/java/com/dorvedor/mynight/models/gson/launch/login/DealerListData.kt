/*
 * Holds a message and a list of Dealer records, each with address, contact and location strings
 * plus a list of contact phone numbers; every Dealer field defaults to empty.
 */
package com.dorvedor.mynight.models.gson.launch.login

data class DealerListData(
    val data: List<Dealer> = ArrayList(),
    val message: String
) {

    data class Dealer(
        val address: String = "",
        val city: String = "",
        val contact: String = "",
        val contactTel: MutableList<String> = ArrayList(),
        val id: String = "",
        val name: String = "",
        val phone: String = "",
        val province: String = ""
    ) {

        /**
         * Lists every field by name, with strings in quotes and the phone list printed as is.
         */
        override fun toString(): String {
            return "Dealer(address='$address', city='$city', contact='$contact', contactTel=$contactTel, id='$id', name='$name', phone='$phone', province='$province')"
        }
    }
}
