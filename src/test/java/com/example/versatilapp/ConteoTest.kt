/*
 * Robolectric tests of the counting flow: choosing a warehouse, finding articles by search,
 * magnifier or scanner, and counting them in a bottom sheet into the local cart. They also cover
 * reviewing, adjusting and deleting cart lines, and sending the inventory with its reason. Each
 * test starts from Tienda's preparation and drives real activities and fragments by clicks. It
 * then waits with Tienda.esperar, whose Boolean result is asserted wherever the wait must succeed.
 * The helpers chain: contar opens a sheet through abrirHoja, taps its buttons and closes the
 * success dialog, so later steps see a saved line; carrito re-reads the local cart on every use.
 */
package com.example.versatilapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.example.versatilapp.data.ArticulosAllData
import com.example.versatilapp.db.DataBaseHelper
import com.example.versatilapp.db.dbExterna
import com.example.versatilapp.fragment.MotivoDialogFragment
import com.example.versatilapp.list.AlmacenList
import com.google.zxing.client.android.Intents
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConteoTest {

    /**
     * A getter, so each use returns the application Robolectric holds for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter: every read builds a DataBaseHelper and queries the local cart again, so a check
     * made after a wait sees lines saved in the meantime.
     */
    private val carrito get() = DataBaseHelper(app).obtenerArticulosDesdeSQLite()

    /**
     * JUnit runs this before each test, so every test begins after Tienda.preparar and then
     * Tienda.configurarDispositivo, in that order.
     */
    @Before
    fun preparar() {
        Tienda.preparar()
        Tienda.configurarDispositivo()
    }

    /**
     * setup() drives create, start and resume; visible() attaches the window so clicks and dialogs
     * behave as on screen.
     */
    private fun abrirHome(): Home = Robolectric.buildActivity(Home::class.java).setup().visible().get()

    /**
     * The cast throws if the container holds another fragment, for example once the cart or the
     * history has replaced Productos.
     */
    private fun productos(home: Home) = home.supportFragmentManager.findFragmentById(R.id.fragment_container) as Productos

    /** Opens the sheet of the article with [codigo] as submitting it in the search does. */
    private fun abrirHoja(home: Home, codigo: String): View {
        val productos = productos(home)
        // The second argument true submits the query, taking the same path as confirming a search
        // from the keyboard.
        productos.binding.searchView.setQuery(codigo, true)
        assertTrue(Tienda.esperar { productos.bottomSheetDialog?.isShowing == true })
        // The sheet's decor view is returned so callers can find its buttons by id.
        return productos.bottomSheetDialog!!.window!!.decorView
    }

    /** Types [cantidad] in the open sheet and presses [boton]. */
    private fun contar(home: Home, codigo: String, cantidad: Int, boton: Int) {
        val hoja = abrirHoja(home, codigo)
        // Each click on R.id.mas raises the typed quantity by one; for 7501, three clicks followed
        // by sumar take the stock from 10 to 13.
        repeat(cantidad) { hoja.findViewById<View>(R.id.mas).performClick() }
        hoja.findViewById<View>(boton).performClick()
        // The wait ends only when the line is in the local cart and the success text shows, so the
        // save has finished before the dialog is touched.
        assertTrue(Tienda.esperar { carrito.any { it.art_codigo == codigo } && "PRODUCTO GUARDADO" in Tienda.textos(home) })
        // The success dialog lives in Productos' child fragment manager under the tag exito_dialog
        // and is closed with its OK button.
        Tienda.dialogo(productos(home).childFragmentManager, "exito_dialog").findViewById<View>(R.id.okButton).performClick()
        // The condition is never true, so this call only lets the wait run out, giving pending
        // work time to settle; its false result is ignored.
        Tienda.esperar(1) { false }
    }

    /** The cart screen that Home's cart button opens. */
    private fun abrirCarrito(home: Home, filas: Int): RecyclerView {
        // The cart button replaces the content of Home's fragment container with Carrito.
        home.findViewById<View>(R.id.btnCarro).performClick()
        lateinit var lista: RecyclerView
        // The wait succeeds only once Carrito is in the container and its list has laid out
        // exactly filas rows; also keeps the list found on that pass.
        assertTrue(Tienda.esperar {
            val carrito = home.supportFragmentManager.findFragmentById(R.id.fragment_container) as? Carrito
            carrito?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.also { lista = it }?.childCount == filas
        })
        return lista
    }

    /**
     * Defaults of -1 make an absent key show as -1 rather than as a stored 0.
     */
    private fun totales(): Pair<Float, Float> = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        .let { it.getFloat("totalAjustePositivo", -1f) to it.getFloat("totalAjusteNegativo", -1f) }

    private fun llenarCarrito(cuantos: Int) {
        // runBlocking runs the suspend lookup of 7502 in warehouse 1 synchronously, and the row it
        // returns is the template for every filler line.
        val base: ArticulosAllData = runBlocking { dbExterna(app).getArticulosAll(1, "7502", app) }
        // Each copy gets its own code, X0, X1 and so on, with quantity 1 and operation type 1; for
        // example, 24 copies plus one counted article make 25 lines.
        repeat(cuantos) { DataBaseHelper(app).registerArticulo(base.copy(art_codigo = "X$it", cantidad = 1, tipoOperacion = 1), "", "") }
    }

    @Test
    fun elegirAlmacenAbreHomeConProductos() {
        val lista = Robolectric.buildActivity(AlmacenList::class.java).setup().visible().get()
        val almacenes = lista.findViewById<RecyclerView>(R.id.recyclerView)
        // The list must show both warehouses, in this order.
        assertTrue(Tienda.esperar { almacenes.childCount == 2 })
        assertEquals(listOf("PRINCIPAL", "BODEGA"), Tienda.textos(almacenes))

        // Clicking the second row picks BODEGA; Home is then built from the intent AlmacenList
        // started, so it receives whatever that click put in it.
        almacenes.getChildAt(1).performClick()
        val home = Robolectric.buildActivity(Home::class.java, shadowOf(lista).nextStartedActivity).setup().get()
        assertTrue("ALMACEN: BODEGA" in Tienda.textos(home))
        assertTrue(productos(home).isAdded)
    }

    @Test
    fun sinAlmacenesOSinServidorSeQuitaElProgresoYElAvisoSobreviveAlGiro() {
        // With the warehouse table emptied the list has nothing to show, and the progress dialog
        // must still be removed.
        Tienda.sql("DELETE FROM almacenes")
        val vacia = Robolectric.buildActivity(AlmacenList::class.java).setup().visible().get()
        assertTrue(Tienda.esperar { vacia.supportFragmentManager.findFragmentByTag("progress_dialog") == null })

        // Points the stored connection at a local address that these tests expect to be
        // unreachable, so loading the list fails.
        DataBaseHelper(app).registerDB("127.0.0.1", "3399", "inventario", "inventario", "tienda", "mysql")
        val controlador = Robolectric.buildActivity(AlmacenList::class.java).setup().visible()
        assertTrue(Tienda.esperar {
            "NO HAY CONEXIÓN" in Tienda.textos(controlador.get()) &&
                controlador.get().supportFragmentManager.findFragmentByTag("progress_dialog") == null
        })
        // recreate() runs a configuration change; afterwards the warning must still be shown and
        // no success text may appear.
        controlador.recreate()
        Tienda.esperar(2) { false }
        val textos = Tienda.textos(controlador.get())
        assertTrue(textos.toString(), "NO HAY CONEXIÓN" in textos && "Éxito" !in textos)
    }

    @Test
    fun laLupaBuscaPorDescripcion() {
        val home = abrirHome()
        val productos = productos(home)
        // With false the query is not submitted; only btnLupa starts the search, which matches by
        // description, so "leche" finds both milks.
        productos.binding.searchView.setQuery("leche", false)
        productos.binding.btnLupa.performClick()
        val lista = productos.binding.recyclerView
        assertTrue(Tienda.esperar { lista.childCount == 2 })
        val textos = Tienda.textos(lista)
        assertTrue(textos.toString(), "LECHE DESLACTOSADA 1L" in textos && "PRECIO: $ 18.90" in textos && "EXISTENCIA: 10" in textos)

        // a row counted 2 days ago is highlighted; the same row then showing one counted 60 days ago is not
        Tienda.sql(
            "INSERT INTO inventarios VALUES (1, CURDATE(), 1, 'ANA LOPEZ', 0, 0, 1, 'CENTRO', 1, 'PRINCIPAL', 1, 'CONTEO FISICO', '', NOW(3) - INTERVAL 2 DAY), " +
                "(2, CURDATE(), 1, 'ANA LOPEZ', 0, 0, 1, 'CENTRO', 1, 'PRINCIPAL', 1, 'CONTEO FISICO', '', NOW(3) - INTERVAL 60 DAY)",
            "INSERT INTO inventariosdetalle VALUES (1, 1, '7501', 'A1', 'LECHE ENTERA 1L', 'PIEZA', 10, 0, 10, 12.5, 'PIEZA', 0, 0, 0, 1, 0, 0, 1, 0, 0, 1), " +
                "(2, 2, '7502', '', 'LECHE DESLACTOSADA 1L', 'PIEZA', 4, 0, 4, 13.25, 'PIEZA', 0, 0, 0, 1, 0, 0, 1, 0, 0, 1)"
        )
        // Searches one name, waits for a single row whose texts contain it ignoring case, and
        // reports for both date views whether their typeface is bold.
        val negrita = { nombre: String ->
            productos.binding.searchView.setQuery(nombre, false)
            productos.binding.btnLupa.performClick()
            assertTrue(Tienda.esperar { lista.childCount == 1 && Tienda.textos(lista).any { it.contains(nombre, true) } })
            listOf(R.id.tvUltimoInv, R.id.tvUI).map { lista.getChildAt(0).findViewById<TextView>(it).typeface?.style == Typeface.BOLD }
        }
        // "entera" matches only 7501, whose last count is the recent one; "deslactosada" matches
        // only 7502, counted long ago.
        assertEquals(listOf(true, true), negrita("entera"))
        assertEquals(listOf(false, false), negrita("deslactosada"))
    }

    @Test
    fun unCodigoConUnResultadoAbreLaHoja() {
        // 7503 matches exactly one article, so the search opens its sheet directly instead of
        // listing rows.
        val hoja = abrirHoja(abrirHome(), "7503")
        val textos = Tienda.textos(hoja)
        assertTrue(textos.toString(), "PAN BLANCO" in textos && "EXISTENCIA ACTUAL: 7" in textos)
    }

    @Test
    fun elEscanerAbreLaHojaDelCodigoLeido() {
        val home = abrirHome()
        // The scanner button starts the barcode capture activity for a result; only the class it
        // targets is checked.
        productos(home).binding.btnScanner.performClick()
        val escaneo = shadowOf(home).nextStartedActivityForResult
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", escaneo.intent.component!!.className)

        // The result comes back as if the camera read A1, the alternate code stored with 7501, so
        // the sheet for LECHE ENTERA 1L opens.
        shadowOf(home).receiveResult(escaneo.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "A1"))
        assertTrue(Tienda.esperar { productos(home).bottomSheetDialog?.isShowing == true })
        assertTrue("LECHE ENTERA 1L" in Tienda.textos(productos(home).bottomSheetDialog!!.window!!.decorView))
    }

    @Test
    fun sumarGuardaElArticuloConPreciosUnidadesYClasificaciones() {
        // Three units of 7501 added to a stock of 10.
        contar(abrirHome(), "7501", 3, R.id.btnSumar)

        val articulo = carrito.single()
        // 10 + 3 = 13.
        assertEquals(13f, articulo.exi_nuevaexistencia)
        assertEquals(3, articulo.cantidad)
        assertEquals(1, articulo.tipoOperacion)
        // The cost is stored as text with four decimals.
        assertEquals("12.5000", articulo.spre_costounidadm1)
        assertEquals(listOf("CAJA", "PIEZA", "LALA"), listOf(articulo.umc_descripcion, articulo.um_descripcion, articulo.mar_nombre))
        // getClaData(1) must return the two classification names saved along with the line.
        assertEquals("LACTEOS" to "REFRIGERADOS", DataBaseHelper(app).getClaData(1)!!.let { it.cla1 to it.cla2 })
    }

    @Test
    fun restarYSustituirCalculanLaNuevaExistencia() {
        val home = abrirHome()
        // restar takes 2 from 7501's stock of 10, giving 8; sustituir replaces 7503's stock of 7
        // with the typed 5 instead of adding to it.
        contar(home, "7501", 2, R.id.bntRestar)
        contar(home, "7503", 5, R.id.btnSustituir)

        assertEquals(8f, carrito.single { it.art_codigo == "7501" }.exi_nuevaexistencia)
        assertEquals(5f, carrito.single { it.art_codigo == "7503" }.exi_nuevaexistencia)
    }

    @Test
    fun unaConsultaQueFallaAlGuardarDesbloqueaLaHoja() {
        val home = abrirHome()
        val hoja = abrirHoja(home, "7501")
        hoja.findViewById<View>(R.id.mas).performClick()
        val sumar = hoja.findViewById<View>(R.id.btnSumar)
        // Holds only when the button is enabled again, the progress bar is gone and the latest
        // toast reports the failed save.
        val desbloqueada = {
            Tienda.esperar { sumar.isEnabled && productos(home).progressBar.visibility == View.GONE } &&
                ShadowToast.getTextOfLatestToast()?.startsWith("PRODUCTO NO GUARDADO") == true
        }
        // the classifications can't be read
        Tienda.sql("RENAME TABLE clasificaciones TO clasificaciones_fuera")
        // finally restores the table even when the assertion fails, so the steps that follow read
        // it normally.
        try {
            sumar.performClick()
            assertTrue(desbloqueada())
        } finally {
            Tienda.sql("RENAME TABLE clasificaciones_fuera TO clasificaciones")
        }
        // the article can't be read
        ShadowToast.reset()
        // The first failure's toast was cleared just before, so the next check must see a new one;
        // the connection now points at the unreachable local address.
        DataBaseHelper(app).registerDB("127.0.0.1", "3399", "inventario", "inventario", "tienda", "mysql")
        sumar.performClick()
        assertTrue(desbloqueada())
        // Neither failure left a line in the cart.
        assertTrue(carrito.isEmpty())
    }

    @Test
    fun lasReglasDeLaHoja() {
        val home = abrirHome()
        val productos = productos(home)
        // quantity 0
        abrirHoja(home, "7501").findViewById<View>(R.id.btnSumar).performClick()
        // Pressing sumar with the quantity still at 0 is refused with this message.
        assertTrue(Tienda.esperar { "LA CANTIDAD INGRESADA DEBE SER MAYOR QUE 0 Y EL ARTÍCULO DEBE SER VÁLIDO" in Tienda.textos(home) })
        // The sheet is dismissed and bottomSheetShown is cleared by hand before the next search
        // opens a sheet again.
        productos.bottomSheetDialog!!.dismiss()
        productos.bottomSheetShown = false

        // no network
        Tienda.sinRed()
        val hoja = abrirHoja(home, "7501")
        hoja.findViewById<View>(R.id.mas).performClick()
        hoja.findViewById<View>(R.id.btnSumar).performClick()
        // With the network off, the save is refused and no line is written.
        assertTrue(Tienda.esperar { "NO HAY CONEXIÓN" in Tienda.textos(home) })
        assertTrue(carrito.isEmpty())
    }

    @Test
    fun noSeRepiteUnArticuloNiSePasaDe25() {
        val home = abrirHome()
        contar(home, "7501", 1, R.id.btnSumar)
        // The lower-case "a1" still finds 7501 through its alternate code A1, which is already in
        // the cart, so it is refused.
        productos(home).binding.searchView.setQuery("a1", true)
        assertTrue(Tienda.esperar { "EL ARTICULO YA EXISTE EN LA LISTA" in Tienda.textos(home) })

        // 1 counted line plus 24 fillers make 25.
        llenarCarrito(24)
        // handleScanResult enters the code as a scan would; with 25 lines the article is refused
        // and the count stays 25.
        productos(home).handleScanResult("7503")
        assertTrue(Tienda.esperar { "NO SE PUEDEN AGREGAR MAS ARTICULOS, LA LISTA YA TIENE 25 ARTICULOS" in Tienda.textos(home) })
        assertEquals(25, carrito.size)
    }

    @Test
    fun elCarritoMuestraExistenciasYAjustaDesdeSuHoja() {
        val home = abrirHome()
        home.findViewById<View>(R.id.btnCarro).performClick()
        // With an empty cart, the cart button shows a status dialog instead of the list; it is
        // closed before counting.
        assertTrue(Tienda.esperar { "NO HAY ARTICULOS CAPTURADOS" in Tienda.textos(home) })
        Tienda.dialogo(home.supportFragmentManager, "status_dialog").findViewById<View>(R.id.okButton).performClick()

        contar(home, "7501", 3, R.id.btnSumar)
        val lista = abrirCarrito(home, 1)
        // The row texts in order are the description, the code, a separator and the alternate
        // code, then the stock before, 10 + 3 = 13 after, and the adjustment of 3.
        assertEquals(listOf("LECHE ENTERA 1L", "7501", " | ", "A1", "EXISTENCIA INICIAL: 10", "NUEVA EXISTENCIA: 13", "AJUSTE: 3"),
            Tienda.textos(lista))

        // Clicking the line opens its sheet, which becomes the newest dialog.
        lista.getChildAt(0).performClick()
        val hoja = ShadowDialog.getLatestDialog()
        hoja.findViewById<View>(R.id.mas).performClick()
        hoja.findViewById<View>(R.id.mas).performClick()
        // Two clicks followed by restar bring the counted 13 down to 11; the line then holds
        // quantity 5 and operation type 2.
        hoja.findViewById<View>(R.id.bntRestar).performClick()
        Tienda.esperar(1) { false }
        val articulo = carrito.single()
        assertEquals(11f, articulo.exi_nuevaexistencia)
        assertEquals(5, articulo.cantidad)
        assertEquals(2, articulo.tipoOperacion)

        // back to the cart shown before the adjustment: its totals are the stock change (+1) times the cost
        home.onBackPressedDispatcher.onBackPressed()
        Tienda.esperar(1) { false }
        // Sending stores the totals: the new stock 11 against the original 10 gives 1 × 12.5 =
        // 12.5 positive.
        home.findViewById<View>(R.id.btnEnviar).performClick()
        assertEquals(12.5f to 0f, totales())
    }

    @Test
    fun eliminarLosArticulosMarcados() {
        val home = abrirHome()
        contar(home, "7501", 1, R.id.btnSumar)
        contar(home, "7503", 1, R.id.btnSumar)
        val lista = abrirCarrito(home, 2)

        // Pressing btnVer with no row ticked only warns.
        home.findViewById<View>(R.id.btnVer).performClick()
        assertTrue(Tienda.esperar { "NINGÚN ELEMENTO SELECCIONADO" in Tienda.textos(home) })

        // btnSeleccionar is pressed before any tick, and the wait lets the rows rebind.
        home.findViewById<View>(R.id.btnSeleccionar).performClick()
        Tienda.esperar(1) { false }
        lista.getChildAt(0).findViewById<CheckBox>(R.id.checkbox).performClick()
        // Rebinding every row shows the tick is kept by the adapter and not only by the view.
        lista.adapter!!.notifyDataSetChanged()
        Tienda.esperar(1) { false }
        assertTrue(lista.getChildAt(0).findViewById<CheckBox>(R.id.checkbox).isChecked)
        home.findViewById<View>(R.id.btnVer).performClick()
        val carritoFragment = home.supportFragmentManager.findFragmentById(R.id.fragment_container) as Carrito
        // The result of this wait is not asserted; the next line looks the dialog up by its tag.
        Tienda.esperar { carritoFragment.childFragmentManager.findFragmentByTag("custom_dialog") != null }
        Tienda.dialogo(carritoFragment.childFragmentManager, "custom_dialog").findViewById<View>(R.id.buttonPositive).performClick()
        Tienda.esperar(1) { false }

        // Only 7501 remains, so the ticked first row was 7503.
        assertEquals(listOf("7501"), carrito.map { it.art_codigo })
    }

    @Test
    fun enviarGuardaLosTotalesYElProcedimientoEscribeElInventario() {
        val home = abrirHome()
        contar(home, "7501", 3, R.id.btnSumar)
        contar(home, "7503", 2, R.id.bntRestar)
        abrirCarrito(home, 2)
        home.findViewById<View>(R.id.btnEnviar).performClick()
        val prefs = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // 3 units of 7501 at 12.5 give 37.5 positive; the 2 units taken from 7503 give 60
        // negative.
        assertEquals(37.5f to 60f, totales())

        val carritoFragment = home.supportFragmentManager.findFragmentById(R.id.fragment_container) as Carrito
        lateinit var motivo: MotivoDialogFragment
        // The reason dialog counts as ready once its spinner adapter holds the two reasons.
        assertTrue(Tienda.esperar {
            (carritoFragment.childFragmentManager.findFragmentByTag("motivo_dialog") as? MotivoDialogFragment)
                ?.also { motivo = it }?.spinner?.adapter?.count == 2
        })
        assertEquals("CONTEO FISICO", motivo.spinner.adapter.getItem(0).toString())
        motivo.etObservacion.setText("conteo de fin de mes")
        // The send button asks for confirmation in a further dialog under custom_dialog_tag, and
        // btnAceptar confirms it.
        motivo.requireDialog().findViewById<View>(R.id.btnEnviar).performClick()
        assertTrue(Tienda.esperar { "¿DESEA CONTINUAR?" in Tienda.textos(home) })
        Tienda.dialogo(motivo.childFragmentManager, "custom_dialog_tag").findViewById<View>(R.id.btnAceptar).performClick()

        // the licence check is refused here, so the inventory is not sent and Home opens again
        assertTrue(Tienda.esperar { shadowOf(home).nextStartedActivity?.component?.className == Home::class.java.name })
        assertEquals(500, prefs.getInt("resultadoInventario", -1))

        // what lies behind it: the SQL that the fragment built, made into the procedure and run
        val instruccion = MotivoDialogFragment::class.java.getDeclaredField("instruccion")
            .apply { isAccessible = true }.get(motivo) as String
        // The private field instruccion is read by reflection; creating the procedure from it must
        // return true, and running it must return 1, the value that later makes Home report
        // success.
        runBlocking {
            assertTrue(dbExterna(app).crearProcedimientoMYSQL("artinvapps1t3B", instruccion, app))
            assertEquals(1, dbExterna(app).ejecutarProcedimientoMYSQL("artinvapps1t3B", app))
        }
        // The header row holds both totals with four decimals, the reason, the typed observation,
        // the branch and the warehouse.
        assertEquals(listOf("37.5000 60.0000 CONTEO FISICO conteo de fin de mes CENTRO PRINCIPAL"), Tienda.consulta(
            "SELECT CONCAT_WS(' ', inv_ajustepositivo, inv_ajustenegativo, inv_motivo, inv_observaciones, inv_sucursal, inv_almacen) FROM inventarios") { it.getString(1) })
        // Detail lines by article id: 1 (7501) changes by +3 to 13, and 3 (7503) by −2 to 5.
        assertEquals(listOf("1 3.0000 13.0000", "3 -2.0000 5.0000"), Tienda.consulta(
            "SELECT CONCAT_WS(' ', inv_idarticulo, inv_ajuste, inv_nuevaexistencia) FROM inventariosdetalle ORDER BY 1") { it.getString(1) })
        // The warehouse's stock for both articles now equals the counted values.
        assertEquals(listOf("13.0000", "5.0000"), Tienda.consulta(
            "SELECT exi_existencia FROM almacenesexistencias WHERE exi_idalmacen = 1 AND exi_idarticulo IN (1, 3) ORDER BY exi_idarticulo") { it.getString(1) })
        // One kardex row per line from terminal 3B: 7503 first, going from 7 to 5, then 7501,
        // going from 10 to 13.
        assertEquals(listOf("1 1 3B 7.0000 5.0000", "1 2 3B 10.0000 13.0000"), Tienda.consulta(
            "SELECT CONCAT_WS(' ', artc_idinventario, artc_idtemp, artc_terminal, artc_existenciaanterior, artc_existenciafinal) FROM articuloscardex ORDER BY artc_id") { it.getString(1) })

        // Storing 1 as the result and reopening Home gives the success message and an emptied
        // cart.
        prefs.edit().putInt("resultadoInventario", 1).apply()
        val despues = abrirHome()
        assertTrue(Tienda.esperar { "INVENTARIO INGRESADO" in Tienda.textos(despues) })
        assertTrue(carrito.isEmpty())
    }

    @Test
    fun unProcedimientoQueFallaDejaElInventarioNoIngresado() {
        val resultado = runBlocking {
            // The text is not a valid date, so the procedure fails and running it returns 0.
            dbExterna(app).crearProcedimientoMYSQL("artinvapps1t3B", "INSERT inventarios (inv_fecha) VALUES ('no es fecha');", app)
            dbExterna(app).ejecutarProcedimientoMYSQL("artinvapps1t3B", app)
        }
        assertEquals(0, resultado)
        // The !! unwraps the nullable result, which was just asserted to be 0.
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("resultadoInventario", resultado!!).apply()
        llenarCarrito(1)
        val home = abrirHome()
        // Home reports the failure and keeps the cart line.
        assertTrue(Tienda.esperar { "INVENTARIO NO INGRESADO" in Tienda.textos(home) })
        assertEquals(1, carrito.size)
    }

    @Test
    fun elHistorialListaLosInventariosDelAlmacenYSusLineas() {
        // There are three inventories: two for PRINCIPAL and one for BODEGA; only the first has
        // detail lines.
        Tienda.sql(
            "INSERT INTO inventarios VALUES (1, '2026-12-01', 1, 'ANA LOPEZ', 37.5, 0, 1, 'CENTRO', 1, 'PRINCIPAL', 1, 'CONTEO FISICO', 'inicial', '2026-12-01 10:15:00.250'), " +
                "(2, '2026-12-10', 2, 'LUIS PEREZ', 0, 60, 1, 'CENTRO', 1, 'PRINCIPAL', 2, 'MERMA', 'caducado', '2026-12-10 18:00:00.000'), " +
                "(3, '2026-12-11', 2, 'LUIS PEREZ', 0, 0, 1, 'CENTRO', 2, 'BODEGA', 2, 'MERMA', '', '2026-12-11 08:00:00.000')",
            "INSERT INTO inventariosdetalle VALUES (1, 1, '7501', 'A1', 'LECHE ENTERA 1L', 'PIEZA', 10, 3, 13, 12.5, 'PIEZA', 0, 0, 0, 1, 37.5, 0, 1, 0, 0, 1), " +
                "(1, 2, '7502', '', 'LECHE DESLACTOSADA 1L', 'PIEZA', 4, 2.5, 6.5, 13.25, 'PIEZA', 0, 0, 0, 1, 33.13, 0, 1, 0, 0, 1)"
        )
        val home = abrirHome()
        home.findViewById<View>(R.id.btnHistorial).performClick()
        lateinit var lista: RecyclerView
        // The history must list only the two inventories of the current warehouse.
        assertTrue(Tienda.esperar {
            val inventario = home.supportFragmentManager.findFragmentById(R.id.fragment_container) as? Inventario
            inventario?.view?.findViewById<RecyclerView>(R.id.recyclerViewInventario)?.also { lista = it }?.childCount == 2
        })
        assertTrue("INVENTARIOS" in Tienda.textos(home))
        val textos = Tienda.textos(lista)
        // The newest inventory is listed first.
        assertEquals(textos.toString(), listOf("INVENTARIO #2", "INVENTARIO #1"), textos.filter { it.startsWith("INVENTARIO #") })
        val fila = lista.getChildAt(1)
        // The second row is inventory #1; its date shows a two-digit day and the Spanish month
        // name, and its capture time starts with an unpadded day and gives the time to the minute.
        assertEquals("01 diciembre 2026", fila.findViewById<TextView>(R.id.tvFecha).text.trim())
        assertTrue(fila.findViewById<TextView>(R.id.tvFechaCaptura).text.startsWith("1 diciembre 2026 10:15"))

        lista.getChildAt(1).performClick()
        lateinit var detalle: Intent
        // Clicking the row starts the detail activity, whose intent is captured and used to build
        // that screen.
        assertTrue(Tienda.esperar { shadowOf(home).nextStartedActivity?.also { detalle = it } != null })
        val pantalla = Robolectric.buildActivity(detalleInventario::class.java, detalle).setup().visible().get()
        val lineas = Tienda.textos(pantalla)
        // "6.50" is 7502's new stock of 6.5 shown with two decimals.
        assertTrue(lineas.toString(), "INVENTARIO #1" in lineas && "LECHE DESLACTOSADA 1L" in lineas && "6.50" in lineas)

        pantalla.findViewById<View>(R.id.btnRegresa).performClick()
        // The return button finishes the detail screen.
        assertTrue(pantalla.isFinishing)
    }
}
