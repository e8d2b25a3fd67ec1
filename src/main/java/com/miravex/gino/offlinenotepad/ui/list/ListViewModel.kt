package com.miravex.gino.offlinenotepad.ui.list

/**
 * Worked example: a ratio of 0.25 times this value gives 25.
 */
const val PERCENTAGE_ACCURACY_MODIFIER = 100
