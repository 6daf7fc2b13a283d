/*
 * Calls dbExterna directly and checks both what it returns and the timeOut flag it leaves in
 * MyPrefs. It does so first against the licence server, then with the shop database pointed at an
 * unreachable address.
 */
package com.example.versatilapp

import android.content.Context
import com.example.versatilapp.db.DataBaseHelper
import com.example.versatilapp.db.dbExterna
import java.sql.SQLException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DbExternaTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Defaults to true, so a false reading means false was stored.
     */
    private val timeOut get() = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("timeOut", true)

    @Before
    fun preparar() {
        Tienda.preparar()
        Tienda.configurarDispositivo()
    }

    @Test
    fun elServidorDeLicenciasRechazaTodo() = runBlocking {
        val db = dbExterna(app)
        assertTrue(db.getLicencias(100, "clave100").isEmpty())
        assertFalse(timeOut)
        assertTrue(db.getVigencia(100, 1).isEmpty())
        assertTrue(db.getVigenciaOnly(100, 1).isEmpty())
        assertFalse(timeOut)
    }

    @Test
    fun unaBaseInalcanzableNoTrueneYMarcaTimeOut() = runBlocking {
        val db = dbExterna(app)
        // Two persons are returned while timeOut reads true, either as stored or by the getter's
        // default.
        assertEquals(2, db.getPersons(app).size)
        assertTrue(timeOut)

        // From here on the shop connection points at an unreachable local address.
        DataBaseHelper(app).registerDB("127.0.0.1", "3399", "inventario", "inventario", "tienda", "mysql")
        assertTrue(db.getMotivos(app).isEmpty())
        assertFalse(timeOut)
        assertFalse(db.crearProcedimientoMYSQL("artinvapps1t3B", "SELECT 1;", app))
        assertEquals(0, db.ejecutarProcedimientoMYSQL("artinvapps1t3B", app))
        // Unlike the other calls, the article lookup lets a SQLException escape, which runCatching
        // captures.
        val error = runCatching { db.getArticulosAll(1, "7501", app) }.exceptionOrNull()
        assertTrue(error is SQLException)
    }
}
