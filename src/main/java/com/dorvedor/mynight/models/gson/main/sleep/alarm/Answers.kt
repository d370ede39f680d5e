package com.dorvedor.mynight.models.gson.main.sleep.alarm

/**
 * One answered question of a questionnaire, keyed by the question's text.
 */
class Answers(var question: String? = null, var answer: String? = null)
