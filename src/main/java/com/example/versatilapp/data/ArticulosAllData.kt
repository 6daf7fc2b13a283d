/*
 * Holds one article record as a Kotlin data class that combines catalog identifiers and names,
 * price and margin values stored as strings, two sets of stock figures stored as floats,
 * unit-of-measure texts, and per-item selection state. Most properties are read-only; cla1, cla2,
 * exi_nuevaexistencia, cantidad, tipoOperacion, ajuste and the three flags are var so they can be
 * changed in place after construction.
 */
package com.example.versatilapp.data

/**
 * Because this is a data class, equals, hashCode, copy and toString cover every constructor
 * property, including the three UI flags, so two records that differ only in isChecked compare
 * unequal. cantidad, tipoOperacion and ajuste are nullable but have no defaults, so every caller
 * must pass them, even if only as null. The last three flags default to false and may be left out.
 * inv_fechacaptura is the only nullable read-only property.
 */
data class ArticulosAllData (val inv_fechacaptura: String?,
                             var cla1: String,
                             var cla2: String,
                             val art_id: Int,
                             val art_codigo: String,
                             val art_codigoalterno :String,
                             val art_nombre: String,
                             val art_factor :String,
                             val art_idfiltro1: Int,
                             val art_idfiltro2 :Int,
                             val art_idmarca: Int,
                             val art_idclavesat: Int,
                             val art_combo: Boolean,
                             val art_paquete: Boolean,
                             val art_idpater: Int,
                             val art_oferta :Boolean,
                             val art_idmoneda :Int,
                             val spre_tipocambio :String,
                             val spre_costopresentacion :String,
                             val spre_costounidadm1 :String,
                             val spre_margen :String,
                             val spre_preciom1: String,

                             val exi_marcado: Boolean,
                             val exi_existencia :Float,
                             var exi_nuevaexistencia :Float,
                             val exi_diferencia :Float,
                             val exi_existencia2 :Float,
                             val exi_nuevaexistencia2 :Float,
                             val exi_diferencia2 :Float,

                             val mar_nombre :String,
                             val mon_descripcion :String,
                             val umc_descripcion :String,
                             val umc_impresion :String,
                             val umc_clavesat: String,
                             val um_descripcion :String,
                             val um_impresion :String,
                             val um_clavesat: String,
                             val um_descripcion2 :String,
                             val um_impresion2 :String,
                             val um_clavesat2: String,


                             var cantidad: Int?,
                             var tipoOperacion: Int?,
                             var ajuste: Float?,

                             var isCheckboxVisible: Boolean = false,
                             var isChecked: Boolean = false,
                             var isSelected: Boolean = false)
