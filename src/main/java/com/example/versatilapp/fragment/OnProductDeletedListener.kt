/*
 * A single no-argument callback; extending Serializable lets instances travel in a Bundle.
 */
package com.example.versatilapp.fragment

import java.io.Serializable

interface OnProductDeletedListener : Serializable {
    fun onProductDeleted()
}
