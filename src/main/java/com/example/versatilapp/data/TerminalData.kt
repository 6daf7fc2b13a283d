/*
 * Holds a terminal's id, number, letter and notes, and builds a display label from them.
 */
package com.example.versatilapp.data

data class TerminalData(val suct_id: Int, val suct_numero: Int, val suct_letra: String, val suct_observaciones: String) {
    override fun toString(): String {
        // With notes, 3, "A" and "Caja" give "3A | Caja"; with empty notes it is just "3A".
        if (suct_observaciones == "") {
            return "$suct_numero$suct_letra"
        } else {
            return "$suct_numero$suct_letra | $suct_observaciones"
        }
    }
}
