package com.example.versatilapp.data

/**
 * Equality compares both alm_id and alm_nombre, not alm_id alone.
 */
data class AlmacenData(
    val alm_id: Int,      // ID del almacén
    val alm_nombre: String // Nombre del almacén
)
