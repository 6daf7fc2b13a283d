/*
 * Searches or scans articles and records a stock operation (add, subtract or replace) for each one
 * in a local list limited to 25 entries. A search, a list click or a scan first checks the local
 * list from dbHelper for the limit and duplicates, then asks dbExterna for matches and opens a
 * bottom sheet for the chosen article. The sheet's buttons call aceptarTipoOperacion, which
 * fetches fresh data and cla values from dbExterna, computes the new existence and stores it with
 * dbHelper.registerArticulo. The bottomSheetShown flag and the sheet's view fields are shared by
 * every path and are overwritten by each new sheet. A connectivity receiver, registered in
 * onResume and removed in onPause, closes the sheet and shows dialogs when the network changes.
 */
package com.example.versatilapp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.versatilapp.adapter.ArticulosAdapter
import com.example.versatilapp.data.ArticulosAllData
import com.example.versatilapp.data.ArticulosData
import com.example.versatilapp.data.ClaData
import com.example.versatilapp.data.SucursalData
import com.example.versatilapp.databinding.FragmentProductosBinding
import com.example.versatilapp.db.DataBaseHelper
import com.example.versatilapp.db.dbExterna
import com.example.versatilapp.fragment.CustomDialogFragment
import com.example.versatilapp.fragment.ExitoDialogFragment
import com.example.versatilapp.fragment.FalloDialogFragment
import com.example.versatilapp.fragment.ProgressDialogFragment
import com.example.versatilapp.fragment.StatusDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The adapter gets its own anonymous click listener in onCreateView, and this class's own
 * onItemClick has an empty body.
 */
class Productos : Fragment(), ArticulosAdapter.OnItemClickListener {

    /**
     * Inflated in onCreateView. Every method that touches the search view or progress bars needs
     * onCreateView to have run first.
     */
    internal lateinit var binding: FragmentProductosBinding
    /**
     * Owns the local article list: it is read before every add path and written only after a
     * successful operation.
     */
    internal lateinit var dbHelper: DataBaseHelper
    internal lateinit var dbExterna: dbExterna
    private var searchEditText: EditText? = null
    internal lateinit var adapter: ArticulosAdapter

    /**
     * Blocks showBottomSheet from opening a second sheet. Each close path (cancel, dismiss,
     * destroy) must reset it to false, because dismiss() does not run the cancel listener.
     */
    internal var bottomSheetShown = false
    /**
     * Stays -1 when the preference is missing, and is passed to every dbExterna lookup.
     */
    internal var almacenId = -1
    private var almacen = ""
    private var userId = -1
    /**
     * Stays -1 when getStoredSUCData returns null.
     */
    internal var idSucursal = -1
    private var nombre = ""
    /**
     * The last lowercased query text seen by onQueryTextChange, so results are cleared only when
     * the text really changes.
     */
    private var inputCompare = ""

    /**
     * Propiedades para rastrear la visibilidad del fragmento y el estado de la conexión
     * */

    private var isFragmentVisible = false
    /**
     * Starts false and is changed only by the receiver. Together with
     * isNetworkPreviouslyDisconnected it decides whether the "restored" dialog appears.
     */
    private var isNetworkConnected = false

    /**
     * Holds only the most recent sheet, because showBottomSheet replaces it each time.
     */
    internal var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * These views belong to the newest sheet and are reassigned in showBottomSheet. Reading them
     * before the first sheet exists throws UninitializedPropertyAccessException.
     */
    internal lateinit var btnCancelar: LinearLayout
    internal lateinit var btnSumar: LinearLayout
    internal lateinit var bntRestar: LinearLayout
    internal lateinit var btnSustituir: LinearLayout
    internal lateinit var progressBar: ProgressBar
    /**
     * Created in onCreateView. In this file it is only dismissed, if visible, after
     * getArticulosAll fails.
     */
    internal var progressDialog: ProgressDialogFragment? = null

    /**
     * Indica si la red estuvo desconectada previamente
     * */
    private var isNetworkPreviouslyDisconnected = false

