/*
 * Attaches a Float to each of three sleep types: light 1.5, rem 0.4, deep 1.
 */
package com.dorvedor.mynight.enums

enum class SleepType(val value: Float) {
    light(1.5f),
    rem(0.4f),
    deep(1f),
}
