/*
 * Questionnaire state of a sleep session, stored as the Int 2 or 0.
 */
package com.dorvedor.mynight.enums

enum class SleepSession(val value:Int) {
    questionaireDone(2),
    questionnaireNotDone(0);
    companion object {

        /**
         * first throws for a value with no match; the catch logs it and maps it to
         * questionaireDone, so fromInt(1) returns questionaireDone.
         */
        fun fromInt(value: Int): SleepSession {
            return try {
                SleepSession.values().first { it.value == value}
            }
            catch (e:Exception){
                print("value is $value")
                e.printStackTrace()
                return  SleepSession.questionaireDone
            }
        }

    }
}
