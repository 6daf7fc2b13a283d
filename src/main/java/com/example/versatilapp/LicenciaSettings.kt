/*
 * Lets the user enter a client number and password, fetch that client's licences from an external
 * database into a spinner, and pick one whose pipe-separated connection string fills the server,
 * port, user, password, database and engine fields. From there it loads that branch's terminals
 * and saves the connection locally and remotely. Control runs from onCreate to showLicencias, then
 * to the licence spinner, the connect button, loadTerminales and finally the save button. Mutable
 * activity fields carry each selection to the next step. Remote calls run in lifecycleScope
 * coroutines, with a tagged progress dialog shown around them.
 */
package com.example.versatilapp

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.example.versatilapp.data.LicenciaData
import com.example.versatilapp.data.TerminalData
import com.example.versatilapp.databinding.ActivityLicenciaSettingsBinding
import com.example.versatilapp.db.DataBaseHelper
import com.example.versatilapp.db.dbExterna
import com.example.versatilapp.fragment.ExitoDialogFragment
import com.example.versatilapp.fragment.FalloDialogFragment
import com.example.versatilapp.fragment.ProgressDialogFragment
import com.example.versatilapp.fragment.StatusDialogFragment
import kotlinx.coroutines.launch

/**
 * Listeners and buttons share plain mutable state. A spinner listener writes a field and a later
 * button click reads it, which is why these are class fields rather than locals.
 */
class LicenciaSettings : AppCompatActivity() {
    lateinit var binding: ActivityLicenciaSettingsBinding
    lateinit var dbHelper: DataBaseHelper
    lateinit var dbExterna: dbExterna

    /**
     * Filled with the chosen terminal's id, letter, notes and number by the terminal spinner
     * listener.
     */
    var suctid: Int = 0
    var suctnumero: Int = 0
    /**
     * Connection parts taken from the selected licence's connection string. They all start empty,
     * so the save button rejects saving until a licence has been picked.
     */
    var server: String = "";
    var port: String = "";
    var user: String = "";
    var password: String = "";
    var database: String = "";
    /**
     * Becomes "mysql" when the cloud field is "1" and "sqlserver" when it is "0". Any other cloud
     * value leaves the previous choice in place.
     */
    var selectedMotor: String = ""

    private val TIMEOUT_MILLIS = 15000
    private val timeoutHandler = Handler()
    /**
     * Branch id from the eighth connection-string field, passed to loadTerminales by the connect
     * button.
     */
    var idSucu: String = ""
    private var nombreSucu: String = ""
    private var datosConexion: String = ""
    var suctletra: String = ""
    var suctobservaciones: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLicenciaSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Stays hidden until showLicencias has filled the licence spinner.
        binding.btnConnect.visibility = View.GONE

        dbHelper = DataBaseHelper(this)
        dbExterna = dbExterna(this)

        val storedClienteData = dbHelper.getStoredClienteData()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""

        // With saved client credentials the fields are prefilled and licences load at once.
        // Offline, the inputs and the test button are disabled and both containers hidden, and
        // nothing in this activity turns them back on.
        if (storedClienteData != null) {
            val numCli = storedClienteData.numCliente
            val paCli = storedClienteData.passCliente
            binding.etNumCliente.text = Editable.Factory.getInstance().newEditable(numCli.toString())
            binding.etPass.text = Editable.Factory.getInstance().newEditable(paCli)

            binding.etPass.setText(storedClienteData.passCliente)
            val falloDialog = FalloDialogFragment()
            if (!isNetworkAvailable()) {
                falloDialog.setStatusText("NO HAY CONEXIÓN")
                falloDialog.show(supportFragmentManager, "fallo_dialog")

                binding.etPass.isEnabled = false
                binding.etNumCliente.isEnabled = false
                binding.btnTest.isEnabled = false
                binding.contenedorLicencia.visibility = View.GONE
                binding.contenedorTerminal.visibility = View.GONE
            } else {
                showLicencias()
            }
        }

