/*
 * Records a stock count as an inventory adjustment on an external database, using a reason, a date
 * and a note that the user picks in a dialog. onCreateView reads user, branch and warehouse values
 * from the "MyPrefs" SharedPreferences and fills the reason spinner from dbExterna. The OK button
 * only opens a confirmation dialog. continuarConOperacion first checks the network and starts a
 * version and licence check. It then builds one SQL script in `instruccion`: a header insert,
 * followed by a detail insert, a stock update and a kardex insert for each locally stored article,
 * all tied together by the session variables @invent and @idtempcar. A second coroutine awaits the
 * check, creates and runs that script as a stored procedure for MySQL or SQL Server, and saves the
 * result code. Whatever the outcome, it then finishes the activity and opens Home.
 */
package com.example.versatilapp.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.example.versatilapp.Home
import com.example.versatilapp.R
import com.example.versatilapp.data.MotivoData
import com.example.versatilapp.data.VersionData
import com.example.versatilapp.db.DataBaseHelper
import com.example.versatilapp.db.dbExterna
import java.sql.SQLException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Shown as a dialog that the back key or an outside tap cannot close. Its host activity must
 * implement OnFragmentInteractionListener, or onAttach throws.
 */
class MotivoDialogFragment : DialogFragment() {
    /**
     * Created in onCreateView together with dbHelper, so continuarConOperacion can only work after
     * the view has been built.
     */
    private lateinit var dbExterna: dbExterna
    private lateinit var dbHelper: DataBaseHelper

    /**
     * Public result flag. It becomes true only when dbExterna reports that the stored procedure
     * was created. It stays false when the licence check fails or the engine name is neither
     * "mysql" nor "sqlserver".
     */
    var exitoCreacion = false

    // ======== Variables Config del Usuario =========

    private var descripcion: String = ""
    /**
     * Filled by the spinner listener with mot_id. It stays 0 if nothing was ever selected, and
     * that value is written to inv_idmotivo.
     */
    private var idMotivo: Int = 0

    /**
     * Reset to "" on every run, then set to the version strings from getVersion joined by spaces.
     * For example, rows "a" and "b" give "a b", which can never equal the single expected version
     * string.
     */
    private var VER: String = ""

    /**
     * SQL script that is built up with += and sent in full as the body of the stored procedure.
     * Statement order matters, because later inserts read variables set by earlier ones.
     */
    private var instruccion: String = ""
    private var instruccionDetalle: String = ""

    /**
     * Defaults to -1 when the preference is missing, and is written unquoted into the user id
     * columns.
     */
    private var userId = -1
    private var nombre = ""
    /**
     * Terminal letter and number from the stored terminal row. For example, nu 3 and letra "B"
     * give the kardex terminal text "3B" and the procedure-name suffix "t3B".
     */
    private var letra = ""
    private var nu = 0

    /**
     * Selected warehouse. It scopes the stock UPDATE to one warehouse and is stored in the header
     * row.
     */
    private var almacenId: Int = -1
    private var almacen = ""
    /**
     * Branch id kept as text. It is written unquoted into SQL and parsed with Integer.valueOf for
     * the kardex rows, so it must hold digits only.
     */
    private var idSucu = ""

    /**
     * Adjustment totals read from preferences, defaulting to 0, and copied as-is into the header
     * row's positive and negative columns.
     */
    private var totalAjustePositivo: Float = 0f
    private var totalAjusteNegativo: Float = 0f

    /**
     * Expected version string, chosen by database engine. For any other engine it stays empty, and
     * a non-empty VER then fails the comparison.
     */
    private var VERDATABASE: String = ""

    private var nombreSucursal: String = ""

    /**
     * Engine selector set while building the script: 1 for MySQL, 2 for SQL Server, 0 for neither.
     * It decides which variable statements go before each article.
     */
    private var banderaMOTOR: Int = 0

    /**
     * Assigned in onCreateView. continuarConOperacion reads both, so it must not run before the
     * view exists.
     */
    lateinit var spinner: Spinner
    lateinit var etObservacion: EditText

