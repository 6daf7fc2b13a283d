/*
 * Robolectric tests of the Login activity that Tienda.lanzar opens. They cover its header texts
 * and user list, a login the licence check refuses, and the shop database's password check behind
 * it. They also cover a mismatched local database version, an unreachable server and the settings
 * button. Each test drives the screen by setting text and clicking, then asserts on the texts
 * shown, the activities started or MyPrefs.
 */
package com.example.versatilapp

import android.content.Context
import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.example.versatilapp.db.DataBaseHelper
import com.example.versatilapp.db.dbExterna
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun preparar() {
        Tienda.preparar()
        Tienda.configurarDispositivo()
    }

    @Test
    fun elLanzadorMuestraTerminalVersionYUsuarios() {
        val login = Tienda.lanzar()

        val textos = Tienda.textos(login)
        // Header texts are matched whole: the terminal line and the version taken from
        // Tienda.VERSION.
        assertTrue(textos.toString(), "TERMINAL 3B | caja" in textos)
        assertTrue(textos.toString(), "VERSIÓN ${Tienda.VERSION}" in textos)
        val usuarios = login.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView)
        // The user list fills asynchronously, and each suggestion reads as id, comma, then name.
        assertTrue(Tienda.esperar { usuarios.adapter?.count == 2 })
        assertEquals("1, ANA LOPEZ", usuarios.adapter.getItem(0))
    }

    @Test
    fun laLicenciaRechazadaDejaElLoginSinEntrar() {
        val login = Tienda.lanzar()
        val usuarios = login.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView)
        Tienda.esperar { usuarios.adapter?.count == 2 }
        usuarios.setText("1, ANA LOPEZ")
        // Calling the listener directly picks suggestion 0 as a tap would, passing null as both
        // parent and view.
        usuarios.onItemClickListener.onItemClick(null, null, 0, 0)
        login.findViewById<EditText>(R.id.etPass).setText("ana123")
        // the user is picked, and no user's password reaches the device
        assertEquals("ANA LOPEZ" to "", (login as Login).nombre to login.pass)

        login.findViewById<android.view.View>(R.id.btnLogin).performClick()
        val boton = login.findViewById<android.view.View>(R.id.btnLogin)
        // After the click, the test waits for the login button to be enabled before checking the
        // outcome.
        assertTrue(Tienda.esperar { boton.isEnabled })

        // No activity was started, so the login did not go through.
        assertNull(shadowOf(login).nextStartedActivity)
        val prefs = login.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // The stored timeOut is false; the default passed here is true, so it cannot be the
        // default.
        assertEquals(false, prefs.getBoolean("timeOut", true))

        // behind the licence, the shop's database checks the password, letter case included
        runBlocking {
            // The match is exact: the right user with the right password passes, while a change of
            // letter case or another user fails.
            assertTrue(dbExterna(login).validarUsuario(1, "ana123", login))
            assertFalse(dbExterna(login).validarUsuario(1, "ANA123", login))
            assertFalse(dbExterna(login).validarUsuario(2, "ana123", login))
        }
    }

    @Test
    fun unaVersionLocalDistintaPideActualizar() {
        // A stored local version that differs from the app's blocks the login and shows the update
        // message.
        DataBaseHelper(RuntimeEnvironment.getApplication()).registerVER("4-01012020")
        val login = Tienda.lanzar()

        assertTrue(Tienda.esperar { "TU VERSIÓN DE BASE DE DATOS NO COINCIDE, ACTUALIZA LA APP" in Tienda.textos(login) })
        assertTrue(!login.findViewById<android.view.View>(R.id.btnLogin).isEnabled)
    }

    @Test
    fun sinServidorDiceNoHayConexion() {
        // An unreachable server address makes the login screen report that there is no connection.
        DataBaseHelper(RuntimeEnvironment.getApplication()).registerDB("127.0.0.1", "3399", "inventario", "inventario", "tienda", "mysql")
        val login = Tienda.lanzar()

        assertTrue(Tienda.esperar { "NO HAY CONEXIÓN" in Tienda.textos(login) })
    }

    @Test
    fun elBotonDeConfiguracionAbreRoot() {
        val login = Tienda.lanzar()
        login.findViewById<android.view.View>(R.id.btnSetting).performClick()
        // The settings button starts Root.
        assertEquals(Root::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}
