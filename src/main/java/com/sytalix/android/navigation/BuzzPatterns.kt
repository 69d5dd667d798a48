/*
 * Fixed vibration patterns, kept as arrays of durations, shared at package level.
 */
package com.sytalix.android.navigation

//Patrones de vibración
val CORRECT_BUZZ_PATTERN = longArrayOf(100, 100, 100, 100, 100, 100)
val PANIC_BUZZ_PATTERN = longArrayOf(0, 200)
val GAME_OVER_BUZZ_PATTERN = longArrayOf(0, 2000)
val NO_BUZZ_PATTERN = longArrayOf(0)
