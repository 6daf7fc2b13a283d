/*
 * Holds one article line of an inventory, tied to it through the inventory id, with stock,
 * adjustment and resulting stock given twice, once per unit of measure, plus cost, currency and
 * filter ids.
 */
package com.example.versatilapp.data

import java.io.Serializable

/**
 * Java serialization works for this class because every field is an Int, Float or String, and all
 * three are serializable.
 */
data class InventariosDetalleData(
    val inv_idinventario: Int,
    val inv_idarticulo: Int,
    val inv_codigo: String,
    val inv_codigoalterno: String,
    val inv_nombre: String,
    val inv_um: String,
    val inv_existencia: Float,
    val inv_ajuste: Float,
    val inv_nuevaexistencia: Float,
    val inv_costounitario: Float,
    val inv_um2: String,
    val inv_existencia2: Float,
    val inv_ajuste2: Float,
    val inv_nuevaexistencia2: Float,
    val inv_idmoneda: Int,
    val inv_ajustepositivo: Float,
    val inv_ajustenegativo: Float,
    val inv_idmarca: Int,
    val inv_idfiltro1: Int,
    val inv_idfiltro2: Int,
    val inv_sumresaju: Float
): Serializable
