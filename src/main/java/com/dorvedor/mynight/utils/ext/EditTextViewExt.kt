/*
 * Small EditText and TextView helpers for password visibility, editor actions, text watching and
 * reading text as trimmed or untrimmed strings. The EditText overloads are chosen when the
 * receiver's static type is EditText and give the same results as the TextView ones.
 */
package com.dorvedor.mynight.utils.ext

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

fun EditText.showPassword(showPwd: Boolean) {
    transformationMethod =
        if (showPwd) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    // Puts the cursor back at the end of the text after the transformation changes.
    setSelection(text.toString().length)
}


fun EditText.onEditorActionDone(action: (String) -> Unit) =
    setOnEditorActionListener { v, actionId, event ->
        when (actionId) {
            // IME_NULL is also the action id sent for the Enter key, so both that and the Done
            // action trigger the callback.
            EditorInfo.IME_NULL,
            EditorInfo.IME_ACTION_DONE -> action(v.text.toString())
        }
        // Returning false leaves the action unconsumed, so the default handling still runs.
        false
    }


/**
 * Only afterTextChanged forwards the text; the other two callbacks are no-ops.
 */
inline fun EditText.afterTextChange(crossinline afterTextChanged: (String) -> Unit) =
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = afterTextChanged.invoke(s.toString())
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })


fun EditText.textString(): String {
    return text.toString()
}


fun EditText.textStringTrim(): String {
    return textString().trim()
}


fun EditText.isEmpty(): Boolean {
    return textString().isEmpty()
}


/**
 * Whitespace-only text counts as empty here, e.g. "  " gives true, while isEmpty gives false.
 */
fun EditText.isTrimEmpty(): Boolean {
    return textStringTrim().isEmpty()
}


fun TextView.textString(): String {
    return text.toString()
}


fun TextView.textStringTrim(): String {
    return textString().trim()
}


fun TextView.isEmpty(): Boolean {
    return textString().isEmpty()
}


fun TextView.isTrimEmpty(): Boolean {
    return textStringTrim().isEmpty()
}