    /**
     * Builds the view and loads all preference values. It fills the reason list in a coroutine and
     * wires the date, OK and cancel buttons.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Infla el layout del fragmento
        val view = inflater.inflate(R.layout.fragment_motivo_dialog, container, false)
        dbExterna = dbExterna(requireContext())
        dbHelper = DataBaseHelper(requireContext())
        // All preference reads in this class use the same "MyPrefs" file.
        val sharedPreferences = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        // Obtén los valores de SharedPreferences
        userId = sharedPreferences.getInt("userId", -1)
        // These three keys must already be stored. A missing key returns null, and !! then throws,
        // so the dialog fails to open.
        nombre = sharedPreferences.getString("nombre", null)!!
        almacenId = sharedPreferences.getInt("almacenId", -1)
        almacen = sharedPreferences.getString("almacen", null)!!
        idSucu = sharedPreferences.getString("idSucu", null)!!
        totalAjustePositivo = sharedPreferences.getFloat("totalAjustePositivo", 0f)
        totalAjusteNegativo = sharedPreferences.getFloat("totalAjusteNegativo", 0f)

        // The buttons are LinearLayouts, so the click listeners are attached to whole layouts.
        val okButton = view.findViewById<LinearLayout>(R.id.btnEnviar)

        val cancelButton = view.findViewById<LinearLayout>(R.id.buttonClose)
        spinner = view.findViewById<Spinner>(R.id.spDescripcion)

        val tvFecha = view.findViewById<TextView>(R.id.tvFecha)
        val btnSeleccionarFecha = view.findViewById<LinearLayout>(R.id.btnSeleccionarFecha)
        etObservacion = view.findViewById(R.id.etObservacion)

        // Establecer la fecha actual por defecto
        actualizarFechaEnTextView(tvFecha)

        // Configurar el listener para abrir el DatePickerDialog
        btnSeleccionarFecha.setOnClickListener {
            mostrarDatePicker()
        }
        // Muestra el ProgressDialog antes de consultar los motivos
        showProgressDialog()

        lifecycleScope.launch {
            try {
                val listMotivos = ArrayList<MotivoData>()
                // The reasons are loaded first, and only then is the "timeOut" flag read, since
                // the query may set it.
                val listaMotivos = dbExterna.getMotivos(requireContext())
                listMotivos.addAll(listaMotivos)
                val comprobarInternet = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                // The flag is used exactly as stored: true means the list is shown, and false
                // closes the dialog.
                var timeOut = comprobarInternet.getBoolean("timeOut",false)

                if (timeOut == true) {
                    // Muestra la descripción de cada motivo en el spinner
                    val adapter = object : ArrayAdapter<MotivoData>(
                        requireContext(),
                        android.R.layout.simple_spinner_item,
                        listMotivos
                    ) {
                        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                            val itemView = super.getView(position, convertView, parent) as TextView
                            itemView.text = getItem(position)?.mot_descripcion
                            return itemView
                        }

                        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                            val itemView = super.getDropDownView(position, convertView, parent) as TextView
                            itemView.text = getItem(position)?.mot_descripcion
                            return itemView
                        }
                    }
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    spinner.adapter = adapter

                } else {
                    // Closes the dialog without showing any message.
                    dismiss()


                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("errorMotivo", "Error obteniendo motivos: ${e.message}")
            } finally {
                hideProgressDialog()
            }
        }

        // A Spinner selects position 0 by itself once it has items, so this listener also fires
        // for the first reason without any user action.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Obtén el motivo seleccionado
                val selectedItem = parent.getItemAtPosition(position) as MotivoData

                // Asigna el ID y descripción del motivo seleccionado
                idMotivo = selectedItem.mot_id
                descripcion = selectedItem.mot_descripcion

                // Cambia el color del ítem seleccionado si es un TextView
                if (view is TextView) {
                    try {
                        view.setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryColor))
                    } catch (e: Resources.NotFoundException) {
                        e.printStackTrace()
                    }
                }
                Log.e("motivoSelect", "SELECCIONO " + descripcion)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        dbHelper.getStoredSUCData()

        // Manejar el botón "OK"
        okButton.setOnClickListener {
            val customDialog = CustomDialogFragment.newInstance("¿DESEA CONTINUAR?")
            customDialog.show(childFragmentManager, "custom_dialog_tag")
        }

        cancelButton.setOnClickListener {
            dismiss()
        }
        // Blocks the back key and outside taps, so only the buttons or the code can close the
        // dialog.
        isCancelable = false
        return view


    }

    /**
     * Rounds to the given number of decimals with Math.rint, which rounds halves to even. For
     * example, 12.345f is stored as 12.34500026…; times 100 that is 1234.50002…, which rint makes
     * 1235, giving 12.35. With decimals 0, p stays 1.
     */
    private fun round(value: Float, decimals: Int): Double {
        var p = 1.0

        // Calculate 10 to the power "decimal"
        for (i in 0 until decimals) {
            p *= 10.0
        }

        val n = value * p
        // Floating point imprecision may result in a nearly-integer value, so
        // correct for that by rounding and then dividing the result
        return Math.rint(n) / p
    }

