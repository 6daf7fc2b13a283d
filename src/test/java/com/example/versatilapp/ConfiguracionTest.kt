/*
 * Robolectric tests that drive the setup and session screens end to end against a live shop
 * database, clicking views and reading the texts each screen shows. Each test starts from
 * Tienda.preparar and Tienda.conWifi, and tests that need an already configured device call
 * configurarDispositivo first. Asynchronous results are awaited with Tienda.esperar. Each started
 * screen is read back through shadowOf(...).nextStartedActivity and then built from that intent,
 * so its extras carry over.
 */
package com.example.versatilapp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.example.versatilapp.data.LicenciaData
import com.example.versatilapp.data.TerminalData
import com.example.versatilapp.db.DataBaseHelper
import com.example.versatilapp.list.SucursalesList
import com.example.versatilapp.list.TerminalList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfiguracionTest {

    /**
     * A getter, so it returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun preparar() {
        Tienda.preparar()
        Tienda.conWifi()
    }

    @Test
    fun rootSinConfiguracionAbreLosAjustes() {
        // setup runs create, start and resume. With no stored configuration, Root starts
        // LicenciaSettings at once.
        val root = Robolectric.buildActivity(Root::class.java).setup().get()
        assertEquals(LicenciaSettings::class.java.name, shadowOf(root).nextStartedActivity.component!!.className)
    }

    @Test
    fun rootPideLaContrasenaDelCliente() {
        // With a configured device, Root stays on screen and asks for the client's password
        // instead.
        Tienda.configurarDispositivo()
        val root = Robolectric.buildActivity(Root::class.java).setup().get()
        val pass = root.findViewById<EditText>(R.id.etPassRoot)
        val entrar = root.findViewById<View>(R.id.btnLoginRoot)

        // An empty password, a wrong one and the right one are tried in turn, and only the last
        // starts an activity.
        entrar.performClick()
        assertTrue(Tienda.esperar { "LLENA TODOS LOS CAMPOS" in Tienda.textos(root) })
        pass.setText("otra")
        entrar.performClick()
        assertTrue(Tienda.esperar { "LA CONTRASEÑA ES INCORRECTA" in Tienda.textos(root) })
        // nextStartedActivity removes the intent it returns, so null here means the wrong password
        // started nothing.
        assertEquals(null, shadowOf(root).nextStartedActivity)
        pass.setText("clave100")
        entrar.performClick()
        assertEquals(LicenciaSettings::class.java.name, shadowOf(root).nextStartedActivity.component!!.className)
    }

    @Test
    fun guardarLaLicenciaLlegaAlLoginConTerminalYVersion() {
        val ajustes = Robolectric.buildActivity(LicenciaSettings::class.java).setup().get()
        ajustes.findViewById<EditText>(R.id.etNumCliente).setText("100")
        ajustes.findViewById<EditText>(R.id.etPass).setText("clave100")
        ajustes.findViewById<View>(R.id.btnTest).performClick()
        // the licence server refuses here
        assertTrue(Tienda.esperar { "No hay licencias." in Tienda.textos(ajustes) })

        // what the licence server would list: a licence whose connection is this MariaDB
        val licencias = ajustes.findViewById<Spinner>(R.id.spLicencias)
        // Row 0 is a heading that spells out the field layout. The chosen row's last field, 1, is
        // the branch that becomes idSucu.
        licencias.adapter = ArrayAdapter(ajustes, android.R.layout.simple_spinner_item, listOf(
            LicenciaData(0, "SELECCIONA UNA LICENCIA", "server|port|engine|user|password|database|cloud|idsucursal"),
            LicenciaData(7, "CENTRO", "127.0.0.1|3306|mysql|inventario|inventario|tienda|1|1")))
        licencias.setSelection(1)
        // Waits for the selection to reach idSucu before connecting.
        Tienda.esperar { ajustes.idSucu == "1" }
        ajustes.findViewById<View>(R.id.btnConnect).performClick()
        val terminales = ajustes.findViewById<Spinner>(R.id.spTerminal)
        assertTrue(Tienda.esperar { terminales.adapter?.count == 2 && "ÉXITO DE CONEXIÓN" in Tienda.textos(ajustes) })
        // A terminal reads as number and letter, a bar, then its observation.
        assertEquals("3B | caja", terminales.adapter.getItem(0).toString())
        terminales.setSelection(0)
        Tienda.esperar { ajustes.suctid == 10 }

        ajustes.findViewById<View>(R.id.btnGuardar).performClick()
        lateinit var siguiente: Intent
        // The intent is captured inside the wait because nextStartedActivity consumes it, so a
        // second call would not return it.
        assertTrue(Tienda.esperar { shadowOf(ajustes).nextStartedActivity?.also { siguiente = it } != null })
        assertEquals(VersionSQLSERVER::class.java.name, siguiente.component!!.className)
        // saveLicenciaConnection writes idSucu to MyPrefs only when every registration succeeded.
        assertEquals("1", app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("idSucu", null))

        val version = Robolectric.buildActivity(VersionSQLSERVER::class.java, siguiente).setup().get()
        assertTrue(Tienda.esperar { "CONFIGURACIÓN GUARDADA" in Tienda.textos(version) })
        // Confirming the dialog is what sends VersionSQLSERVER on to Login.
        Tienda.dialogo(version.supportFragmentManager, "custom_dialog").findViewById<View>(R.id.okButton).performClick()
        val alLogin = shadowOf(version).nextStartedActivity
        assertEquals(Login::class.java.name, alLogin.component!!.className)

        val login = Robolectric.buildActivity(Login::class.java, alLogin).setup().get()
        val textos = Tienda.textos(login)
        // textos is passed as the message, so a failure shows every text the login screen had.
        assertTrue(textos.toString(), "TERMINAL 3B | caja" in textos && "VERSIÓN ${Tienda.VERSION}" in textos)
        // The branch name and client number stored during the save prove that the registrations
        // reached the local store.
        assertEquals("CENTRO", DataBaseHelper(app).getStoredSUCData()!!.nombre)
        assertEquals(100, DataBaseHelper(app).getStoredClienteData()!!.numCliente)
    }

    @Test
    fun versionSqlServerSoloDaPorGuardadaUnaVersionLeidaYEsperaAQueLaPantallaVuelva() {
        Tienda.configurarDispositivo()
        // With the version table empty, the screen must report the problem and must not claim that
        // the configuration was saved.
        Tienda.sql("TRUNCATE TABLE appinventarioversion")
        val sinVersion = Robolectric.buildActivity(VersionSQLSERVER::class.java).setup().get()
        assertTrue(Tienda.esperar { "PROBLEMAS OBTENIENDO LA VERSIÓN" in Tienda.textos(sinVersion) })
        assertFalse("CONFIGURACIÓN GUARDADA" in Tienda.textos(sinVersion))

        // the user leaves the screen during the wait
        Tienda.sql("INSERT INTO appinventarioversion VALUES ('${Tienda.VERSION}')")
        val controlador = Robolectric.buildActivity(VersionSQLSERVER::class.java).setup()
        // The lifecycle steps run in the order Android uses when a screen is left: pause, save
        // state, stop.
        controlador.pause().saveInstanceState(Bundle()).stop()
        // The condition never holds, so this only lets time pass for the whole allowance of 6.
        Tienda.esperar(6) { false }
        controlador.start().resume()
        // The success message must appear once the screen has been resumed.
        assertTrue(Tienda.esperar { "CONFIGURACIÓN GUARDADA" in Tienda.textos(controlador.get()) })
    }

    @Test
    fun guardarSinLicenciaEligidaPideLosCampos() {
        val ajustes = Robolectric.buildActivity(LicenciaSettings::class.java).setup().get()
        ajustes.findViewById<View>(R.id.btnGuardar).performClick()
        assertTrue(Tienda.esperar { "Falta información en uno o más campos" in Tienda.textos(ajustes) })
    }

    @Test
    fun sinRedElBotonPruebaElServidorDeLicencias() {
        // With no network, btnTest tries the licence server directly.
        Tienda.sinRed()
        val ajustes = Robolectric.buildActivity(LicenciaSettings::class.java).setup().get()
        ajustes.findViewById<EditText>(R.id.etNumCliente).setText("100")
        ajustes.findViewById<EditText>(R.id.etPass).setText("clave100")
        val probar = ajustes.findViewById<View>(R.id.btnTest)
        probar.performClick()
        assertTrue(Tienda.esperar { "NO HAY CONEXIÓN" in Tienda.textos(ajustes) && probar.isEnabled })
        // The default passed is true, so reading false proves that guardarTimeOut recorded the
        // failed connection.
        assertEquals(false, app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("timeOut", true))
    }

    @Test
    fun menuUsuarioMuestraElNombreYCierraSesion() {
        Tienda.configurarDispositivo()
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        home.findViewById<View>(R.id.btnMenuUser).performClick()
        val menu = Robolectric.buildActivity(MenuUsuario::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertTrue("ANA LOPEZ" in Tienda.textos(menu))

        menu.findViewById<View>(R.id.btnLogout).performClick()
        val login = shadowOf(menu).nextStartedActivity
        assertEquals(Login::class.java.name, login.component!!.className)
        // Masks the flags so that only FLAG_ACTIVITY_CLEAR_TASK is compared, because other flags
        // may be set alongside it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertTrue(menu.isFinishing)
    }

    @Test
    fun sucursalYTerminalElegidasQuedanEnElLogin() {
        Tienda.configurarDispositivo()
        val menu = Robolectric.buildActivity(MenuUsuario::class.java).setup().get()
        menu.findViewById<View>(R.id.contenedorSucursal).performClick()
        // visible() attaches the window, so the RecyclerView lays out its rows and getChildAt has
        // children to click.
        val sucursales = Robolectric.buildActivity(SucursalesList::class.java, shadowOf(menu).nextStartedActivity).setup().visible().get()
        val lista = sucursales.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for laid-out children, not just the adapter count, because the next steps read and
        // click them.
        assertTrue(Tienda.esperar { lista.adapter?.itemCount == 2 && lista.childCount == 2 })
        assertEquals(listOf("CENTRO", "NORTE"), Tienda.textos(lista))

        // Picks the second branch, NORTE, whose only terminal is 1C.
        lista.getChildAt(1).performClick()
        val terminales = Robolectric.buildActivity(TerminalList::class.java, shadowOf(sucursales).nextStartedActivity).setup().visible().get()
        val listaTerminales = terminales.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(Tienda.esperar { listaTerminales.childCount == 1 })
        assertEquals(listOf("1C"), Tienda.textos(listaTerminales))

        listaTerminales.getChildAt(0).performClick()
        Tienda.esperar { terminales.supportFragmentManager.findFragmentByTag("custom_dialog") != null }
        // The positive button confirms the chosen terminal, and only then does TerminalList start
        // Login.
        Tienda.dialogo(terminales.supportFragmentManager, "custom_dialog").findViewById<View>(R.id.buttonPositive).performClick()
        val alLogin = shadowOf(terminales).nextStartedActivity
        val login = Robolectric.buildActivity(Login::class.java, alLogin).setup().get()
        assertTrue(Tienda.textos(login).toString(), "TERMINAL 1C | bodega" in Tienda.textos(login))
        // The stored branch is now NORTE, so the choice outlives the screens that made it.
        assertEquals("NORTE", DataBaseHelper(app).getStoredSUCData()!!.nombre)
    }
}
