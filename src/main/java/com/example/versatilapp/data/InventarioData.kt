/*
 * Holds one inventory record as an immutable value: the capturing user, branch, warehouse and
 * reason (each as an id plus its name), positive and negative adjustment totals, and dates kept as
 * plain strings.
 */
package com.example.versatilapp.data

data class InventarioData(
    val inv_id: Int,
    val inv_fecha: String,
    val inv_idusuario: Int,
    val inv_nombreusuario: String,
    val inv_ajustepositivo: Float,
    val inv_ajustenegativo: Float,
    val inv_idsucursal: Int,
    val inv_sucursal: String,
    val inv_idalmacen: Int,
    val inv_almacen: String,
    val inv_idmotivo: Int,
    val inv_motivo: String,
    val inv_observaciones: String,
    val inv_fechacaptura: String
)
