/*
 * Pairs an ArticulosData with integer cantidad and tipoOperacion, like CarritoArticulo.
 */
package com.example.versatilapp.data

data class CarritoArticuloData(
    val articulo: ArticulosData,
    val cantidad: Int,
    val tipoOperacion: Int
)