    /**
     * Sets es-MX as the process-wide default locale, so later SimpleDateFormat calls that use
     * Locale.getDefault use it as well.
     */
    private fun mostrarDatePicker() {
        val locale = Locale("es", "MX") // "es" para Español y "MX" para Mexico
        Locale.setDefault(locale)

        // Crear y mostrar el DatePickerDialog
        DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                fechaSeleccionada.set(year, month, dayOfMonth)
                // view is null once the fragment's view is gone, and then only the Calendar is
                // updated.
                actualizarFechaEnTextView(view?.findViewById(R.id.tvFecha))
            },
            fechaSeleccionada.get(Calendar.YEAR),
            fechaSeleccionada.get(Calendar.MONTH),
            fechaSeleccionada.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
    /**
     * Single Calendar shared by the picker, the shown date and the SQL capture date. The picker
     * changes only the year, month and day, so the time of day from creation is kept.
     */
    private val fechaSeleccionada: Calendar = Calendar.getInstance()

    /**
     * Display format is day-month-year with zero padding. For example, day 5 of month 3 shows as
     * "05-03-" followed by the four-digit year.
     */
    private fun actualizarFechaEnTextView(textView: TextView?) {
        // Actualizar y mostrar la fecha seleccionada en el TextView
        val formatoFechaVisualizacion = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        textView?.text = formatoFechaVisualizacion.format(fechaSeleccionada.time)
    }


    /**
     * Added under the tag "progress_dialog", which is how hideProgressDialog finds it again.
     */
    private fun showProgressDialog() {
        val progressDialog = ProgressDialogFragment()
        progressDialog.show(childFragmentManager, "progress_dialog")
    }

    /**
     * If no fragment has that tag, nothing is dismissed and no error is raised.
     */
    private fun hideProgressDialog() {
        // Obtén el fragmento con la etiqueta "progress_dialog"
        val progressDialog = childFragmentManager
            .findFragmentByTag("progress_dialog") as? ProgressDialogFragment

        // Oculta el ProgressDialog si se encontró
        progressDialog?.dismiss()
    }