    /**
     * Checks the real network state instead of reading the broadcast's extras. A restored
     * connection shows a dialog only after a recorded disconnection and while the fragment is
     * visible. If the network comes back while the fragment is hidden, both flags stay unchanged,
     * so a later connected broadcast seen while visible shows the dialog then.
     */
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val isConnected = isNetworkAvailable()
            // Mostrar el CustomDialogFragment solo si hubo una desconexión previa y se ha restablecido la conexión
            if (isConnected && !isNetworkConnected && isNetworkPreviouslyDisconnected && isFragmentVisible) {
                // Mostrar el CustomDialogFragment
                val message = "¡LA CONEXIÓN DE RED SE HA RESTABLECIDO!"
                val customDialogFragment = CustomDialogFragment.newInstance(message)
                customDialogFragment.show(childFragmentManager, "custom_dialog_tag")
                // Actualizar el estado de la conexión
                isNetworkConnected = true
                // Reiniciar el estado de desconexión previa
                isNetworkPreviouslyDisconnected = false
            } else if (!isConnected) {
                // Mostrar FalloDialogFragment
                val falloDialogFragment =
                    FalloDialogFragment()
                // Shown on every broadcast that finds no network, even repeated ones. The receiver
                // only exists between onResume and onPause.
                falloDialogFragment.setStatusText("NO HAY CONEXIÓN")
                // updateUI runs after either branch, and also when neither branch matched.
                falloDialogFragment.show(childFragmentManager, "fallo_dialog")

                // Actualizar el estado de la conexión
                isNetworkConnected = false
                // Marcar que hubo una desconexión previa
                isNetworkPreviouslyDisconnected = true
            }

