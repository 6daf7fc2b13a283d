/*
 * Shows the articles stored in the local SQLite database and lets the user change each one's
 * counted stock. It keeps two totals, one for stock that rose and one for stock that fell, both
 * valued at unit cost. onCreateView reads session data from the "MyPrefs" preferences, loads the
 * articles, computes the totals with totales and wires the buttons. Tapping a row opens a bottom
 * sheet where a quantity is added, subtracted or substituted. The change is written to the
 * database, and a new instance of this fragment replaces the current one, so the list and totals
 * are rebuilt from the stored data. onProductDeleted reloads after a deletion, and ENVIAR checks
 * connectivity, opens the reason dialog and stores the current totals in preferences.
 */
package com.example.versatilapp

import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.versatilapp.adapter.ArticulosAllAdapter
import com.example.versatilapp.data.ArticulosAllData
import com.example.versatilapp.databinding.FragmentCarritoBinding
import com.example.versatilapp.db.DataBaseHelper
import com.example.versatilapp.db.dbExterna
import com.example.versatilapp.fragment.CustomDialogFragmentEliminar
import com.example.versatilapp.fragment.FalloDialogFragment
import com.example.versatilapp.fragment.MotivoDialogFragment
import com.example.versatilapp.fragment.OnProductDeletedListener
import com.example.versatilapp.fragment.ProgressDialogFragment
import com.example.versatilapp.fragment.StatusDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class Carrito : Fragment(), ArticulosAllAdapter.OnItemClickListener,OnProductDeletedListener {

    /**
     * Assigned in onCreateView; being lateinit, any access before the view is created throws.
     */
    private lateinit var binding: FragmentCarritoBinding
    /**
     * The adapter, helper and external database object are created in onCreateView, so
     * onProductDeleted and the sheet's buttons depend on the view already existing.
     */
    private lateinit var articuloAdapter: ArticulosAllAdapter
    private lateinit var dbHelper: DataBaseHelper
    private lateinit var dbExterna: dbExterna
    /**
     * Copied from "MyPrefs" in onCreateView; the defaults -1 and "" apply only until then.
     */
    private var userId = -1
    private var nombre = ""
    private var almacenId = -1
    private var almacen = ""
    /**
     * Valuations in currency, recomputed from scratch by totales and saved as Float by the ENVIAR
     * button.
     */
    private var totalAjusteNegativo = 0.0
    private var totalAjustePositivo = 0.0
    private var idSucu = ""
    private var bandera = 0
    private var nombreSucursal = ""
    private val motivoDialog = MotivoDialogFragment()
    private var instruccion = ""
    /**
     * Holds the most recently built sheet so its cancel and operation buttons and onDestroyView
     * can dismiss it; each call to showBottomSheet replaces the reference.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflar el layout con View Binding
        binding = FragmentCarritoBinding.inflate(inflater, container, false)
        val rootView = binding.root

        // Inicializar clases de acceso a datos
        dbHelper = DataBaseHelper(requireContext())
        dbExterna = dbExterna(requireContext())

        // Recuperar datos de SharedPreferences
        val sharedPreferences = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        userId = sharedPreferences.getInt("userId", -1)
        // getString returns null for an absent key, so these !! make view creation throw unless
        // nombre, almacen and idSucu were stored earlier.
        nombre = sharedPreferences.getString("nombre", null)!!
        almacenId = sharedPreferences.getInt("almacenId", -1)
        almacen = sharedPreferences.getString("almacen", null)!!
        idSucu = sharedPreferences.getString("idSucu", null)!!
        // Configurar RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())


        // Obtener lista de artículos desde la base de datos
        val articulos = dbHelper.obtenerArticulosDesdeSQLite()


        // Must run before ENVIAR can be used, because the totals it computes are the values
        // saved there. It runs again each time the view is recreated, e.g. on returning from the
        // back stack.
        totales(articulos)
        Log.d("instruccion", instruccion)

        // Configurar adaptador
        articuloAdapter = ArticulosAllAdapter(articulos)
        articuloAdapter.setOnItemClickListener(this)
        binding.recyclerView.adapter = articuloAdapter


        // Switches the rows between normal mode and checkbox selection mode used by the VER button
        // below.
        binding.btnSeleccionar.setOnClickListener {
            articuloAdapter.toggleCheckBoxVisibility()
        }


        // Starts deleting the checked rows: the dialog receives their codes and lists their names,
        // for example names "A" and "B" give the message "A, B?".
        binding.btnVer.setOnClickListener {
            val selectedItems = articuloAdapter.getSelectedItems()
            if (selectedItems.isNotEmpty()) {
                val selectedIds = selectedItems.map { it.art_codigo } // Obtener IDs de los artículos seleccionados
                val art_nombre = selectedItems.map { it.art_nombre }
                val title = "¿DESEAS ELIMINAR?"
                val message = "${art_nombre.joinToString(", ")}?"

                // Mostrar un diálogo personalizado con las opciones
                val dialog = CustomDialogFragmentEliminar.newInstance(ArrayList(selectedIds), title, message)
                dialog.show(childFragmentManager, "custom_dialog")
            } else {
                // With nothing checked, only a notice is shown and no dialog for deletion opens.
                val statusDialog = StatusDialogFragment()
                statusDialog.setStatusText("NINGÚN ELEMENTO SELECCIONADO")
                statusDialog.show(childFragmentManager, "status_dialog")
            }
        }




// Manejo del botón "ENVIAR"
        binding.btnEnviar.setOnClickListener {
            // Without connectivity, only the failure dialog appears and the totals are not saved.
            if (!isNetworkAvailable()) {
                // Mostrar diálogo si no hay conexión a Internet
                val falloDialog = FalloDialogFragment()
                falloDialog.setStatusText("NO HAY CONEXIÓN")
                falloDialog.show(childFragmentManager, "fallo_dialog")
            } else {
                // Lógica cuando hay conexión disponible
                motivoDialog.show(childFragmentManager, "motivo_dialog")

                // Guardar los totales de ajuste
                val sharedPreferences = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                // apply updates the in-memory preferences at once and writes to disk in the
                // background; Float storage drops precision beyond about seven significant digits.
                val editor = sharedPreferences.edit()
                editor.putFloat("totalAjusteNegativo", totalAjusteNegativo.toFloat())
                editor.putFloat("totalAjustePositivo", totalAjustePositivo.toFloat())
                editor.apply()
            }
        }

        // A tap on a row opens the quantity sheet for that article.
        articuloAdapter.setOnItemClickListener(object : ArticulosAllAdapter.OnItemClickListener {
            override fun onItemClick(articuloAll: ArticulosAllData) {
                // Llama al método para mostrar el BottomSheet
                showBottomSheet(articuloAll)
            }
        })



        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The sheet belongs to this view's window; it is closed with it.
        bottomSheetDialog?.dismiss()
    }

    /**
     * Shown under the tag "progress_dialog", which hideProgressDialog uses to find it again.
     */
    private fun showProgressDialog() {
        val progressDialog = ProgressDialogFragment()
        progressDialog.show(childFragmentManager, "progress_dialog")
    }

    private fun hideProgressDialog() {
        // Does nothing when no dialog with that tag is present.
        val progressDialog = childFragmentManager.findFragmentByTag("progress_dialog") as? ProgressDialogFragment
        progressDialog?.dismiss()
    }




    /**
     * Reloads the list and computes the totals again without the deleted articles.
     */
    override fun onProductDeleted() {
        val nuevosArticulos = dbHelper.obtenerArticulosDesdeSQLite()
        totales(nuevosArticulos)
        articuloAdapter.actualizarArticulos(nuevosArticulos)
        // Redraws every row, because the reloaded list may have lost any number of rows.
        articuloAdapter.notifyDataSetChanged()
    }

    // verifica si hay conexión a Internet
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 a network counts only if it offers Wi-Fi or cellular transport, so one that
        // offers only other transports, such as Ethernet, counts as unavailable. Either branch
        // checks the link, not whether the internet is actually reachable.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isConnected
        }
    }





    /**
     * Sets each article's new stock from its tipoOperacion and saves it. Type 1 adds cantidad;
     * type 2 always lowers stock by the size of cantidad, for example existencia 10 with cantidad
     * 3 or -3 both give 7; type 3 replaces stock with cantidad. Any other type keeps the previous
     * new stock but still saves it. A null cantidad throws at the !!.
     */
    private fun actualizarExistencias(articulos: List<ArticulosAllData>) {
        for (articulo in articulos) {
            // Ajustar existencia según tipo de operación
            when (articulo.tipoOperacion) {
                1 -> articulo.exi_nuevaexistencia = articulo.exi_existencia + articulo.cantidad!!
                2 -> {
                    if (articulo.cantidad!! < 0) {
                        articulo.exi_nuevaexistencia = articulo.exi_existencia + articulo.cantidad!!
                    } else {
                        articulo.exi_nuevaexistencia = articulo.exi_existencia - articulo.cantidad!!
                    }
                }
                3 -> articulo.exi_nuevaexistencia = articulo.cantidad!!.toFloat()
            }


            dbHelper.updateExistencia(articulo.art_codigo, articulo.exi_nuevaexistencia, articulo.cantidad)

        }


    }

    /**
     * Sets each article's ajuste to the absolute stock change, for example 10 → 7 gives 3. It
     * starts both totals again from 0 and adds ajuste × unit cost, rounded to 2 decimals, to the
     * positive total when stock rises and to the negative total otherwise. For example, 2 × 1.234
     * adds 2.47.
     */
    private fun totales(articulos: List<ArticulosAllData>) {
        totalAjustePositivo = 0.0
        totalAjusteNegativo = 0.0
        for (articulo in articulos) {
            val existencia = articulo.exi_existencia
            val nuevaExis= articulo.exi_nuevaexistencia

// The sign is dropped here; the comparison below decides which total the amount joins.
val ajus=abs(nuevaExis-existencia)
            articulo.ajuste=ajus
            // final - inicio = ajuste

            if (nuevaExis.toDouble() > existencia.toDouble()) {
                // Each line is rounded before it is summed, so the total is the sum of the rounded
                // lines.
                totalAjustePositivo += round((ajus * articulo.spre_costounidadm1.toFloat()), 2)
                Log.e("datosTota","Existencia "+ existencia+ " , nuevaExis "+ nuevaExis+ " totalAjustePosi "+totalAjustePositivo +" canti "+articulo.cantidad+" costo "+
                        articulo.spre_costounidadm1)

            } else {
                totalAjusteNegativo += round((ajus * articulo.spre_costounidadm1.toFloat()), 2)
                Log.e("datosTota","Existencia "+existencia+ " , nuevaExis "+ nuevaExis+ " totalAjusteNega "+totalAjusteNegativo +" canti "+articulo.cantidad+" costo "+
                        articulo.spre_costounidadm1)

            }
        }
    }

    /**
     * The multiplier is 10 raised to decimals, for example 100 for 2 or 1 for 0. The Float is
     * widened to Double by the multiplication. Math.rint rounds exact halves to the even
     * neighbour, so 0.125 gives 12.5, then 12, then 0.12.
     */
    private fun round(value: Float, decimals: Int): Double {
        var multiplier = 1.0
        repeat(decimals) { multiplier *= 10 }
        return Math.rint(value * multiplier) / multiplier
    }

    /**
     * Builds a fresh sheet for one article on every call, so colours and styles from an earlier
     * article never carry over. Its three operation buttons all go through aceptarTipoOperacion.
     */
    private fun showBottomSheet(scanResult: ArticulosAllData?) {
        val bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet_layout25, null)

        val nombre: TextView = bottomSheetView.findViewById(R.id.articulo_scan)
        val tvCantidad: TextView = bottomSheetView.findViewById(R.id.tvCantidad)
        val tvUI: TextView = bottomSheetView.findViewById(R.id.tvUI)
        val tvUltimoInv: TextView = bottomSheetView.findViewById(R.id.tvUltimoInv)
        val editTextCantidad: EditText = bottomSheetView.findViewById(R.id.editTextCantidad)
        val masButton: ImageView = bottomSheetView.findViewById(R.id.mas)
        val menosButton: ImageView = bottomSheetView.findViewById(R.id.menos)
        val btnCancelar: LinearLayout = bottomSheetView.findViewById(R.id.buttonClose)
        val btnSumar: LinearLayout = bottomSheetView.findViewById(R.id.btnSumar)
        val btnSustituir: LinearLayout = bottomSheetView.findViewById(R.id.btnSustituir)
        val bntRestar: LinearLayout = bottomSheetView.findViewById(R.id.bntRestar)

        try {
            // The capture date must match "yyyy-MM-dd HH:mm:ss.SSS"; any text that does not parse
            // throws ParseException, which the catch below logs, leaving the date label as the
            // layout defines it.
            if (!scanResult?.inv_fechacaptura.isNullOrBlank()) {
                // Definir el formato esperado
                val formatoEntrada = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
                val fechaHoraDate = formatoEntrada.parse(scanResult?.inv_fechacaptura)

                if (fechaHoraDate != null) {
                    // Calcula la diferencia en días entre la fecha actual y la fecha indicada
                    val fechaActual = Date()
                    val diferenciaMillis = fechaActual.time - fechaHoraDate.time
                    // toDays truncates, so 30 days and 23 hours counts as 30. A capture date in
                    // the future gives a negative value and is styled as recent.
                    val diasDiferencia = TimeUnit.MILLISECONDS.toDays(diferenciaMillis)

                    // Formato deseado
                    val formatoSalida = SimpleDateFormat("dd/MM/yyyy h:mm a", Locale("es", "ES"))

                    // Convertir la fecha a formato legible
                    val fechaHoraFormateada = scanResult?.inv_fechacaptura?.let {
                        // The string is parsed a second time only to format it; Date() is the
                        // fallback only if parse returns null.
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
                            .parse(it) ?: Date()
                    }?.let { formatoSalida.format(it) } ?: ""

                    tvUltimoInv.text = fechaHoraFormateada
                    // Cambia el color del texto según los días de diferencia
                    if (diasDiferencia <= 30) {
                        tvUltimoInv.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.fechaMENOSS30)
                        )
                        tvUI.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.fechaMENOSS30)
                        )
                        tvUltimoInv.setTypeface(null, Typeface.BOLD)
                        tvUI.setTypeface(null, Typeface.BOLD)
                    }
                    else {
                        tvUltimoInv.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.fechaMAS30)
                        )
                        tvUltimoInv.setTypeface(null, Typeface.NORMAL)
                        tvUI.setTypeface(null, Typeface.NORMAL)
                    }
                }
            }
            else {
                tvUltimoInv.text = ""  // Si la fecha es vacía
            }
        } catch (e: Exception) {
            Log.e("error de parseo", e.toString())
        }
        // Clearing the initial "0" on focus lets typed digits replace it rather than follow it.
        editTextCantidad.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Si el EditText recibe foco y su valor es 0, limpiarlo
                if (editTextCantidad.text.toString() == "0") {
                    editTextCantidad.text.clear()
                }
            }
        }
        val texto= scanResult?.art_nombre?: ""
        // Names longer than 50 characters are cut to their first 50 plus "...", so a 60-character
        // name shows 53 characters.
        val textoModificado = if (texto.length > 50) {
            texto.substring(0, 50) + "..."
        } else texto

        nombre.text=textoModificado

        // The figure shown is the new stock, not the original, and 0 when there is no article.
        val ca:Float = scanResult?.exi_nuevaexistencia?: 0f
        tvCantidad.text = "EXISTENCIA: ${formatFloat(ca)}"

        // Inicializar el EditText en 0
        val cantidadActual = 0
        // The field starts at 0, so confirming without a change is rejected by the check in
        // aceptarTipoOperacion, which requires more than 0.
        editTextCantidad.setText(cantidadActual.toString())

        btnCancelar.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }

        // Botón para incrementar la cantidad
        masButton.setOnClickListener {
            // Text that is not a whole number counts as 0, so pressing plus then shows 1.
            val cantidadEditText = editTextCantidad.text.toString().toIntOrNull() ?: 0
            editTextCantidad.setText((cantidadEditText + 1).toString())
        }

        // Botón para decrementar la cantidad
        menosButton.setOnClickListener {
            val cantidadEditText = editTextCantidad.text.toString().toIntOrNull() ?: 0
            // The minus button stops at 0; it never makes the field negative.
            if (cantidadEditText > 0) {
                editTextCantidad.setText((cantidadEditText - 1).toString())
            }
        }
        // Operation codes: 1 adds, 2 subtracts and 3 substitutes; this fragment is passed in as
        // carrito.
        btnSumar.setOnClickListener {
            aceptarTipoOperacion(editTextCantidad, scanResult, this@Carrito, 1)
        }

        bntRestar.setOnClickListener {
            aceptarTipoOperacion(editTextCantidad, scanResult, this@Carrito, 2)
        }

        btnSustituir.setOnClickListener {
            aceptarTipoOperacion(editTextCantidad, scanResult, this@Carrito, 3)
        }

        // Crear y mostrar el BottomSheetDialog
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog?.apply {
            setContentView(bottomSheetView)
            // The sheet opens at 80% of the screen height, for example 1600 px on a screen 2000 px
            // tall.
            behavior.peekHeight = (resources.displayMetrics.heightPixels * 0.8).toInt()
            if (!isShowing) {
                show()
            }
        }
    }


    /**
     * Applies an entered quantity to one article and saves it. The quantity must be above 0 and
     * the article not null; otherwise only a notice appears. With new stock 10, cantidad 2 and
     * input 3: adding gives stock 13 and cantidadNew 5, subtracting gives stock 7 and still
     * cantidadNew 5, and substituting gives stock 3 and cantidadNew 0. cantidad must be non-null
     * for types 1 and 2, or the !! throws.
     */
    private fun aceptarTipoOperacion(
        editTextCantidad: EditText,
        scanResult: ArticulosAllData?,
        carrito: Carrito,
        tipoOperacion: Int
    ) {
        // Leer cantidad ingresada
        val cantidadIngresada = editTextCantidad.text.toString().toIntOrNull() ?: 0

        // Validar producto y cantidad
        if (scanResult != null && cantidadIngresada > 0) {
           val cantidadAnt= scanResult.cantidad
            val existenciaAnt=scanResult.exi_existencia
            val nuevaExiAnt=scanResult.exi_nuevaexistencia
            var cantidadNew=0
            // Calcular nueva existencia y cantidad según el tipo de operación
            when (tipoOperacion) {
                1 -> { // Sumar
                    scanResult.exi_nuevaexistencia = scanResult.exi_nuevaexistencia + cantidadIngresada
                    cantidadNew=  cantidadIngresada +scanResult.cantidad!!
                }
                2 -> { // Restar
                    scanResult.exi_nuevaexistencia = scanResult.exi_nuevaexistencia - cantidadIngresada
                    cantidadNew=  scanResult.cantidad!! +cantidadIngresada
                }
                3 -> { // Sustituir
                    scanResult.exi_nuevaexistencia = cantidadIngresada.toFloat()
                }
            }
            // Guardar los cambios en la base de datos
            carrito.dbHelper.updateExistencia(
                scanResult.art_codigo,
                scanResult.exi_nuevaexistencia,
                cantidadNew
            )

            // Records the operation type for the article in the database, separately from the
            // stock update above.
            carrito.dbHelper.updateProduct(scanResult.art_codigo,tipoOperacion)

            // Refrescar el fragmento
            val nuevoFragmento = Carrito()
            val fragmentManager = carrito.requireActivity().supportFragmentManager
            fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, nuevoFragmento) // Asegúrate de usar el ID correcto del contenedor en tu layout
                .addToBackStack(null) // Opcional: permite volver al fragmento anterior
                .commit()

            // Opcional: Cerrar el BottomSheet
            carrito.bottomSheetDialog?.dismiss()
            // These run after the database write, so the object keeps the last entered quantity
            // while the database holds the cantidadNew computed above.
            scanResult.cantidad = cantidadIngresada
            scanResult.tipoOperacion= tipoOperacion
        }
        else {
            val statusDialog = StatusDialogFragment()
            statusDialog.setStatusText("LA CANTIDAD INGRESADA DEBE SER MAYOR QUE 0 Y EL ARTÍCULO DEBE SER VÁLIDO")

            statusDialog.show(carrito.childFragmentManager, "status_dialog")
        }

    }

    private fun formatFloat(value: Float): String {
        // A whole value prints without decimals, for example 5.0 gives "5"; any other value uses
        // Float.toString, for example 2.5 gives "2.5", always with a dot.
        return if (value % 1.0f == 0f) {
            String.format("%.0f", value)  // Mostrar como entero si no tiene decimales
        } else {
            String.format("%s", value)  // Mostrar con decimales si los tiene
        }
    }

    private fun openFragment(fragment: Fragment) {
        // Replaces the container content without adding to the back stack, so Back does not return
        // to this fragment.
        val fragmentTransaction = requireFragmentManager().beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, fragment) // Usa el contenedor correcto en tu XML
        fragmentTransaction.commit() // Ejecuta el cambio
    }

    // Muestra un Toast con el mensaje proporcionado y una duración opcional
    private fun showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(requireContext(), message, duration).show()
    }



    override fun onItemClick(articulo: ArticulosAllData) {
        // Only logs the article's id; this handler opens no sheet.
        Log.d("ArticulosAllAdapter", "onItemClick: ID del artículo seleccionado: ${articulo.art_id}")
    }


}
