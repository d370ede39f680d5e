/*
 * Models a user record that Gson fills from JSON, matching each annotated field to its
 * SerializedName key. Every field is nullable and defaults to null, so a key absent from the JSON
 * leaves its field null. isSync has no annotation, so its key follows the naming policy of the
 * Gson instance in use. equals and hashCode walk the same fields in the same order, so users that
 * compare equal always hash alike.
 */
package com.dorvedor.mynight.models.gson.launch.login

import com.google.gson.annotations.SerializedName
import com.dorvedor.mynight.models.gson.launch.UserInfo

/**
 * Nested values such as device, alarm and userInfo are held as objects, so equality of two users
 * depends on those classes' own equals and hashCode.
 */
class LoginUser(
    @SerializedName("lastUpdatedDate")
    var lastUpdatedDate: String? = null,

    @SerializedName("stage")
    var stage: String? = null,

    @SerializedName("lastLoginAt")
    var lastLoginAt: String? = null,

    @SerializedName("createdDate")
    var createdDate: String? = null,

    @SerializedName("benchmarkIndex")
    var benchmarkIndex: Int? = null,

    @SerializedName("lastName")
    var lastName: String? = null,

    @SerializedName("device")
    var device: DeviceData? = null,

    @SerializedName("sessionCounts")
    var sessionCounts: SessionCounts? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("country")
    var country: String? = null,

    @SerializedName("firstName")
    var firstName: String? = null,

    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("alarm")
    var alarm: Alarm? = null,

    @SerializedName("oktaId")
    var oktaId: String? = null,

    @SerializedName("onboardQuestions")
    var onboardQuestions: OnBoardingQuestions? = null,

    @SerializedName("vid")
    var vid: String? = null,

    @SerializedName("sleepAssessment")
    var sleepAssessment: LoginSleepAssessment? = null,

    @SerializedName("crmInstanceId")
    var crmInstanceId: String? = null,

    @SerializedName("termsPrivacy")
    var termsPrivacy: String? = null,

    @SerializedName("statusFlags")
    var statusFlags: StatusFlags? = null,

    @SerializedName("crmId")
    var crmID: Int? = null,

    @SerializedName("dateOfBirth")
    var dateOfBirth: String? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("phone")
    var phone: String? = null,

    @SerializedName("userInfo")
    var userInfo: UserInfo? = null,

    var isSync: Boolean? = null
) {
    // Compares field by field and stops at the first difference. benchmarkIndex is never checked,
    // so two users that differ only in benchmarkIndex are equal. The javaClass check makes an
    // instance of a subclass never equal to a plain LoginUser.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // Smart cast is valid here because the javaClass check above has already ruled out null
        // and other types.
        other as LoginUser

        if (lastUpdatedDate != other.lastUpdatedDate) return false
        if (stage != other.stage) return false
        if (lastLoginAt != other.lastLoginAt) return false
        if (createdDate != other.createdDate) return false
        if (lastName != other.lastName) return false
        if (device != other.device) return false
        if (sessionCounts != other.sessionCounts) return false
        if (email != other.email) return false
        if (country != other.country) return false
        if (firstName != other.firstName) return false
        if (gender != other.gender) return false
        if (alarm != other.alarm) return false
        if (oktaId != other.oktaId) return false
        if (onboardQuestions != other.onboardQuestions) return false
        if (vid != other.vid) return false
        if (sleepAssessment != other.sleepAssessment) return false
        if (crmInstanceId != other.crmInstanceId) return false
        if (termsPrivacy != other.termsPrivacy) return false
        if (statusFlags != other.statusFlags) return false
        if (crmID != other.crmID) return false
        if (dateOfBirth != other.dateOfBirth) return false
        if (id != other.id) return false
        if (phone != other.phone) return false
        if (userInfo != other.userInfo) return false
        if (isSync != other.isSync) return false

        return true
    }

    // Folds each field as result = 31 * result + fieldHash, with a null field adding 0. For
    // example, if every field is null except isSync = true, the result is the JVM hash of true,
    // 1231. Like equals, this leaves out benchmarkIndex.
    override fun hashCode(): Int {
        var result = lastUpdatedDate?.hashCode() ?: 0
        result = 31 * result + (stage?.hashCode() ?: 0)
        result = 31 * result + (lastLoginAt?.hashCode() ?: 0)
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (device?.hashCode() ?: 0)
        result = 31 * result + (sessionCounts?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (alarm?.hashCode() ?: 0)
        result = 31 * result + (oktaId?.hashCode() ?: 0)
        result = 31 * result + (onboardQuestions?.hashCode() ?: 0)
        result = 31 * result + (vid?.hashCode() ?: 0)
        result = 31 * result + (sleepAssessment?.hashCode() ?: 0)
        result = 31 * result + (crmInstanceId?.hashCode() ?: 0)
        result = 31 * result + (termsPrivacy?.hashCode() ?: 0)
        result = 31 * result + (statusFlags?.hashCode() ?: 0)
        // crmID is added as its own Int value, which equals its hashCode, so the result matches
        // the other fields' pattern.
        result = 31 * result + (crmID ?: 0)
        result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (userInfo?.hashCode() ?: 0)
        result = 31 * result + (isSync?.hashCode() ?: 0)
        return result
    }

    // The property statusFlags already generates a JVM getter named getStatusFlags. This explicit
    // function would clash with it, so JvmName exposes it to Java as statusFlagsOf. Kotlin callers
    // still use getStatusFlags(), and it returns the same value as the property.
    @JvmName("statusFlagsOf") fun getStatusFlags() = statusFlags
}
