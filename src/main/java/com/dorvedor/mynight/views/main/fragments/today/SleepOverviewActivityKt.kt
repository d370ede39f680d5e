/*
 * Intent extra key string NIGHT_COUNT, shared within this package.
 */
package com.dorvedor.mynight.views.main.fragments.today

const val NIGHT_COUNT="NIGHT_COUNT"