    /**
     * Public entry point that sends the adjustment. The order is: network check, then the licence
     * check started as a Deferred, then the script built from the local articles, then a coroutine
     * that awaits the check and runs the script. The activity is finished and Home opened at the
     * end.
     */
    fun continuarConOperacion() {
        // Stored branch row. Its nombre is later read with !!, so a missing row throws while the
        // script is being built.
        val sucu = dbHelper.getStoredSUCData()
        VER = ""

        // Without Wi-Fi or cellular transport, only a failure dialog is shown. Nothing is built or
        // sent, and the dialog stays open.
        if (!isNetworkAvailable()) {
            val errorDialog = FalloDialogFragment()
            errorDialog.setStatusText("NO HAY CONEXIÓN")
            errorDialog.show(childFragmentManager, "fallo_dialog")
        } else {
            showProgressDialog()
            // Resolves to true only if every version and licence step passes. Any exception thrown
            // inside becomes false.
            val licenciaValida = lifecycleScope.async {
                try {
                    val data2 = dbExterna.getVersion(requireContext())
                    val comprobarInternet = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                    var timeOut = comprobarInternet.getBoolean("timeOut",false)
                    val errorDialog = FalloDialogFragment()

                    // An empty version list means the licence is invalid. The script can still be
                    // built, but it will not be run.
                    if (data2.isNotEmpty()) {
                        // When the flag is false, a "NO HAY CONEXIÓN" failure dialog is shown and
                        // the check resolves to false.
                        if(timeOut == true) {
                        VER = data2.joinToString(" ") { version ->
                            version.version
                        }
                        // Both the local version row and the row matching VER are looked up. A
                        // missing local version row ends the check right away.
                        val storedVersion: VersionData? = dbHelper.getStoredVersion1Data()
                        val fecha: VersionData? = dbHelper.getStoredVersionData(VER)

                        if (storedVersion == null) {
                            return@async false
                        }

                        val dbData = dbHelper.getStoredDBData()
                        val motordbhelp = dbData?.nombremotor
                        // Caso del motor MySQL
                        if (motordbhelp == "mysql") {
                            VERDATABASE = "5-23112023"
                        } else if (motordbhelp == "sqlserver") {
                            VERDATABASE = "5-23112023"
                        }


                        // Only an exact match with the expected string continues. Any other value
                        // resolves to false without a message.
                        if (VER == VERDATABASE) {


                            // A matching version with no local row for it leaves the screen for
                            // Home and resolves to false.
                            if (fecha == null) {
                                Log.e("errorVersion", "VERSION INVALIDA")

                                hideProgressDialog()

                                // Cambiar a la clase Home
                                activity?.finish()
                                val intent = Intent(activity as Context, Home::class.java)
                                startActivity(intent)
                                return@async false

                            } else {
                                Log.e("versionn", "VERSIONES IGUALES")


                            }

                        } else {


                            return@async false
                        }

                            // Client number and branch id come from the local database. A missing
                            // row makes !! throw, and the generic catch turns that into false.
                            try {
                                val dbData = dbHelper.getStoredClienteData()
                                val dbSucu = dbHelper.getStoredSUCData()
                                val dbC = dbData!!.numCliente
                                val dbS = dbSucu!!.id
                                val dataV = dbExterna.getVigencia(dbC, dbS)

                                if (dataV.isNotEmpty()) {
                                    val firstVigencia = dataV[0]
                                    val dbfecha = firstVigencia.aiv_vigencia
                                    val dbvig = firstVigencia.aiv_fecha

                                    // The licence is valid while aiv_fecha is not after
                                    // aiv_vigencia, using the ordering those values define through
                                    // <=. Only the first returned row is checked.
                                    if (dbvig <= dbfecha) {
                                        Log.e("versionYea", "LICENCIA DISPONIBLE")

                                    } else {
                                        // An expired licence closes the current activity, opens
                                        // Home, and resolves to false.
                                        Log.e("versionYea", "LICENCIA VENCIDA")

                                        activity?.finish()
                                        val intent = Intent(
                                            activity as Context, Home::class.java
                                        )
                                        startActivity(intent)
                                        return@async false
                                    }
                                } else {
                                    // No licence rows for this client and branch is treated the
                                    // same as an expired licence.
                                    Log.e("versionYea", "LICENCIA VACIA")

                                    activity?.finish()
                                    val intent = Intent(activity as Context, Home::class.java)
                                    startActivity(intent)
                                    return@async false
                                }
                            } catch (e: SQLException) {
                                Log.e("errorVigencia", "ERROR EJECUTANDO VIGENCIA: $e")
                                return@async false
                            } catch (e: Exception) {
                                Log.e("errorVigencia", "ERROR EJECUTANDO VIGENCIA: $e")
                                return@async false
                            }
                        } else {
                            errorDialog.setStatusText("NO HAY CONEXIÓN")
                            errorDialog.show(childFragmentManager, "fallo_dialog")
                            return@async false
                        }

                    } else {
                        return@async false
                    }
                    // Reached only after the version matched and the licence was found valid.
                    true
                } catch (e: Exception) {
                    // Los errores al consultar la versión no se notifican
                    false
                }
            }

            // The spinner has child views only once its item list has been loaded and laid out. If
            // it has none, no SQL is added.
            val selectMotivo = spinner
            val observacio = etObservacion.text.toString()
            // Keeps only ASCII letters, digits and spaces. For example, "Caja #3, rota!" becomes
            // "Caja 3 rota", and accented letters are removed, so "daño" becomes "dao".
            val observacion = observacio.replace("[^A-Za-z0-9 ]".toRegex(), "")


            if (selectMotivo.childCount != 0) {
                // The capture date is sent in the SQL date format yyyy-MM-dd, taken from
                // fechaSeleccionada.
                val formatoFechaSQL = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val fechaStringSQL: String = formatoFechaSQL.format(fechaSeleccionada.time)

                val dbData = dbHelper.getStoredDBData()
                val motordbhelp = dbData?.nombremotor

                // The header insert comes first, because the detail and kardex rows read @invent,
                // which is taken from the inventarios table after this insert.
                instruccion += insertInventarioStrMYSQL(
                    userId,
                    nombre,
                    totalAjustePositivo,
                    totalAjusteNegativo,
                    idSucu,
                    sucu!!.nombre,
                    almacenId,
                    almacen,
                    idMotivo,
                    descripcion,
                    observacion,
                    fechaStringSQL
                )

                // MySQL sets @invent once, right after the header insert. SQL Server only declares
                // both variables here, because a variable may be declared only once per batch.
                // They are then set inside the loop.
                if (motordbhelp == "mysql") {
                    instruccion += consultaMaxIdInstruccionMySql()
                    banderaMOTOR = 1
                } else if (motordbhelp == "sqlserver") {
                    banderaMOTOR = 2
                    instruccion += consultaMaxIdInstruccionSQLServerDeclarar()
                    instruccion += consultaSiguienteIdTempKardexInstruccionSQLServerDeclarar()


                }
                // Each locally stored article adds its own group of statements to the script.
                var articulosList = dbHelper.obtenerArticulosDesdeSQLite()
                for (articulo in articulosList) {
                    if (banderaMOTOR == 1) {
                        // The next temp id is recomputed for every article. For example, if the
                        // max artc_idtemp is 40, the first article gets 41, its insert raises the
                        // max, and the next article gets 42.
                        instruccion += consultaSiguienteIdTempKardexInstruccionMySql()

                    } else if (banderaMOTOR == 2) {
                        instruccion += consultaMaxIdInstruccionSQLServerSetear()
                        instruccion += consultaSiguienteIdTempKardexInstruccionSQLServerSetear()

                    }
                    // Signed change in the first unit. For example, stock 10 counted as 7 gives
                    // -3. The size 3 times the cost "12.345" rounded to 12.35 gives ajustenegativo
                    // 37.05 and ajustepositivo 0. Equal counts go to the negative branch with a
                    // value of 0.
                    val ajustte = articulo.exi_nuevaexistencia - articulo.exi_existencia
                    val ajustteref = Math.abs(ajustte)
                    val ajuste2 = articulo.exi_nuevaexistencia2 - articulo.exi_existencia2
                    val ajustepositivo: Float
                    val ajustenegativo: Float

                    if (articulo.exi_nuevaexistencia > articulo.exi_existencia) {
                        // spre_costounidadm1 is text and must parse as a number, otherwise toFloat
                        // throws out of this method.
                        ajustepositivo = (ajustteref * round(articulo.spre_costounidadm1.toFloat(), 2)).toFloat()
                        ajustenegativo = 0F
                    } else {
                        ajustenegativo = (ajustteref * round(articulo.spre_costounidadm1.toFloat(), 2)).toFloat()
                        ajustepositivo = 0F
                    }

                    // When there is no classification row, both classifications are written as
                    // empty strings.
                    val claDatta = dbHelper.getClaData(articulo.art_id)
                    var clasificacion1 = ""
                    var clasificacion2 = ""

                    if (claDatta != null) {
                        clasificacion1 = claDatta.cla1
                        clasificacion2 = claDatta.cla2
                        Log.e("cla1s", "cla1: "+clasificacion1+ " cla2: "+clasificacion2)

                    }


                    // The detail row links to the header through @invent. A null tipoOperacion is
                    // sent as 1.
                    instruccion += insertInventarioDetalleStr(articulo.art_id, articulo.art_codigo, articulo.art_codigoalterno, articulo.art_nombre,articulo.um_descripcion, articulo.exi_existencia,  ajustte, articulo.exi_nuevaexistencia, articulo.spre_costounidadm1, articulo.um_descripcion2, articulo.exi_existencia2, ajuste2,articulo.exi_nuevaexistencia2, articulo.art_idmoneda, ajustepositivo, ajustenegativo, articulo.art_idmarca, articulo.art_idfiltro1, articulo.art_idfiltro2, articulo.tipoOperacion ?: 1 )



                    // Each article's kardex row gets the timestamp from the moment its statements
                    // were built.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val fechaActual = Date()
                    val fechaFormatoActual = dateFormat.format(fechaActual)
                    // If there is no terminal row, termi stays empty, and letra and nu keep their
                    // earlier values.
                    val terminalData = dbHelper.getStoredTerminalData()
                    var termi = ""

                    if (terminalData != null) {
                        letra = terminalData.suct_letra
                        nu = terminalData.suct_numero
                        termi = nu.toString() + letra
                    }

                    var marca = articulo.mar_nombre

                    // The brand name "MARCA V" is written to the kardex as an empty string, and
                    // every other brand is written unchanged.
                    if(articulo.mar_nombre == "MARCA V"){
                        marca = ""
                    }
                    Log.e("MARCA", marca)

                    // Overwrites both stock columns of this article in this warehouse with the
                    // counted values, written with Float.toString, such as "7.0".
                    instruccion += updateExistenciaDesdeInventarioStr(articulo.art_id.toString(), almacenId , articulo.exi_nuevaexistencia.toString(), articulo.exi_nuevaexistencia2.toString())
                    // Integer.valueOf throws here if idSucu is not numeric. sucu is non-null at
                    // this point, since the header step already used it with !!.
                    instruccion +=  insertCardexStr(articulo.art_id, fechaFormatoActual, nombre, Integer.valueOf(idSucu), sucu.nombre, terminalData?.suct_id,termi, userId, articulo.art_nombre, articulo.art_codigo, articulo.art_codigoalterno, articulo.art_factor, articulo.spre_costounidadm1, articulo.spre_margen, articulo.spre_preciom1, articulo.mon_descripcion, marca, clasificacion1, clasificacion2, articulo.exi_existencia, ajustte, articulo.exi_nuevaexistencia, articulo.umc_descripcion, articulo.um_descripcion)



                }

                // After the loop, the terminal letter and number are refreshed for the procedure
                // name, and descripcion is replaced, which no longer changes the script.
                val terminalData = dbHelper.getStoredTerminalData()

                if (terminalData != null) {
                    letra = terminalData.suct_letra
                    nu = terminalData.suct_numero
                    descripcion = terminalData.suct_observaciones

                }

            }

            // Runs the built script only after licenciaValida has resolved. Its finally block
            // always leaves for Home.
            lifecycleScope.launch {
                // Result code that defaults to 500. It stays 500 when the licence is invalid, the
                // engine is unknown, or an exception is caught. 0 is logged as an execution error.
                var exitoEjecucion=500
                try {
                    // The procedure name depends on branch and terminal. For example, idSucu "2",
                    // nu 3 and letra "B" give "artinvapps2t3B".
                    val nombresp = "artinvapps"+idSucu+"t"+nu+letra
                    Log.e("instruccion2", instruccion)

                    val dbData = dbHelper.getStoredDBData()
                    val motordbhelp = dbData?.nombremotor
                    // If the check resolves to false, nothing is created or run.
                    if (licenciaValida.await()) {
                        if (motordbhelp == "mysql") {
                            exitoCreacion = dbExterna.crearProcedimientoMYSQL(nombresp, instruccion, requireContext())
                            // A null execution result makes !! throw, and the generic catch then
                            // stores 500.
                            exitoEjecucion = dbExterna.ejecutarProcedimientoMYSQL(
                                nombresp, requireContext())!!


                        } else if (motordbhelp == "sqlserver") {
                            exitoCreacion = dbExterna.crearProcedimiento(nombresp, instruccion, requireContext())
                            exitoEjecucion = dbExterna.ejecutarProcedimiento(
                                nombresp, requireContext())!!

                        }
                    }

                    // These branches only log the outcome. The stored result code below does not
                    // depend on them.
                    if (exitoCreacion) {
                        if (exitoEjecucion != 0) {
                            Log.d("NUBE","SP EXITO. resultado:$exitoEjecucion")
                        } else {
                            Log.d("NUBE","ERROR al ejecutar procedimiento almacenado $exitoEjecucion")
                        }
                    } else {
                        Log.d("NUBE","ERROR al crear procedimiento almacenado")
                    }

                    val sharedPreferences = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                    val editor = sharedPreferences.edit()

                    // Guarda los datos necesarios en SharedPreferences
                    editor.putInt("resultadoInventario", exitoEjecucion)


                    editor.apply()
                }catch (e: SQLException) {
                    // Manejo específico de error de SQL
                    e.printStackTrace()
                    Log.d("NUBE","Error de SQL: $e")

                    val sharedPreferences = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                    val editor = sharedPreferences.edit()

                    // Guarda los datos necesarios en SharedPreferences
                    editor.putInt("resultadoInventario", 500)


                    editor.apply()
                } catch (e: Exception) {
                    // Manejo genérico de otros errores
                    e.printStackTrace()
                    Log.d("NUBE","Error inesperado: $e")

                    val sharedPreferences = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                    val editor = sharedPreferences.edit()

                    // Guarda los datos necesarios en SharedPreferences
                    editor.putInt("resultadoInventario", 500)


                    editor.apply()
                }
                finally {
                    // Runs on success and on every caught failure: the progress dialog is hidden,
                    // the host activity is finished, and Home is started.
                    hideProgressDialog()

                    // Cambiar a la clase Home
                    activity?.finish()
                    val intent = Intent(activity as Context, Home::class.java)
                    startActivity(intent)
                }

            }





        }
    }



