/*
 * Immutable holder of an article name plus two strings, cla1 and cla2.
 */
package com.example.versatilapp.data

data class ClaData (
    val art_nombre: String,
    val cla1: String,
    val cla2: String
)
