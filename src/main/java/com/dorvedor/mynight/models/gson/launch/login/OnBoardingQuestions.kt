/*
 * Maps a user's onboarding answers from JSON through Gson, with each answer stored as a nullable
 * String. Each SerializedName key is identical to its field name. isEmpty reports whether the
 * answer set is incomplete rather than wholly empty.
 */
package com.dorvedor.mynight.models.gson.launch.login

import com.google.gson.annotations.SerializedName

/**
 * isEmpty is true as soon as a single answer is null. For example, nine answers filled and
 * expectedOutcome null still gives true. It returns false only when all ten answers are non-null,
 * because only null counts as missing.
 */
class OnBoardingQuestions(
    @SerializedName("sleepIssuesWouldLikeToFocusOn")
    var sleepIssuesWouldLikeToFocusOn: String? = null,

    @SerializedName("healthGoalsCanWeYouAchieve")
    var healthGoalsCanWeYouAchieve: String? = null,

    @SerializedName("motivationForCPAPTherapy")
    var motivationForCPAPTherapy: String? = null,

    @SerializedName("areYouAbleToStayAwake")
    var areYouAbleToStayAwake: String? = null,

    @SerializedName("howSleepDoYouUsuallyFeel")
    var howSleepDoYouUsuallyFeel: String? = null,

    @SerializedName("personallyBelieveCPAPTherapy")
    var personallyBelieveCPAPTherapy: String? = null,

    @SerializedName("haveYouBeenDiagnosedWithAnyConditions")
    var haveYouBeenDiagnosedWithAnyConditions: String? = null,

    @SerializedName("duringYourProgramWhatIsYouPrefferedContactMenthod")
    var duringYourProgramWhatIsYouPrefferedContactMenthod: String? = null,

    @SerializedName("areYouSatisfiedWithSleep")
    var areYouSatisfiedWithSleep: String? = null,

    @SerializedName("expectedOutcome")
    var expectedOutcome: String? = null
) {
    // True when any of the answers is missing.
    fun isEmpty() =
        haveYouBeenDiagnosedWithAnyConditions == null ||
                duringYourProgramWhatIsYouPrefferedContactMenthod == null ||
                areYouSatisfiedWithSleep == null ||
                expectedOutcome == null ||
                sleepIssuesWouldLikeToFocusOn == null ||
                healthGoalsCanWeYouAchieve == null ||
                motivationForCPAPTherapy == null ||
                areYouAbleToStayAwake == null ||
                howSleepDoYouUsuallyFeel == null ||
                personallyBelieveCPAPTherapy == null
}
