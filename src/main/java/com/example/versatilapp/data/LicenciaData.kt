/*
 * Holds a connection's id, name and string; toString yields only the name.
 */
package com.example.versatilapp.data

data class LicenciaData(val aic_idconexion: Int, val aic_conexionname:String, val aic_conexionstring: String) {
    override fun toString(): String {
        return aic_conexionname
    }
}
