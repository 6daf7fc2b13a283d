/*
 * Pairs a reason id with its description; toString yields only the description.
 */
package com.example.versatilapp.data

data class MotivoData(val mot_id: Int, val mot_descripcion: String) {
    override fun toString(): String {
        return mot_descripcion
    }
}
