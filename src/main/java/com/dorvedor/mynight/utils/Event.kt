package com.dorvedor.mynight.utils

/**
 * Wraps a value that LiveData delivers once: getContentIfNotHandled gives it to the first reader
 * only, so an observer re-attached after a configuration change does not act on it again.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Reads the value whether or not it was handled.
     */
    fun peekContent(): T = content
}
