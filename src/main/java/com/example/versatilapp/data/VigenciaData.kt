/*
 * Holds two mutable Dates; generated equality and copy cover both fields.
 */
package com.example.versatilapp.data

import java.util.Date

data class VigenciaData(var aiv_vigencia: Date, var aiv_fecha: Date)
