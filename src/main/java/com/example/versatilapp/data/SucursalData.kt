/*
 * Holds a branch id and name; toString yields only the name.
 */
package com.example.versatilapp.data

data class SucursalData(val id: Int, val nombre: String) {
    override fun toString(): String {
        return nombre
    }
}
