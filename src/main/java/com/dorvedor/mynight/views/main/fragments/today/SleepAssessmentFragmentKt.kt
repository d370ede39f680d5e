package com.dorvedor.mynight.views.main.fragments.today

private const val SLEEP_ITEM = "SLEEP_ITEM"

private const val IS_MORNING_QUES = "IS_MORNING_QUES"

private const val IS_FIRST_HALF = "IS_FIRST_HALF"

private const val LOCAL_DATA = "LOCAL_DATA"

private const val IS_CPAP = "IS_CPAP"

/**
 * Same values as the public keys in QuestionnaireCompleteActivityKt; being file-private, they do
 * not clash with them.
 */
private const val TITLE = "TITLE"

private const val DESC = "DESC"

private const val BUTTON_NAME = "BUTTON_NAME"

private var isFirstHalf = false

private var themeMode = 0

private const val POSITION = "POSITION"
