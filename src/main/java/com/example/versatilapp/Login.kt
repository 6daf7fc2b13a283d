/*
 * Runs the login screen. On creation it shows the stored terminal and version data, then checks
 * for a network connection. If a client and branch are configured, it loads the license expiry and
 * app version from the external database in a coroutine. When the versions match, it fills the
 * user dropdown, and picking an entry sets id_2, nombre and pass. The login button checks the
 * license again and validates the typed password against id_2. On success it writes userId and
 * nombre to "MyPrefs" and opens AlmacenList, so a user has to be picked from the dropdown before
 * login can succeed.
 */
package com.example.versatilapp

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.versatilapp.databinding.ActivityLoginBinding
import com.example.versatilapp.db.DataBaseHelper
import com.example.versatilapp.db.dbExterna
import com.example.versatilapp.fragment.FalloDialogFragment
import com.example.versatilapp.fragment.ProgressDialogFragment
import com.example.versatilapp.fragment.StatusDialogFragment
import com.example.versatilapp.fragment.VersionDialogFragment
import com.example.versatilapp.list.AlmacenList
import java.sql.SQLException
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Login : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding
    lateinit var dbHelper: DataBaseHelper
    lateinit var dbExterna: dbExterna
    var exitoCreacion: Boolean=false
    private var nu: Int = 0
    /**
     * Id of the person last picked from the dropdown, or -1 until a pick. Login passes it to
     * validarUsuario and saves it as userId, so typed text alone never changes it.
     */
    var id_2: Int = -1
    var nombre: String = ""
    /**
     * Password of the picked person, kept across recreation under the bundle key "varPass". The
     * login check reads etPass instead of this field.
     */
    var pass: String = ""
    /**
     * Assigned only when the server returns at least one version row. It is the rows' versions
     * joined with spaces, so rows "a" and "b" give "a b". That can equal VERDATABASE only when
     * exactly one row comes back.
     */
    private lateinit var VER: String
    /**
     * Expected version, set only for the "mysql" and "sqlserver" engines. Any other engine leaves
     * it empty, so the comparison with VER fails and the update dialog is shown.
     */
    private var VERDATABASE : String = ""
    private var letra: String = ""
    private var descripcion: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)


        dbHelper = DataBaseHelper(this)

        this.supportActionBar?.hide()

        // Restores the typed text and pass after recreation. If "varPass" is absent, calling
        // toString on the null result stores the text "null".
        if (savedInstanceState != null) {
            val inputText = savedInstanceState.getString("inputText", "")
            val inputGetPass= savedInstanceState.getString("inputGetPass", "")
            binding.autoCompleteTextView.setText(inputText)
            binding.etPass.setText(inputGetPass)
            pass = savedInstanceState.getString("varPass").toString()
        }

        dbExterna = dbExterna(this)
        // Either row may be null when the terminal has not been configured, and the matching label
        // then keeps its layout text.
        val terminalData = dbHelper.getStoredTerminalData()
        val verData= dbHelper.getStoredVERData()

        if (verData != null) {
            val version=verData.version
            binding.tvVersion.text ="VERSIÓN "+version
        }
        if (terminalData != null) {
            letra = terminalData.suct_letra
            nu = terminalData.suct_numero
            descripcion = terminalData.suct_observaciones

            // With nu 3 and letra "A" the label reads "TERMINAL 3A". With descripcion "Caja" it
            // reads "TERMINAL 3A | Caja".
            if (descripcion.isEmpty())
                binding.tvTerminal.text ="TERMINAL "+nu+letra
            else
                binding.tvTerminal.text ="TERMINAL "+nu+letra+" | "+descripcion
        }

        binding.btnSetting.setOnClickListener{
            val intent = Intent(this, Root::class.java)
            startActivity(intent)
        }


        // Same view as binding.autoCompleteTextView, looked up by the same id. The startup
        // coroutine captures this reference to attach the adapter later.
        val autoCompleteTextView = findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView)

        //Empezar a buscar después de una letra
        autoCompleteTextView.threshold = 1

        // Same layout as binding.btnLogin. The click handler toggles this reference to block
        // repeated taps while a login is running.
        val btnLogin = findViewById<LinearLayout>(R.id.btnLogin)

        val falloDialog = FalloDialogFragment()
        // Offline, all inputs are disabled and no remote lookup runs. Online, the startup load
        // runs only when both client and branch rows exist; otherwise the dropdown stays empty.
        if (!isNetworkAvailable()){
            falloDialog.setStatusText("NO HAY CONEXIÓN")
            falloDialog.show(supportFragmentManager, "fallo_dialog")
            binding.etPass.isEnabled=false
            binding.autoCompleteTextView.isEnabled=false
            binding.btnLogin.isEnabled=false
        }else {
            val clienteDatos = dbHelper.getStoredClienteData()
            val sucursal = dbHelper.getStoredSUCData()

            if (clienteDatos != null) {
                if (sucursal != null) {
                    // Shown before the coroutine starts and hidden in its finally block.
                    // Dismissing by tag means a second hide is a no-op.
                    showProgressDialog()
                    lifecycleScope.launch {
                        try {
                            // Only the first row is used. Its expiry is printed as dd-MM-yyyy, so
                            // 5 March 2024 becomes "05-03-2024". An empty result leaves the label
                            // unchanged.
                            val vigen =
                                dbExterna.getVigenciaOnly(clienteDatos.numCliente, sucursal.id)
                            if (vigen.isNotEmpty()) {
                                val primerElemento = vigen[0]
                                val fechaOriginal = primerElemento.aiv_vigencia

                                System.out.println("Fecha original: $fechaOriginal")

                                val formatoDeseado = SimpleDateFormat("dd-MM-yyyy")

                                val fechaFormateada = formatoDeseado.format(fechaOriginal)

                                System.out.println("Fecha formateada: $fechaFormateada")
                                binding.tvVigencia.text = "LICENCIA VIGENTE HASTA $fechaFormateada"

                            }


                            //Verificación de la versión de la App.
                            val versiones = dbExterna.getVersion(this@Login)
                            // The "timeOut" flag lives in the same "MyPrefs" file the login writes
                            // to. It is read only after getVersion returns, and false is handled
                            // like a lost connection.
                            val sharedPreferencesTime = getSharedPreferences("MyPrefs", MODE_PRIVATE)
                            val servidorRecibido = sharedPreferencesTime.getBoolean("timeOut", false)
                            val falloVersion = FalloDialogFragment()
                            if (servidorRecibido) {
                                // An empty version list, or a missing stored version row, leaves
                                // the screen enabled with no users loaded.
                                if (versiones.isNotEmpty()) {
                                    VER = versiones.joinToString(" ") { it.version }
                                    val existeVersion1 = dbHelper.getStoredVersion1Data()
                                    val existeVersion2 = dbHelper.getStoredVersionData(VER)
                                    if (existeVersion1 != null) {
                                        val baseDatos =
                                            dbHelper.getStoredDBData()?.nombremotor.toString()
                                        if (baseDatos == "mysql") {
                                            VERDATABASE = "5-23112023"
                                        } else if (baseDatos == "sqlserver") {
                                            VERDATABASE = "5-23112023"
                                        }
                                        // There are three outcomes. If VER differs from
                                        // VERDATABASE, the new-version dialog is shown. If they
                                        // are equal but no local row exists for VER, the
                                        // database-mismatch dialog is shown. If they are equal and
                                        // the row exists, the users are loaded.
                                        if (VER == VERDATABASE) {
                                            if (existeVersion2 != null) {
                                                //La versión de la app está actualizada
                                                GlobalScope.launch(Dispatchers.IO) {
                                                    val personas = dbExterna.getPersons(this@Login)
                                                    launch(Dispatchers.Main) {
                                                        hideProgressDialog()
                                                        if (personas.isEmpty()) {
                                                            Toast.makeText(
                                                                this@Login,
                                                                "No se encontraron usuarios.",
                                                                Toast.LENGTH_SHORT
                                                            ).show()
                                                        } else {

                                                            // Each entry reads "id, nombre", for example id 7
                                                            // and Ana give "7, Ana". The click handler rebuilds
                                                            // this exact string to find the person again, so
                                                            // both formats must stay identical.
                                                            val personasList =
                                                                personas.map { "${it.id}, ${it.nombre}" }
                                                            val adapter =
                                                                ArrayAdapter<String>(
                                                                    this@Login,
                                                                    android.R.layout.simple_dropdown_item_1line,
                                                                    personasList
                                                                )
                                                            autoCompleteTextView.setAdapter(adapter)
                                                            // On a pick, the field holds the chosen entry's
                                                            // text, which is matched back to its person. The
                                                            // text is then replaced by the bare name and the
                                                            // cursor moved to its end.
                                                            autoCompleteTextView.setOnItemClickListener { _, _, _, _ ->
                                                                val inputText =
                                                                    autoCompleteTextView.text.toString()
                                                                val selectedPerson = personas.find {
                                                                    "${it.id}, ${it.nombre}" == inputText
                                                                }

                                                                if (selectedPerson != null) {
                                                                    val usuarioId = selectedPerson.id
                                                                    val nombreCompleto =
                                                                        selectedPerson.nombre
                                                                    autoCompleteTextView.setText(
                                                                        nombreCompleto
                                                                    )
                                                                    autoCompleteTextView.setSelection(
                                                                        autoCompleteTextView.text.length
                                                                    )

                                                                    // These fields carry the selection into the login
                                                                    // handler.
                                                                    id_2 = usuarioId
                                                                    nombre = nombreCompleto
                                                                    pass = selectedPerson.password
                                                                }
                                                            }
                                                        }

                                                    }

                                                }
                                            }else{//No coincide la versión de la base de datos
                                                val versionDialog = VersionDialogFragment()
                                                versionDialog.setStatusText("TU VERSIÓN DE BASE DE DATOS NO COINCIDE, ACTUALIZA LA APP")
                                                versionDialog.show(supportFragmentManager, "status_dialog")
                                                // Unlike the other failure branches, this one also
                                                // disables the settings button, so the screen is
                                                // fully locked.
                                                binding.etPass.isEnabled=false
                                                binding.autoCompleteTextView.isEnabled=false
                                                binding.btnLogin.isEnabled=false
                                                binding.btnSetting.isEnabled=false
                                            }
                                        } else {
                                            val versionDialog = VersionDialogFragment()
                                            versionDialog.setStatusText("TENEMOS UNA NUEVA VERSIÓN ($VER), ACTUALIZA LA APP")
                                            versionDialog.show(supportFragmentManager, "status_dialog")
                                            binding.etPass.isEnabled=false
                                            binding.autoCompleteTextView.isEnabled=false
                                            binding.btnLogin.isEnabled=false
                                        }
                                    }
                                }
                            } else {
                                //NO HAY RED
                                falloVersion.setStatusText("NO HAY CONEXIÓN")
                                falloVersion.show(supportFragmentManager, "fallo_dialog")
                                binding.etPass.isEnabled=false
                                binding.autoCompleteTextView.isEnabled=false
                                binding.btnLogin.isEnabled=false
                            }


                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            hideProgressDialog()
                        }
                    }

                }
            }
        }

            // Runs the full license and password check on every tap rather than trusting the
            // startup result.
            btnLogin.setOnClickListener {
            val inputLogin = binding.autoCompleteTextView.text
            Log.d("INPUTS", "$inputLogin")

            //Deshabilitar, mientras cumple otra función
            btnLogin.isEnabled=false

            // Launched in lifecycleScope, so it is cancelled with the activity. finally re-enables
            // the button on every outcome.
            lifecycleScope.launch {
                try {
                    val clienteDatos = dbHelper.getStoredClienteData()
                    val sucursal = dbHelper.getStoredSUCData()

                    // The !! operators throw when the client or branch row is missing. That error
                    // falls to the general catch and shows the retry message.
                    val vigencia = dbExterna.getVigencia(clienteDatos!!.numCliente, sucursal!!.id)
                    // An empty result skips every branch, so the tap ends silently with only the
                    // button re-enabled.
                    if (vigencia.isNotEmpty()) {
                        val primerElemento = vigencia[0]
                        val aiv_vigencia = primerElemento.aiv_vigencia
                        val aiv_fecha = primerElemento.aiv_fecha
                        // The license passes while aiv_fecha is not after aiv_vigencia, and equal
                        // values still pass.
                        if (aiv_fecha <= aiv_vigencia) {
                            val inputPassword: String =
                                binding.etPass.text.toString()

                            val inputTXT: String =
                                binding.autoCompleteTextView.text.toString()

                            // Both fields must be non-empty. The typed name is not used to find
                            // the user; validation goes by id_2, which is -1 if nothing was
                            // picked.
                            if (inputPassword.length > 0 && inputTXT.length > 0) {
                                if (dbExterna.validarUsuario(id_2, inputPassword, this@Login)) {

                                    val intent = Intent(this@Login, AlmacenList::class.java)
                                    // userId and nombre are stored for the next screens. finish
                                    // removes the login screen from the back stack, so Back does
                                    // not return here.
                                    val sharedPreferences =
                                        getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                                    val editor = sharedPreferences.edit()
                                    editor.putInt("userId", id_2)
                                    editor.putString("nombre", nombre)
                                    editor.apply()
                                    startActivity(intent)
                                    finish()
                                } else {
                                    val statusDialog = StatusDialogFragment()
                                    statusDialog.setStatusText("LA CONTRASEÑA ES INCORRECTA")
                                    statusDialog.show(supportFragmentManager, "status_dialog")
                                }
                            } else {
                                val statusDialog = StatusDialogFragment()
                                statusDialog.setStatusText("LLENA TODOS LOS CAMPOS")
                                statusDialog.show(supportFragmentManager, "status_dialog")
                            }
                        } else {
                            val statusDialog = StatusDialogFragment()
                            statusDialog.setStatusText("LICENCIA VENCIDA")
                            statusDialog.show(supportFragmentManager, "status_dialog")
                        }

                    }
                } catch (e: SQLException) {
                    e.printStackTrace()
                    Log.d("NUBE", "Error de SQL: "+e)
                    mostrarError("VUELVA A INTENTAR HACER LOGIN")
                } catch (e: Exception) {

                    e.printStackTrace()
                    Log.d("NUBE", "Error inesperado: "+e)
                    mostrarError("VUELVA A INTENTAR HACER LOGIN")
                }finally {
                    //Habilitar de nuevo

                    btnLogin.isEnabled=true
                }
            }
        }



    }


    /**
     * Prefixes the message with "ERROR: " and shows it under the tag "status_dialog".
     */
    fun mostrarError(mensaje: String) {
        val statusDialog = StatusDialogFragment()
        statusDialog.setStatusText("ERROR: $mensaje")
        statusDialog.show(supportFragmentManager, "status_dialog")
    }
    private fun showProgressDialog() {
        val progressDialog = ProgressDialogFragment()
        progressDialog.show(supportFragmentManager, "progress_dialog")
    }
    /**
     * Looks the dialog up by the tag used in showProgressDialog and does nothing when none is
     * showing.
     */
    fun hideProgressDialog() {
        val progressDialog =
            supportFragmentManager.findFragmentByTag("progress_dialog") as? ProgressDialogFragment
        progressDialog?.dismiss()
    }

    /**
     * From API 23 on, only Wi-Fi or cellular transports count, so a network on any other transport
     * reads as unavailable. Older versions accept any connected active network.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Utiliza los nuevos métodos para versiones a partir de Android 6.0
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            capabilities != null &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        } else {
            // Utiliza el método antiguo para versiones anteriores
            val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isConnected
        }
    }

    /**
     * Saves both text fields and pass under the keys that onCreate and onRestoreInstanceState read
     * back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("inputText", binding.autoCompleteTextView.text.toString())
        outState.putString("inputGetPass", binding.etPass.text.toString())
        outState.putString("varPass", pass)
    }

    /**
     * Runs after onCreate has already applied the same bundle values, and sets them again. An
     * absent "varPass" again stores the text "null".
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        binding.autoCompleteTextView.setText(savedInstanceState.getString("inputText"))
        binding.etPass.setText(savedInstanceState.getString("inputGetPass"))
        pass = savedInstanceState.getString("varPass").toString()

    }
}
