/*
 * Holds one ArticulosData with an integer cantidad and tipoOperacion code.
 */
package com.example.versatilapp.data

data class CarritoArticulo(
    val articulo: ArticulosData,
    val cantidad: Int,
    val tipoOperacion: Int
)