        binding.btnTest.setOnClickListener {
            // Disabled while a request runs. The empty-field path and showLicencias both re-enable
            // it.
            binding.btnTest.isEnabled = false
            val numeroCliente = binding.etNumCliente.text.toString();
            val passCliente = binding.etPass.text.toString();

            if (numeroCliente.length <= 0 || passCliente.length <= 0) {
                val statusDialog = StatusDialogFragment()
                statusDialog.setStatusText("Falta información en uno o más campos")
                statusDialog.show(supportFragmentManager, "status_dialog")

                binding.btnTest.isEnabled = true
            } else {
                val isNetworkAvailable = isNetworkAvailable()

                // Offline, a connection check through dbExterna runs instead of the licence query,
                // with the progress dialog shown until it returns.
                if (!isNetworkAvailable) {
                    showProgressDialog()
                    lifecycleScope.launch {
                        dbExterna.checkLicenciaConnection(this@LicenciaSettings)
                        hideProgressDialog()
                    }
                } else {
                    showLicencias()
                }
            }
        }

        binding.spLicencias.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The cast assumes the adapter holds LicenciaData, as showLicencias sets it.
                val selectedLicencia = parent?.getItemAtPosition(position) as LicenciaData
                datosConexion = selectedLicencia.aic_conexionstring ?: ""