            // Actualizar la interfaz de usuario según la conexión
            updateUI(isConnected)
        }
    }

    /**
     * Steps run in order: inflate the binding, create the database helpers, read preferences, then
     * wire the scanner, search button, list click and query listeners.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProductosBinding.inflate(inflater, container, false)
        val rootView = binding.root

        binding.searchView.requestFocus()

        progressDialog = ProgressDialogFragment()
        // The SearchView's inner text field from appcompat. It is used here only to change the
        // text color.
        searchEditText = binding.searchView.findViewById(androidx.appcompat.R.id.search_src_text)
        dbHelper = DataBaseHelper(requireContext())
        dbExterna = dbExterna(requireContext())

        searchEditText?.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.primaryColor
            )
        )

        // Reads the saved warehouse and user values. "almacen" and "nombre" must exist, or the !!
        // after getString throws and the view is never created.
        val sharedPreferences =
            requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        almacenId = sharedPreferences.getInt("almacenId", -1)
        almacen = sharedPreferences.getString("almacen", null)!!
        userId = sharedPreferences.getInt("userId", -1)
        nombre = sharedPreferences.getString("nombre", null)!!
        // The branch id comes from local storage, not from preferences.
        val sucursalData: SucursalData? = dbHelper.getStoredSUCData()

        sucursalData?.let {
            idSucursal = it.id
        }


        val searchView = binding.searchView
        val btnLupa = binding.btnLupa

        // Removes the magnifier icon, since btnLupa starts the search instead.
        val searchIcon: ImageView = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon)
        searchIcon.setImageDrawable(null)

        // Resets the guard so the scan result can open a new sheet.
        binding.btnScanner.setOnClickListener {
            bottomSheetShown = false
            barcodeLauncher.launch(ScanOptions())
        }

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Starts with no rows. Only searches fill it, and query changes empty it again.
        adapter = ArticulosAdapter(emptyList())
        recyclerView.adapter = adapter

        // Explicit search: passes the lowercased query with 5 and true to getArticulos and shows
        // every match in the list. The button stays disabled until the finally block, so only one
        // search runs at a time. An empty query does nothing.
        btnLupa.setOnClickListener {
            val query = searchView.query.toString()
            if (query.isNotEmpty()) {
                btnLupa.isEnabled = false
                binding.progressBar3.visibility = View.VISIBLE
                lifecycleScope.launch {
                    try {
                        val searchResults = dbExterna.getArticulos(
                            almacenId, query.lowercase(Locale.getDefault()), 5, true, requireContext(), idSucursal
                        )

                        // Replaces the whole list. The query text is unchanged, so
                        // onQueryTextChange does not clear it again.
                        adapter.updateData(searchResults)

                        searchView.clearFocus()
                        hideKeyboard()

                    } catch (e: Exception) {
                        e.printStackTrace()
                        btnLupa.isEnabled = true
                    } finally {
                        binding.progressBar3.visibility = View.GONE
                        btnLupa.isEnabled = true
                    }
                }
            }
        }


        // Establecer el OnItemClickListener aquí
        adapter.setOnItemClickListener(object : ArticulosAdapter.OnItemClickListener {
            // List click: checks the limit and duplicates before opening the sheet. The duplicate
            // check compares art_codigo exactly and is case-sensitive. For example, with 24 stored
            // items and none matching, the sheet opens; with 25 stored items, the limit dialog
            // appears.
            override fun onItemClick(articulo: ArticulosData) {
                // Manejar el clic del elemento aquí
                bottomSheetShown = false
                // Read again on every click, so the 25-item count reflects what registerArticulo
                // has already saved.
                val articulos = dbHelper.obtenerArticulosDesdeSQLite()

                if (articulos.size >= 25) {
                    // Mostrar un diálogo indicando que no se pueden agregar más artículos
                    val statusDialog = StatusDialogFragment()
                    statusDialog.setStatusText("NO SE PUEDEN AGREGAR MAS ARTICULOS, LA LISTA YA TIENE 25 ARTICULOS")
                    statusDialog.show(childFragmentManager, "status_dialog")
                    return
                }

                val existingArticulo = articulos.find { it.art_codigo == articulo.art_codigo }

                if (existingArticulo != null) {
                    // Mostrar un mensaje indicando que el artículo ya existe en la lista
                    val statusDialog = StatusDialogFragment()
                    statusDialog.setStatusText("EL ARTICULO YA EXISTE EN LA LISTA")
                    statusDialog.show(childFragmentManager, "status_dialog")
                    return
                }

                showBottomSheet(articulo)
            }
        })

        // Any focus change on the query re-arms the sheet guard.
        searchView.setOnQueryTextFocusChangeListener { _, _ ->
            bottomSheetShown = false
        }


        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Keyboard submit: runs the limit and duplicate checks against the typed text, then
            // looks it up with false. Exactly one match goes through handleScanResult and opens
            // the sheet directly. Zero or several matches go to the list. For example, a code
            // matching one article opens its sheet, while "cable" matching three shows three rows.
            override fun onQueryTextSubmit(qText: String?): Boolean {
                if (!qText.isNullOrEmpty()) {
                    binding.progressBar3.visibility = View.VISIBLE
                    lifecycleScope.launch {
                        try {
                            val query = qText.lowercase(Locale.getDefault())
                            val articulos = dbHelper.obtenerArticulosDesdeSQLite()

                            if (articulos.size >= 25) {
                                val statusDialog = StatusDialogFragment()
                                statusDialog.setStatusText("NO SE PUEDEN AGREGAR MAS ARTICULOS, LA LISTA YA TIENE 25 ARTICULOS")
                                statusDialog.show(childFragmentManager, "status_dialog")
                                return@launch
                            }

                            // Compares the typed text, ignoring case, with both the code and the
                            // alternate code. Text matching only a name is never seen as a
                            // duplicate here.
                            val existingArticulo = articulos.find {
                                it.art_codigo.equals(query, ignoreCase = true) ||
                                        it.art_codigoalterno.equals(query, ignoreCase = true)
                            }

                            if (existingArticulo != null) {
                                val statusDialog = StatusDialogFragment()
                                statusDialog.setStatusText("EL ARTICULO YA EXISTE EN LA LISTA")
                                statusDialog.show(childFragmentManager, "status_dialog")
                                return@launch
                            }

                            val searchResults = dbExterna.getArticulos(
                                almacenId, query, 5, false, requireContext(), idSucursal
                            )

                            if (searchResults.size == 1) {
                                // Passes the typed text, not the matched article. handleScanResult
                                // repeats the checks and the lookup, then uses the first result.
                                handleScanResult(query)
                            } else {
                                adapter.updateData(searchResults)
                                searchView.clearFocus()
                                hideKeyboard()
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            binding.progressBar3.visibility = View.GONE
                        }
                    }
                }
                // Returning true tells SearchView the submit was handled, so its default search
                // action does not run.
                return true
            }

            // Empties the list whenever the lowercased text differs from the last value or is
            // empty. For example, going from "ab" to "abc" clears the rows, and so does each
            // setQuery("", false) in this class.
            override fun onQueryTextChange(newText: String?): Boolean {
                val qText = newText?.lowercase(Locale.getDefault()) ?: ""
                if (qText.isEmpty() || inputCompare != qText) {
                    adapter.updateData(emptyList())
                    bottomSheetShown = false
                    inputCompare = qText
                }
                return true
            }
        })

        return rootView
    }

    /**
     * Lanzador para escanear códigos de barras o códigos QR
     * */
    private val barcodeLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
        if (result.contents != null) {
            // Código escaneado exitosamente
            val searchTerm = result.contents

            // Scanner callback. Null contents means the scan was cancelled, and nothing happens.
            // The launcher is registered in a property initializer, which satisfies the rule that
            // registration happens before the fragment starts.
            val articulos = dbHelper.obtenerArticulosDesdeSQLite()

            if (articulos.size >= 25) {
                // Mostrar un diálogo indicando que no se pueden agregar más artículos
                val statusDialog = StatusDialogFragment()
                statusDialog.setStatusText("NO SE PUEDEN AGREGAR MAS ARTICULOS, LA LISTA YA TIENE 25 ARTICULOS")
                statusDialog.show(childFragmentManager, "status_dialog")
                return@registerForActivityResult
            }

            // Same case-insensitive code or alternate-code duplicate check as a keyboard submit.
            val existingArticulo = articulos.find {
                it.art_codigo.equals(searchTerm, ignoreCase = true) ||
                        it.art_codigoalterno.equals(searchTerm, ignoreCase = true)
            }

            if (existingArticulo != null) {
                val statusDialog = StatusDialogFragment()
                statusDialog.setStatusText("EL ARTICULO YA EXISTE EN LA LISTA")
                statusDialog.show(childFragmentManager, "status_dialog")
                return@registerForActivityResult
            }

            // Goes through handleScanResult, which repeats the checks with an exact code match and
            // then opens the sheet.
            handleScanResult(searchTerm)
        }
    }

    /**
     * Registra la operación elegida (1 sumar, 2 restar, 3 sustituir) y muestra el diálogo de éxito o de fallo
     * */
    private fun aceptarTipoOperacion(
        editTextCantidad: EditText,
        scanResult: ArticulosData?,
        tipoOperacion: Int
    ) {
        // With no network, the sheet is closed and nothing is saved. The entered quantity is lost.
        if (!isNetworkAvailable()) {
            // Cerrar el BottomSheet si está abierto
            bottomSheetDialog?.dismiss()
            bottomSheetShown = false

            // Mostrar FalloDialogFragment
            val falloDialogFragment =
                FalloDialogFragment()
            falloDialogFragment.setStatusText("NO HAY CONEXIÓN")
            falloDialogFragment.show(childFragmentManager, "fallo_dialog")

            return
        }
        // Blank or non-numeric input becomes 0. For example, "12" gives 12, while "" or "abc"
        // gives 0 and falls to the else branch.
        val cantidadIngresada = editTextCantidad.text.toString().toIntOrNull() ?: 0

        // The network is checked a second time. Losing the connection between the two checks also
        // leads to the else branch.
        if (scanResult != null && cantidadIngresada > 0 && isNetworkAvailable()) {

            Log.e("entrando", "esta entrando al life")

            // Bloquear la hoja mientras se procesa la operación
            bottomSheetDialog?.setCanceledOnTouchOutside(false)
            // Locks the sheet: no outside-touch cancel and all four buttons disabled. The lock is
            // undone either by the success path or by desbloquearHoja.
            progressBar.visibility = ProgressBar.VISIBLE

            btnSumar.isEnabled = false
            btnCancelar.isEnabled = false
            bntRestar.isEnabled = false
            btnSustituir.isEnabled = false

            // Full data is requested by art_codigo, while getCla below uses art_id.
            val id = scanResult.art_codigo

            lifecycleScope.launch {

                val verData: ArticulosAllData

                try {
                    // The existence used in the math comes from this fresh fetch, not from the
                    // value shown on the sheet.
                    verData = dbExterna.getArticulosAll(almacenId, id, requireContext())
                    verData.tipoOperacion = tipoOperacion
                    verData.cantidad = cantidadIngresada


                    // Both results are computed before the branch. For example, existence 10 and
                    // quantity 3 give suma 13 and resta 7. No lower bound is applied, so 2 minus 5
                    // stores -3.
                    val suma: Float = verData.exi_existencia + verData.cantidad!!
                    val resta: Float = verData.exi_existencia - verData.cantidad!!

                    // 1 adds, 2 subtracts, and 3 or any other value stores the quantity itself as
                    // the new existence.
                    when (verData.tipoOperacion) {
                        1 -> verData.exi_nuevaexistencia = suma // Sumar
                        2 -> verData.exi_nuevaexistencia = resta // Restar
                        else -> verData.exi_nuevaexistencia = cantidadIngresada.toFloat() // Sustituir
                    }

                } catch (e: Exception) {
                    Log.e("Error22",
                        "Error al obtener datos de la base externa: $e"
                    )
                    // Unlocks the sheet and shows a toast with the exception message. The sheet
                    // stays open so the user can retry or cancel.
                    requireActivity().runOnUiThread {
                        desbloquearHoja(e)
                    }
                    // Cerrar el diálogo de carga si está abierto
                    progressDialog?.takeIf { it.isVisible }?.dismiss()
                    e.printStackTrace()
                    return@launch

                }

                val claData: ClaData
                try {
                    // Started and awaited at once, so this call runs after getArticulosAll and
                    // before registerArticulo. A failure here unlocks the sheet the same way.
                    val deferredClaData = lifecycleScope.async {
                        dbExterna.getCla(scanResult.art_id, requireContext())
                    }
                    claData = deferredClaData.await()
                } catch (e: Exception) {
                    // lifecycleScope runs on the main dispatcher, so the views can be touched
                    // directly here.
                    desbloquearHoja(e)
                    return@launch
                }

                try {
                    val clas1bd = claData.cla1
                    val clas2bd = claData.cla2
                    Log.e("classProd", "clas1bd=$clas1bd cla2bd=$clas2bd")

                    // Procesar los datos necesarios de claData y guardar en la base de datos local
                    dbHelper.registerArticulo(verData, clas1bd, clas2bd)

                    val exitoDialogFragment = ExitoDialogFragment()
                    exitoDialogFragment.setStatusText("PRODUCTO GUARDADO")
                    exitoDialogFragment.show(childFragmentManager, "exito_dialog")

                    hideKeyboard()
                    // Clearing the query also empties the result list through onQueryTextChange,
                    // and focus returns to search for the next article.
                    binding.searchView.setQuery("", false)
                    binding.searchView.requestFocus()

                    // Dismiss does not run the cancel listener, so the guard is reset by hand.
                    bottomSheetDialog?.dismiss()
                    bottomSheetShown = false

                    // Restablecer la UI
                    progressBar.visibility = ProgressBar.GONE

                    // These buttons belong to the sheet just dismissed; they are re-enabled
                    // anyway.
                    btnSumar.isEnabled = true
                    btnCancelar.isEnabled = true
                    bntRestar.isEnabled = true
                    btnSustituir.isEnabled = true

                    bottomSheetDialog?.setCanceledOnTouchOutside(true)

                } catch (e: Exception) {
                }
            }
        } else {
            // Reached when the quantity is 0 or less, the article is null, or the second network
            // check fails.
            val statusDialog = StatusDialogFragment()
            statusDialog.setStatusText("LA CANTIDAD INGRESADA DEBE SER MAYOR QUE 0 Y EL ARTÍCULO DEBE SER VÁLIDO")
            statusDialog.show(childFragmentManager, "status_dialog")
        }
    }


    /**
     * After a failed lookup: unlocks the sheet so the user can try again or cancel, and says that
     * nothing was saved.
     */
    private fun desbloquearHoja(e: Exception) {
        // Reverses each lock step from aceptarTipoOperacion. A null exception message is shown as
        // "null" in the toast.
        progressBar.visibility = ProgressBar.GONE
        btnSumar.isEnabled = true
        btnCancelar.isEnabled = true
        bntRestar.isEnabled = true
        btnSustituir.isEnabled = true
        bottomSheetDialog?.setCanceledOnTouchOutside(true)
        showToast("PRODUCTO NO GUARDADO: ${e.message}")
    }

    override fun onDestroyView() {
        // Resetting the guard lets a sheet open after the view is recreated.
        super.onDestroyView()
        // The sheet belongs to this view's window; it is closed with it.
        bottomSheetDialog?.dismiss()
        bottomSheetShown = false
    }

    /**
     * Lógica de conexión en onResume() y onPause()
     * */
    override fun onResume() {
        // Registration here must be paired with unregisterReceiver in onPause. Unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        super.onResume()
        isFragmentVisible = true

        // Registrar el BroadcastReceiver para detectar cambios en la conectividad de red.
        val intentFilter =
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // After registering, the current state is applied at once through updateUI instead of
        // waiting for a broadcast.
        requireContext().registerReceiver(connectivityReceiver, intentFilter)

        // Actualizar UI
        updateUI(isNetworkAvailable())
    }

    override fun onPause() {
        super.onPause()
        isFragmentVisible = false
        // Desregistrar el BroadcastReceiver para evitar pérdidas de memoria.
        requireContext().unregisterReceiver(connectivityReceiver)
    }

    /**
     * Runs from onResume and from every receiver callback. When connected, an open sheet is closed
     * and any entry in it is discarded.
     */
    private fun updateUI(isConnected: Boolean) {
        /**
         * Si la conexión está disponible y el BottomSheet está abierto, lo cierra y rehabilita los controles.
         * Si no hay conexión, limpia la búsqueda y, si el BottomSheet está abierto y el fragmento visible,
         * lo cierra y muestra el FalloDialogFragment.
         * */
        if (isConnected) {
            if (bottomSheetDialog?.isShowing == true) {
                bottomSheetDialog?.dismiss()
                // The flags and buttons are reset on the sheet that was just dismissed, so a
                // reused field does not stay locked.
                bottomSheetShown = false
                // Rehabilitar botones
                bottomSheetDialog?.setCanceledOnTouchOutside(true)
                progressBar.visibility = ProgressBar.GONE
                btnSumar.isEnabled = true
                btnCancelar.isEnabled = true
                bntRestar.isEnabled = true
                btnSustituir.isEnabled = true
            }

        } else {
            // With no network, the query and the list are cleared even when no sheet is open.
            hideKeyboard()
            binding.searchView.setQuery("", false)
            binding.searchView.requestFocus()
            // No hay conexión
            if (bottomSheetDialog?.isShowing == true) {
                // The sheet is closed only while the fragment is visible, matching the period when
                // the receiver is registered.
                if (isFragmentVisible) {
                    bottomSheetDialog?.dismiss()
                    bottomSheetShown = false
                    val falloDialogFragment =
                        FalloDialogFragment()
                    falloDialogFragment.setStatusText("NO HAY CONEXIÓN")
                    falloDialogFragment.show(childFragmentManager, "fallo_dialog")
                }
            }
        }
    }


    /**
     * Método que pregunta si existe una red
     * */
    private fun isNetworkAvailable(): Boolean {
        // Uses requireContext, so it must only be called while the fragment is attached.
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6.0 (API 23) y posteriores utilizan NetworkCapabilities
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // Only Wi-Fi or cellular transport counts, and working internet access is not checked.
            // A network with only other transports, such as Ethernet, reads as disconnected.
            capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        } else {
            // Versiones anteriores a Android 6.0 utilizan NetworkInfo
            val networkInfo = connectivityManager.activeNetworkInfo
            // Before API 23, the older NetworkInfo connected state is used instead.
            networkInfo != null && networkInfo.isConnected
        }
    }


    /**
     * Uses the window token of the focused view inside this fragment. If nothing in the view has
     * focus, the keyboard stays open.
     */
    internal fun hideKeyboard() {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Obtener la vista actual que tiene el foco.
        val currentFocusView = view?.findFocus()

        // Cerrar el teclado si la vista tiene foco.
        currentFocusView?.let {
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    private fun formatFloat(value: Float): String {
        // Whole values drop the decimals and others use Float's own text. For example, 12.0 gives
        // "12", 12.5 gives "12.5", and -3.0 gives "-3" because -3 % 1 equals 0.
        return if (value % 1 == 0f) {
            String.format("%.0f", value)
        } else {
            String.format("%s", value)
        }
    }


    // Función para mostrar el BottomSheet con los datos escaneados
    internal fun handleScanResult(scanResult: String) {
        // Checks the limit and duplicates again because callers may have checked stale data. Here
        // art_codigo must match exactly, with case, unlike the submit and scan checks.
        val articulos = dbHelper.obtenerArticulosDesdeSQLite()

        if (articulos.size >= 25) {
            // Mostrar un diálogo indicando que no se pueden agregar más artículos
            val statusDialog = StatusDialogFragment()
            statusDialog.setStatusText("NO SE PUEDEN AGREGAR MAS ARTICULOS, LA LISTA YA TIENE 25 ARTICULOS")
            statusDialog.show(childFragmentManager, "status_dialog")
            return
        }

        val existingArticulo = articulos.find { it.art_codigo == scanResult }

        if (existingArticulo != null) {
            // Mostrar un mensaje indicando que el artículo ya existe en la lista
            val statusDialog = StatusDialogFragment()
            statusDialog.setStatusText("EL ARTICULO YA EXISTE EN LA LISTA")
            statusDialog.show(childFragmentManager, "status_dialog")
            return
        }

        // Looks the code up with 5 and false and opens the sheet for the first match. If the sheet
        // guard is already set, showBottomSheet does nothing. Errors are only printed, and the
        // user sees no dialog.
        lifecycleScope.launch {
            try {
                // Buscar el artículo por el código de barras
                val matchingArticulos =
                    dbExterna.getArticulos(
                        almacenId,
                        scanResult,
                        5,
                        false,
                        requireContext(),
                        idSucursal
                    )

                if (matchingArticulos.isNotEmpty()) {
                    // Mostrar BottomSheet con detalles del artículo
                    val matchingArticulo = matchingArticulos.first()
                    showBottomSheet(matchingArticulo)
                } else {
                    val statusDialog = StatusDialogFragment()
                    statusDialog.setStatusText("ARTÍCULO NO ENCONTRADO")
                    statusDialog.show(childFragmentManager, "status_dialog")
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Has an empty body. List clicks are handled by the anonymous listener set in onCreateView.
     */
    override fun onItemClick(articulo: ArticulosData) {}


    private fun showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(requireContext(), message, duration).show()
    }

    private fun showBottomSheet(scanResult: ArticulosData?) {
        // Stops a second sheet while one is marked as shown. Each new search, scan or click resets
        // the flag before calling this.
        if (bottomSheetShown) return

        // Inflated without a parent, so the layout's root layout parameters are not applied.
        val bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet_layout25, null)

        val nombre = bottomSheetView.findViewById<TextView>(R.id.articulo_scan)
        val tvCantidad = bottomSheetView.findViewById<TextView>(R.id.tvCantidad)
        val tvUI = bottomSheetView.findViewById<TextView>(R.id.tvUI)
        val tvUltimoInv = bottomSheetView.findViewById<TextView>(R.id.tvUltimoInv)

        val editTextCantidad = bottomSheetView.findViewById<EditText>(R.id.editTextCantidad)

        val masButton = bottomSheetView.findViewById<ImageView>(R.id.mas)
        val menosButton = bottomSheetView.findViewById<ImageView>(R.id.menos)
        // Overwrites the shared button fields so aceptarTipoOperacion, desbloquearHoja and
        // updateUI act on this sheet.
        btnCancelar = bottomSheetView.findViewById<LinearLayout>(R.id.buttonClose)
        btnSumar = bottomSheetView.findViewById<LinearLayout>(R.id.btnSumar)
        progressBar =  bottomSheetView.findViewById<ProgressBar>(R.id.progressBar33)
        btnSustituir = bottomSheetView.findViewById<LinearLayout>(R.id.btnSustituir)
        bntRestar = bottomSheetView.findViewById<LinearLayout>(R.id.bntRestar)

        // Clears the prefilled "0" on focus, so the user can type a quantity without deleting it
        // first.
        editTextCantidad.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && editTextCantidad.text.toString() == "0") {
                editTextCantidad.text.clear()
            }
        }


        // Parse errors are only logged, and tvUltimoInv then keeps its layout text.
        try {
            val fecha = scanResult?.inv_fechacaptura
            if (!fecha.isNullOrBlank()) {
                val inputDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
                // The stored date must match year-month-day hour:minute:second.millis. Anything
                // else throws and is caught below.
                val fechaHoraDate = inputDateFormat.parse(scanResult?.inv_fechacaptura)

                if (fechaHoraDate != null) {
                    val fechaActual = Date()
                    val diferenciaMillis = fechaActual.time - fechaHoraDate.time
                    // Whole days, rounded down. For example, 45.9 days gives 45. A capture date in
                    // the future gives a negative count and takes the 30-days-or-less branch.
                    val diasDiferencia = TimeUnit.MILLISECONDS.toDays(diferenciaMillis)

                    val outputDateFormat =
                        SimpleDateFormat("dd/MM/yyyy h:mm a", Locale("es", "ES"))
                    // Parses the same text again and prints it as day/month/year with a 12-hour
                    // time in Spanish locale.
                    val fechaHoraFormateada =
                        scanResult?.inv_fechacaptura?.let {
                            outputDateFormat.format(
                                SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss.SSS",
                                    Locale.getDefault()
                                ).parse(it) ?: Date()
                            )
                        } ?: ""

                    tvUltimoInv.text = fechaHoraFormateada

                    // Ajustar el estilo en función de la diferencia de días
                    if (diasDiferencia <= 30) {
                        tvUltimoInv.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.fechaMENOSS30
                            )
                        )
                        tvUI.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.fechaMENOSS30
                            )
                        )
                        tvUltimoInv.setTypeface(null, Typeface.BOLD)
                        tvUI.setTypeface(null, Typeface.BOLD)
                    } else {
                        tvUltimoInv.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.fechaMAS30
                            )
                        )
                        tvUltimoInv.setTypeface(null, Typeface.NORMAL)
                        tvUI.setTypeface(null, Typeface.NORMAL)
                    }
                }
            } else {
                // A null or blank capture date shows empty text.
                tvUltimoInv.text = ""
            }

        } catch (e: Exception) {
            Log.e("error de parseo", e.toString())
        }

        val textoOriginal = scanResult?.art_nombre ?: ""
        // Names over 50 characters are cut. For example, 60 characters become the first 50 plus
        // "...", giving 53, while exactly 50 stay unchanged.
        val maxCaracteres = 50
        val textoModificado = if (textoOriginal.length > maxCaracteres) {
            textoOriginal.substring(
                0,
                maxCaracteres
            ) + "..."
        } else {
            textoOriginal
        }
        nombre.text = textoModificado

        // A null article shows existence "0".
        val ca = scanResult?.exi_existencia ?: 0f
        tvCantidad.text = "EXISTENCIA ACTUAL: ${formatFloat(ca)}"

        // Every sheet starts at 0, so an operation needs the user to change the quantity first.
        val cantidadActual = 0

        editTextCantidad.setText(cantidadActual.toString())

        // Closing also clears the query, which empties the result list.
        btnCancelar.setOnClickListener {
            bottomSheetDialog?.dismiss()
            bottomSheetShown = false
            // Limpia el EditText y coloca el foco en él
            binding.searchView.setQuery("", false)
            binding.searchView.requestFocus()
        }

        // The codes passed here (1, 2, 3) select the branch in aceptarTipoOperacion.
        btnSumar.setOnClickListener {

            aceptarTipoOperacion(editTextCantidad, scanResult, 1)

        }

        bntRestar.setOnClickListener {

            aceptarTipoOperacion(editTextCantidad, scanResult, 2)

        }


        btnSustituir.setOnClickListener {

            aceptarTipoOperacion(editTextCantidad, scanResult, 3)

        }

        // Non-numeric text counts as 0. For example, "abc" becomes "1" and "4" becomes "5".
        masButton.setOnClickListener {
            // Incrementar la cantidad y actualizar el EditText

            var cantidadEditText = editTextCantidad.text.toString().toIntOrNull() ?: 0
            cantidadEditText++
            editTextCantidad.setText("$cantidadEditText")
        }

        // Never goes below 0. Text that is not a number, like "abc", is left unchanged because it
        // reads as 0.
        menosButton.setOnClickListener {
            // Decrementar la cantidad y actualizar el EditText

            var cantidadEditText = editTextCantidad.text.toString().toIntOrNull() ?: 0
            if (cantidadEditText > 0) {
                cantidadEditText--
                editTextCantidad.setText("$cantidadEditText")
            }
        }





        // A new dialog is built each time, replacing the reference to the old one. The peek height
        // is 80% of screen height; for example, 2000 px gives 1600.
        bottomSheetDialog = BottomSheetDialog(requireContext()).apply {
            setContentView(bottomSheetView)

            behavior.peekHeight = (resources.displayMetrics.heightPixels * .8).toInt()

            // Covers back press and outside touch. Explicit dismiss() calls elsewhere reset the
            // flag themselves.
            setOnCancelListener {
                bottomSheetShown = false
            }
        }

        bottomSheetDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }

        // Set only after show, so a failure earlier in this method leaves the guard open.
        bottomSheetShown = true
    }

}
