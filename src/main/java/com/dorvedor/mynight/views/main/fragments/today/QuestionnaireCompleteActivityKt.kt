/*
 * Extra keys that SleepAssessmentFragment fills and QuestionnaireCompleteActivity reads.
 */
package com.dorvedor.mynight.views.main.fragments.today

const val TITLE = "TITLE"

const val DESC = "DESC"

const val BUTTON_NAME = "BUTTON_NAME"