    /**
     * Contract the host activity must fulfil. onAttach enforces it and keeps the host in listener.
     */
    interface OnFragmentInteractionListener {
        fun onSwitchToProductos()
    }
    private var listener: OnFragmentInteractionListener? = null


    // Duplica las comillas simples para que el texto no rompa la sentencia SQL
    private fun escaparSql(valor: String): String = valor.replace("'", "''")


    /**
     * Builds the header INSERT used for both engines. Text values go through escaparSql, and
     * numbers are written unquoted as Kotlin prints them. The picked date fills inv_fecha, and the
     * time the script is built fills inv_fechacaptura. idSucursal is text but is written unquoted.
     */
    fun insertInventarioStrMYSQL(
        idUsuario: Int,
        nombreUsuario: String,
        ajustePositivo: Float,
        ajusteNegativo: Float,
        idSucursal: String,
        nombreSucursal: String,
        idAlmacen: Int,
        nombreAlmacen: String,
        idMotivo: Int,
        nombreMotivo: String,
        observaciones: String,
        fechaCaptura: String
    ): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val fechaActual = Date()
        val fechaFormatoActual = dateFormat.format(fechaActual)

        return """
        INSERT inventarios 
        (inv_fecha, inv_idusuario, inv_nombreusuario, inv_ajustepositivo, inv_ajustenegativo, 
        inv_idsucursal, inv_sucursal, inv_idalmacen, inv_almacen, inv_idmotivo, inv_motivo, 
        inv_observaciones, inv_fechacaptura) 
        VALUES 
        (
            '$fechaCaptura',
            $idUsuario,
            '${escaparSql(nombreUsuario)}',
            $ajustePositivo,
            $ajusteNegativo,
            $idSucursal,
            '${escaparSql(nombreSucursal)}',
            $idAlmacen,
            '${escaparSql(nombreAlmacen)}',
            $idMotivo,
            '${escaparSql(nombreMotivo)}',
            '${escaparSql(observaciones)}',
            '$fechaFormatoActual'
        );
        """.trimIndent()
    }


    /**
     * Sets both stock units to absolute counted values instead of adding a difference. The amounts
     * arrive as text and are written unquoted.
     */
    fun updateExistenciaDesdeInventarioStr(
        idarticulo: String,
        idalmacen: Int,
        cantidad: String,
        cantidad2: String

    ): String {

        return """
        UPDATE almacenesexistencias 
        SET exi_existencia = $cantidad, exi_existencia2 = $cantidad2
        WHERE exi_idarticulo = ${idarticulo}
        AND exi_idalmacen = $idalmacen;
        """.trimIndent()
    }



    /**
     * IFNULL gives 0 on an empty table. After the header insert, the MAX is that header's id.
     */
    fun consultaMaxIdInstruccionMySql(): String {
        return "SET @invent = (SELECT IFNULL(MAX(inv_id), 0) AS inv_id FROM inventarios);"
    }
    /**
     * Next free temp id for articuloscardex. IFNULL makes it 1 on an empty table.
     */
    fun consultaSiguienteIdTempKardexInstruccionMySql(): String {
        return "SET @idtempcar = (SELECT IFNULL(MAX(artc_idtemp), 0) + 1 AS artc_idtemp FROM articuloscardex);"
    }

    // ==========================================SQLSERVER===========================================
    fun consultaMaxIdInstruccionSQLServerDeclarar(): String {
        // Declaration only. It is emitted once, before the loop, and the value is set per article.
        return "DECLARE @invent INT;"
    }
    fun consultaMaxIdInstruccionSQLServerSetear(): String {
        // Unlike the MySQL form, this has no ISNULL, so an empty table gives NULL.
        return "SET @invent = (SELECT MAX(inv_id) FROM inventarios);"
    }
    fun consultaSiguienteIdTempKardexInstruccionSQLServerDeclarar(): String {
        // Declares and sets the temp id once, before the loop. The loop then only re-sets it.
        return "DECLARE @idtempcar BIGINT; SET @idtempcar = (SELECT ISNULL(MAX(artc_idtemp),0) + 1 FROM articuloscardex);"
    }
    fun consultaSiguienteIdTempKardexInstruccionSQLServerSetear(): String {
        // Re-reads the max temp id plus 1 before each article's kardex insert, as in the MySQL
        // form.
        return "SET @idtempcar = (SELECT ISNULL(MAX(artc_idtemp),0) + 1 FROM articuloscardex);"
    }


    // =========================================INVENTARIOS DETALLE==================================


    fun insertInventarioDetalleStr(
        idArticulo: Int,
        codigo: String,
        codigoAlterno: String,
        nombreArticulo: String,
        um: String,
        existenciaSistema: Float,
        ajuste: Float,
        nuevaExistencia: Float,
        costoUnitario: String,
        um2: String,
        existenciaSistema2: Float,
        ajuste2: Float,
        nuevaExistencia2: Float,
        idMoneda: Int,
        ajustePositivo: Float,
        ajusteNegativo: Float,
        idMarca: Int,
        idFiltro1: Int,
        idFiltro2: Int,
        sumResAju: Int

    ): String {


        // Reads @invent, so it must follow the statement that sets that variable. costoUnitario is
        // text written unquoted, so it must be a valid number.
        return """
        INSERT inventariosdetalle 
        (inv_idinventario, inv_idarticulo, inv_codigo, inv_codigoalterno, inv_nombre, 
        inv_um, inv_existencia, inv_ajuste, inv_nuevaexistencia, inv_costounitario,
        inv_um2, inv_existencia2, inv_ajuste2, inv_nuevaexistencia2,
        inv_idmoneda, inv_ajustepositivo, inv_ajustenegativo, inv_idmarca,
        inv_idfiltro1, inv_idfiltro2, inv_sumresaju) 
        VALUES 
        (
            @invent,
            $idArticulo,
            '${escaparSql(codigo)}',
            '${escaparSql(codigoAlterno)}',
            '${escaparSql(nombreArticulo)}',
            '${escaparSql(um)}',
            $existenciaSistema,
            $ajuste,
            $nuevaExistencia,
            $costoUnitario,
            '${escaparSql(um2)}',
            $existenciaSistema2,
            $ajuste2,
            $nuevaExistencia2,
            $idMoneda,
            $ajustePositivo,
            $ajusteNegativo,
            $idMarca,
            $idFiltro1,
            $idFiltro2,
            $sumResAju
        );
    """.trimIndent()
    }


    /**
     * Builds one articuloscardex row for an article's inventory movement. A null idTerminal or
     * adjustment appears in the template as the word null, which SQL reads as NULL.
     */
    fun insertCardexStr(
        idArticulo: Int,
        fecha: String,
        usuario: String,
        idSucursal: Int,
        sucursal: String,
        idTerminal: Int?,
        terminal: String,
        idUsuario: Int,
        articulo: String,
        articuloCodigo: String,
        articuloCodigoAlterno: String,
        art_factor: String,
        artc_costo: String,
        spre_margen: String,
        artc_precio: String,
        artc_moneda: String,
        artc_marca: String,
        cla1: String,
        cla2: String,
        artc_existenciaanterior: Float,
        artc_existenciaajuste: Float?,
        artc_existenciafinal: Float?,
        umc: String,
        umv: String

    ): String {

        // Fills every document column that does not apply (ticket, invoice, purchase, transfer and
        // so on) with 0 or ''. It links to the header through @invent and uses @idtempcar as the
        // temp id. Margin and price are quoted as text, while cost is written unquoted.
        return """ 
        INSERT articuloscardex 
        (artc_idtemp, artc_fecha, artc_idmovimiento, artc_movimiento, artc_idsucursal, 
        artc_sucursal, artc_idterminal, artc_terminal, artc_idusuario, artc_usuario,
        artc_idcliente, artc_cliente, artc_idticket, artc_ticket,
        artc_idticketcancel, artc_ticketcancel, artc_idfactura, artc_factura,
        artc_idnotacredito, artc_notacredito, artc_idcotizacion, artc_idcompra, 
        artc_idinventario, artc_idtraspasoentrada, artc_idtraspasosalida, artc_idarticulo, 
        artc_articulo, artc_codigo, artc_codigoalterno, artc_umc, artc_contenido, artc_umv, artc_clavesat, 
        artc_costo, artc_margen, artc_precio, artc_moneda, artc_marca, artc_cla1, artc_cla2, artc_existenciaanterior, 
        artc_existenciaajuste, artc_existenciafinal, artc_existenciaanterior2, artc_existenciaajuste2, 
        artc_existenciafinal2, artc_compraumc, artc_compracontenido, artc_compraumv, artc_compramoneda, 
        artc_compracosto, artc_compracostoant, artc_ventaprecio, artc_ventaprecioant, artc_idescala, 
        artc_escala, artc_escalaprecio, artc_observaciones, artc_enviado) 
        VALUES 
        (
            @idtempcar,
            '$fecha',
            14,
            'INVENTARIO',
            $idSucursal,
            '${escaparSql(sucursal)}',
            $idTerminal,
            '${escaparSql(terminal)}',
            $idUsuario,
            '${escaparSql(usuario)}',
            0,
            '',
            0,
            '',
            0,
            '',
            0,
            '',
            0,
            '',
            0,
            0,
            @invent,
            0,
            0,
            $idArticulo,
            '${escaparSql(articulo)}',
            '${escaparSql(articuloCodigo)}',
            '${escaparSql(articuloCodigoAlterno)}',
            '${escaparSql(umc)}',
            '${escaparSql(art_factor)}',
            '${escaparSql(umv)}',
            '',
            $artc_costo,
            '${escaparSql(spre_margen)}',
            '${escaparSql(artc_precio)}',
            '${escaparSql(artc_moneda)}',
            '${escaparSql(artc_marca)}',
            '${escaparSql(cla1)}',
            '${escaparSql(cla2)}',
            $artc_existenciaanterior,
            $artc_existenciaajuste,
            $artc_existenciafinal,
            0,
            0, 
            0, 
            '', 
            '', 
            '', 
            '', 
            '', 
            '', 
            '', 
            '', 
            0, 
            '', 
            '', 
            '', 
            0); 
    """.trimIndent()
    }


    /**
     * Rejects any host that does not implement the listener interface by throwing right when the
     * fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Verificar si el contexto implementa la interfaz
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }

    }

    /**
     * On API 23 and above, returns true only when the active network has Wi-Fi or cellular
     * transport. Older versions use activeNetworkInfo.isConnected. Neither path confirms that an
     * outside server can actually be reached.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            capabilities?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } ?: false
        } else {
            val activeNetwork = connectivityManager.activeNetworkInfo
            activeNetwork?.isConnected == true
        }
    }
}
