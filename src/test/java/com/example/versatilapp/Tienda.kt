/*
 * Prepares Robolectric tests that run against a live shop database and the app's stored device
 * state. preparar loads the bundled schema once through the lazy esquema, empties every shop table
 * and reseeds fixed rows. configurarDispositivo then stores connection, branch, terminal, version
 * and login data that match those rows, so a launched screen finds a configured device. lanzar
 * starts the launcher activity, esperar drives the main looper until a condition holds, and textos
 * collects visible text from the screen and its showing dialogs for assertions.
 */
package com.example.versatilapp

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.example.versatilapp.db.DataBaseHelper
import java.sql.DriverManager
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Test helpers: the shop's data in MariaDB (127.0.0.1:3306, schema from src/main/sql/tienda.sql),
 * the local state that setup and login store, a Wi-Fi network, and waiting for the screens.
 */
object Tienda {
    /**
     * The same value is seeded into appinventarioversion and stored on the device by registerVER,
     * so both sides agree unless a test changes one of them.
     */
    const val VERSION = "5-23112023"

    /** Loads the schema that ships with the app, once per test run. */
    private val esquema by lazy {
        // allowMultiQueries lets the whole script file run through a single execute call.
        DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/?sslMode=DISABLED&allowMultiQueries=true", "root", "").use { c ->
            c.createStatement().use { it.execute(java.io.File("src/main/sql/tienda.sql").readText()) }
        }
    }

    /**
     * Opens a new connection per call and runs the statements in order; the first one that fails
     * throws, and the statements before it stay applied.
     */
    fun sql(vararg sentencias: String) {
        DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tienda?sslMode=DISABLED", "root", "").use { c ->
            c.createStatement().use { s -> sentencias.forEach { s.execute(it) } }
        }
    }

    /**
     * toList runs inside use, so all rows are read before the connection closes. The sequence ends
     * at the first null, so a fila that returns null cuts the list off at that row.
     */
    fun <T> consulta(sql: String, fila: (java.sql.ResultSet) -> T): List<T> =
        DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tienda?sslMode=DISABLED", "root", "").use { c ->
            c.createStatement().use { s -> s.executeQuery(sql).use { rs -> generateSequence { if (rs.next()) fila(rs) else null }.toList() } }
        }

    /** Empties the shop's tables and fills them with two branches, warehouses, articles and reasons. */
    fun preparar() {
        // Reading the lazy property forces the schema load before the tables are truncated.
        esquema
        val tablas = listOf("appinventarioversion", "usuarios", "sucursales", "sucursalesterminales", "almacenes",
            "motivos", "marcas", "monedas", "unidadesmedida", "clasificaciones", "articulos", "sucursalesprecios",
            "almacenesexistencias", "inventarios", "inventariosdetalle", "articuloscardex")
        // Each table name becomes its own statement, spread into the vararg.
        sql(*tablas.map { "TRUNCATE TABLE $it" }.toTypedArray())
        // Rows are inserted by position, so they depend on the schema's column order. Article 1
        // has stock 10 in warehouse 1 and 50 in warehouse 2.
        sql(
            "DROP PROCEDURE IF EXISTS artinvapps1t3B",
            "INSERT INTO appinventarioversion VALUES ('$VERSION')",
            "INSERT INTO usuarios VALUES (1, 'ANA LOPEZ', 'ana123'), (2, 'LUIS PEREZ', 'luis456')",
            "INSERT INTO sucursales VALUES (1, 'CENTRO'), (2, 'NORTE')",
            "INSERT INTO sucursalesterminales VALUES (10, 1, 3, 'B', 'caja'), (11, 1, 4, 'A', ''), (12, 2, 1, 'C', 'bodega')",
            "INSERT INTO almacenes VALUES (1, 1, 'PRINCIPAL'), (2, 1, 'BODEGA'), (3, 2, 'NORTE')",
            "INSERT INTO motivos VALUES (2, 'MERMA'), (1, 'CONTEO FISICO')",
            "INSERT INTO marcas VALUES (1, 'LALA'), (2, 'MARCA V')",
            "INSERT INTO monedas VALUES (1, 'PESOS')",
            "INSERT INTO unidadesmedida VALUES (1, 'CAJA', 'CJA', 'XBX'), (2, 'PIEZA', 'PZA', 'H87')",
            "INSERT INTO clasificaciones VALUES (1, 'LACTEOS'), (2, 'REFRIGERADOS')",
            "INSERT INTO articulos VALUES " +
                "(1, '7501', 'A1', 'LECHE ENTERA 1L', '12', 0, 0, 1, 0, 0, 0, 0, 0, 1, 1, 2, 2, 1, 2), " +
                "(2, '7502', '', 'LECHE DESLACTOSADA 1L', '12', 0, 0, 1, 0, 0, 0, 0, 0, 1, 1, 2, 2, 1, 0), " +
                "(3, '7503', 'B3', 'PAN BLANCO', '1', 0, 0, 2, 0, 0, 0, 0, 0, 1, 2, 2, 2, 0, 0)",
            "INSERT INTO sucursalesprecios VALUES (1, 1, 1, 150, 12.5, 30, 18.9), (2, 1, 1, 160, 13.25, 30, 21.5), " +
                "(3, 1, 1, 30, 30, 20, 36)",
            "INSERT INTO almacenesexistencias (exi_idarticulo, exi_idalmacen, exi_existencia) VALUES " +
                "(1, 1, 10), (2, 1, 4), (3, 1, 7), (1, 2, 50)"
        )
    }

    /** What licence setup, VersionSQLSERVER and login store on the device. */
    fun configurarDispositivo(almacenId: Int = 1, almacen: String = "PRINCIPAL") {
        val context = RuntimeEnvironment.getApplication()
        val dbHelper = DataBaseHelper(context)
        dbHelper.registerDB("127.0.0.1", "3306", "inventario", "inventario", "tienda", "mysql")
        dbHelper.registerCliente("100", "clave100")
        dbHelper.registerSucursal("1", "CENTRO")
        // Matches the first sucursalesterminales row seeded by preparar, which belongs to branch
        // 1.
        dbHelper.registerTER(10, 3, "B", "caja")
        dbHelper.registerVER(VERSION)
        // apply writes to disk in the background, but the in-memory values are visible at once to
        // readers in the same process.
        context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
            .putString("idSucu", "1").putInt("userId", 1).putString("nombre", "ANA LOPEZ")
            .putInt("almacenId", almacenId).putString("almacen", almacen).apply()
        conWifi()
    }

    /** The device's part: the active network is Wi-Fi. */
    fun conWifi() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capacidades = ShadowNetworkCapabilities.newInstance()
        shadowOf(capacidades).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The Wi-Fi transport is attached to whatever network is currently active.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capacidades)
    }

    /** The device's part: no active network. */
    fun sinRed() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(null)
    }

    /** Starts the manifest's launcher activity, as the phone's launcher does. */
    fun lanzar(): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        // Throws if the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val clase = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        // visible attaches the window, so views get laid out and their visibility can be checked
        // by textos.
        return Robolectric.buildActivity(clase, intent).setup().visible().get()
    }

    /** Runs the main looper (and its clock) until [condicion] holds, for up to [segundos]. */
    fun esperar(segundos: Long = 15, condicion: () -> Boolean): Boolean {
        // The deadline uses wall-clock time. Each pass advances the looper clock by 50 ms and then
        // sleeps 20 ms, so work on other threads can post results. With the default 15 s, that is
        // at most about 214 passes. On timeout it returns false instead of throwing.
        val fin = System.currentTimeMillis() + segundos * 1000
        while (System.currentTimeMillis() < fin) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condicion()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The texts of the visible TextViews under [vista]. */
    fun textos(vista: View): List<String> = when {
        // A view that is not visible drops its whole subtree.
        vista.visibility != View.VISIBLE -> emptyList()
        // Blank text falls back to the hint, and blank results are discarded. For example, an
        // empty field with a hint yields only the hint.
        vista is TextView -> listOf(vista.text.ifBlank { vista.hint ?: "" }.toString()).filter { it.isNotBlank() }
        vista is ViewGroup -> (0 until vista.childCount).flatMap { textos(vista.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the activity's screen and of the dialogs that its fragments show. */
    fun textos(actividad: FragmentActivity): List<String> =
        textos(actividad.window.decorView) + dialogos(actividad.supportFragmentManager).flatMap { textos(it) }

    /** The dialog that a DialogFragment with [tag] shows. */
    fun dialogo(fm: FragmentManager, tag: String): android.app.Dialog =
        (fm.findFragmentByTag(tag) as DialogFragment).requireDialog()

    /**
     * Recurses into each fragment's child manager, so dialogs shown by nested fragments are found
     * too; only dialogs that are showing count.
     */
    private fun dialogos(fm: FragmentManager): List<View> = fm.fragments.flatMap { f ->
        val propio = (f as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView
        listOfNotNull(propio) + dialogos(f.childFragmentManager)
    }
}