                if (view is TextView) {
                    try {
                        view.setTextColor(ContextCompat.getColor(this@LicenciaSettings, R.color.primaryColor))
                    } catch (e: Resources.NotFoundException) {
                        e.printStackTrace()
                    }
                }
                if (datosConexion.isNotEmpty()) {
                    // Formato: server|port|engine|user|password|database|cloud|idsucursal
                    val parts = datosConexion.split("|")
                    server = parts[0];
                    port = parts[1];
                    val engine = parts[2];
                    user = parts[3];
                    password = parts[4];
                    database = parts[5];
                    val cloud = parts[6];
                    idSucu = parts[7]

                    if (cloud == "1") {
                        selectedMotor = "mysql"
                    } else if (cloud == "0") {
                        selectedMotor = "sqlserver"
                    }
                } else {
                    val statusDialog = StatusDialogFragment()
                    statusDialog.setStatusText("Error: datosConexion es nulo o vacío")
                    statusDialog.show(supportFragmentManager, "status_dialog")
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.btnGuardar.setOnClickListener {
            var nombreSuc = ""

            // All six values must be non-empty. Re-enabling here keeps the button usable after a
            // rejected attempt.
            if (server.length <= 0 || port.length <= 0 || user.length <= 0 || password.length <= 0 || database.length <= 0 || selectedMotor.length <= 0) {
                binding.btnGuardar.isEnabled = true
                val statusDialog = StatusDialogFragment()
                statusDialog.setStatusText("Falta información en uno o más campos")
                statusDialog.show(supportFragmentManager, "status_dialog")
            } else {
                // The connection is written to the local database before the remote save starts,
                // so a failing remote call does not undo the local write.
                dbHelper.registerDB(server, port, user, password, database, selectedMotor)
                showProgressDialog()
                lifecycleScope.launch {
                    dbExterna.saveLicenciaConnection(this@LicenciaSettings, nombreSuc)

                }
            }
        }

        binding.btnConnect.setOnClickListener {
            // Disabled until loadTerminales finishes; its finally block turns it back on.
            binding.btnConnect.isEnabled = false
            loadTerminales(selectedMotor, server, port, user, password, database, idSucu)
        }

        binding.spTerminal.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedTerminal = parent?.getItemAtPosition(position) as TerminalData
                suctid = selectedTerminal.suct_id
                suctletra = selectedTerminal.suct_letra
                suctobservaciones = selectedTerminal.suct_observaciones
                suctnumero = selectedTerminal.suct_numero

                if (view is TextView) {
                    try {
                        view.setTextColor(ContextCompat.getColor(this@LicenciaSettings, R.color.primaryColor))
                    } catch (e: Resources.NotFoundException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun loadTerminales(
        motor: String,
        server: String,
        port: String,
        user: String,
        password: String,
        database: String,
        sucursalId: String
    ) {
        // A branch id of "0" skips the query and every dialog.
        if (sucursalId == "0") {
            return
        }

        lifecycleScope.launch {
            try {
                showProgressDialog()
                // Uses the values passed in, which were read from the fields at the moment of the
                // tap.
                val terminales = dbExterna.getTerminal(sucursalId, motor, server, port, user, password, database, this@LicenciaSettings)

                val adapter = object : ArrayAdapter<TerminalData>(this@LicenciaSettings, android.R.layout.simple_spinner_item, terminales) {}
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.spTerminal.adapter = adapter

            } catch (e: Exception) {
                // On failure only the button is re-enabled; the finally block still decides which
                // dialog to show.
                binding.btnConnect.isEnabled = true
            } finally {
                hideProgressDialog()

                val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
                val timeOut = sharedPreferences.getBoolean("timeOut", false)

                val exitoDialog = ExitoDialogFragment()
                val falloDialog = FalloDialogFragment()

                // The dialog, the terminal container and the save button depend only on the stored
                // "timeOut" flag (default false), not on whether getTerminal threw. If the flag
                // was never written, the failure dialog appears even after a successful load.
                if (timeOut) {
                    exitoDialog.setStatusText("ÉXITO DE CONEXIÓN")
                    exitoDialog.show(supportFragmentManager, "exito_dialog")
                    binding.contenedorTerminal.visibility = View.VISIBLE
                    binding.btnGuardar.visibility = View.VISIBLE
                } else {
                    falloDialog.setStatusText("NO HAY CONEXIÓN A ESA LICENCIA")
                    falloDialog.show(supportFragmentManager, "fallo_dialog")
                }
                binding.btnConnect.isEnabled = true
            }
        }
    }

    /**
     * On API 23 and up, it returns true only when the active network has a Wi-Fi or cellular
     * transport. A missing network or null capabilities, or an Ethernet-only connection, counts as
     * offline. Older versions use the deprecated connected state instead.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        } else {
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isConnected
        }
    }

    private fun showProgressDialog() {
        // Each call adds a new fragment under the shared tag that hideProgressDialog looks up.
        val progressDialog = ProgressDialogFragment()
        progressDialog.show(supportFragmentManager, "progress_dialog")
    }

    fun hideProgressDialog() {
        // The as? cast yields null when no dialog carries the tag, so the dismiss becomes a no-op.
        val progressDialog = supportFragmentManager.findFragmentByTag("progress_dialog") as? ProgressDialogFragment
        progressDialog?.dismiss()
    }

    fun showLicencias() {
        try {
            // Position 0 is a placeholder whose text mirrors the connection-string layout, and the
            // spinner opens with it selected.
            val sucursales = mutableListOf(LicenciaData(0, "SELECCIONA UNA LICENCIA", "server|port|engine|user|password|database|cloud|idsucursal"))
            var numCliente = binding.etNumCliente.text.toString()
            var passCliente = binding.etPass.text.toString()
            var numClienteInt = 0

            try {
                // A non-numeric client number leaves 0, which is still sent to getLicencias.
                numClienteInt = numCliente.toInt()
            } catch (e: NumberFormatException) {}
            showProgressDialog()

            lifecycleScope.launch {
                try {
                    val sucursalesPaquete = dbExterna.getLicencias(numClienteInt, passCliente)

                    // An empty result leaves the licence container and the connect button as they
                    // were.
                    if (sucursalesPaquete.isEmpty()) {
                        val statusDialog = StatusDialogFragment()
                        statusDialog.setStatusText("No hay licencias.")
                        statusDialog.show(supportFragmentManager, "status_dialog")

                        binding.btnTest.isEnabled = true
                    } else {
                        // Appending after the placeholder keeps real licences at positions 1 and
                        // up.
                        sucursales.addAll(sucursalesPaquete)

                        val adapter = object : ArrayAdapter<LicenciaData>(this@LicenciaSettings, android.R.layout.simple_spinner_item, sucursales) {}
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.contenedorLicencia.visibility = View.VISIBLE
                        binding.spLicencias.adapter = adapter
                        binding.btnConnect.visibility = View.VISIBLE

                        binding.btnTest.isEnabled = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("errorLicencia", "Error obteniendo licencias: ${e.message}")

                    binding.btnTest.isEnabled = true
                } finally {
                    // Runs on every outcome, so the progress dialog closes and the test button
                    // returns even when the query throws.
                    hideProgressDialog()
                    binding.btnTest.isEnabled = true
                }
            }

        } catch (e: Exception) {
            // Catches only failures before the coroutine starts; errors inside it are handled by
            // the inner catch.
            e.printStackTrace()

            binding.btnTest.isEnabled = true
        }
    }
}
