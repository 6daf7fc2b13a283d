/*
 * Immutable pair of an integer client number and a password string.
 */
package com.example.versatilapp.data

data class ClienteData (
    val numCliente: Int,
    val passCliente: String
)
