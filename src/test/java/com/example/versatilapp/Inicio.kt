/*
 * Gives the device Wi-Fi, launches the app through Tienda, and lets a never-true wait run out. It
 * then prints the activity's class name and every text it shows.
 */
package com.example.versatilapp

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start (README: `mvn -q test -Dtest=Inicio`), not part of the test suite: Robolectric
 * is the Android host. It opens the manifest's launcher activity as on a freshly installed phone
 * with Wi-Fi and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class Inicio {

    @Test
    fun iniciar() {
        Tienda.conWifi()
        val pantalla = Tienda.lanzar()
        Tienda.esperar(2) { false }
        println("=== ${pantalla.javaClass.simpleName}")
        Tienda.textos(pantalla).forEach { println(it) }
    }
}
