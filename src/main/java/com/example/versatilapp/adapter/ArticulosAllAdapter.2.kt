package com.example.versatilapp.adapter

import java.util.Locale

/**
 * Whole values drop the decimals: 3.0 gives "3" and 2.5 gives "2.50".
 */
fun Float.format(): String {
    return if (this % 1 == 0f) String.format(Locale.getDefault(), "%.0f", this)
    else String.format(Locale.getDefault(), "%.2f", this)
}
