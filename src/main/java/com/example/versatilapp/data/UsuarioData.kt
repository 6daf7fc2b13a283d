/*
 * Holds a user's id, name and password; generated equality compares all three.
 */
package com.example.versatilapp.data

data class UsuarioData(val id: Int, val nombre: String, val password: String)
