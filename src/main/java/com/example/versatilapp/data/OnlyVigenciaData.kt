/*
 * Wraps one mutable Date; the var lets callers reassign it in place.
 */
package com.example.versatilapp.data

import java.util.Date

data class OnlyVigenciaData(var aiv_vigencia: Date)
