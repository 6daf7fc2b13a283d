/*
 * Hosts the app's main screen: it reads the session values that Login stores in the "MyPrefs"
 * preferences, shows a one-time dialog for the last inventory submission result, and swaps the
 * Productos, Carrito and Inventario fragments into one container. The buttons, the restore path
 * and MotivoDialogFragment's callback all go through openFragment. The tag saved in
 * onSaveInstanceState is the one openFragment attached, so onCreate can find that same fragment
 * again after recreation.
 */
package com.example.versatilapp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.example.versatilapp.databinding.ActivityHomeBinding
import com.example.versatilapp.db.DataBaseHelper
import com.example.versatilapp.db.dbExterna
import com.example.versatilapp.fragment.ExitoDialogFragment
import com.example.versatilapp.fragment.FalloDialogFragment
import com.example.versatilapp.fragment.MotivoDialogFragment
import com.example.versatilapp.fragment.StatusDialogFragment

class Home : AppCompatActivity(), MotivoDialogFragment.OnFragmentInteractionListener {

    private lateinit var binding: ActivityHomeBinding
    private lateinit var dbExterna: dbExterna
    private lateinit var dbHelper: DataBaseHelper
    /**
     * Read from "resultadoInventario": 0 means failure, 1 means success, and any other value,
     * including -1 when the key is absent, shows nothing.
     */
    private var resuInve:Int = 0
    private var almacenId = -1
    private var almacen = ""
    private var userId = -1
    private var nombre = ""
    /**
     * Shared by the restored status dialog and the one the cart button creates, so both show the
     * same text.
     */
    private var textoNoArt:String = "NO HAY ARTICULOS CAPTURADOS"

    private lateinit var fragmentManager: FragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        dbHelper = DataBaseHelper(this)
        dbExterna = dbExterna(this)

        val prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        almacenId = prefs.getInt("almacenId", -1)
        // Both strings must already be in the preferences, because !! throws a
        // NullPointerException when getString returns the null default.
        almacen = prefs.getString("almacen", null)!!
        userId = prefs.getInt("userId", -1)
        nombre = prefs.getString("nombre", null)!!
        resuInve = prefs.getInt("resultadoInventario", -1)

        val exitoDialog = ExitoDialogFragment()
        val falloDialog = FalloDialogFragment()

        // Every branch below writes 3, so the result dialog appears only once; later launches or
        // recreations fall into the else branch.
        val editor = prefs.edit()
        // Verificar si el DialogFragment StatusDialogFragment está presente
        val statusDialogFragment = supportFragmentManager.findFragmentByTag("status_dialog")
        // A status dialog restored by the fragment manager after recreation gets its text again
        // here.
        if (statusDialogFragment is StatusDialogFragment) {
            statusDialogFragment.setStatusText(textoNoArt)
        }

        when (resuInve) {
            0 -> {
                falloDialog.setStatusText("INVENTARIO NO INGRESADO")
                falloDialog.show(supportFragmentManager, "fallo_dialog")
                // Actualizar SharedPreferences
                editor.putInt("resultadoInventario", 3)
            }
            1 -> {
                exitoDialog.setStatusText("INVENTARIO INGRESADO")
                exitoDialog.show(supportFragmentManager, "exito_dialog")
                // Actualizar SharedPreferences
                editor.putInt("resultadoInventario", 3)

                // The captured articles were submitted successfully, so the local article table is
                // emptied, and the cart button will then show the empty-cart dialog.
                dbHelper.deleteDataTableArticulo()
            }
            else -> {
                // Actualizar el estado de actualización en las SharedPreferences
                editor.putInt("resultadoInventario", 3)
            }
        }
        // apply writes in the background, but the in-memory value is 3 right away for any later
        // read.
        editor.apply()

        binding.tvAlm.text = "ALMACEN: ".plus(almacen)
        title=""

        binding.btnProductos.setOnClickListener {
            openFragment(Productos(), Productos::class.java.simpleName)
            // The Historial button overwrites this label, so the other buttons set it back to the
            // warehouse text.
            binding.tvAlm.text = "ALMACEN: ".plus(almacen)
        }
        binding.btnCarro.setOnClickListener {
            // Obtener la lista de datos desde SQLite
            val datosTabla = dbHelper.obtenerArticulosDesdeSQLite()

            // An empty table opens only the status dialog and leaves the current fragment in
            // place.
            if (datosTabla.isEmpty()) {
                val statusDialogFragment = StatusDialogFragment()
                statusDialogFragment.setStatusText(textoNoArt)
                statusDialogFragment.show(supportFragmentManager, "status_dialog")
            } else {
                // Si se encontraron datos, mostrar la lista de artículos
                openFragment(Carrito(), Carrito::class.java.simpleName)
                binding.tvAlm.text = "ALMACEN: ".plus(almacen)
            }
        }
        binding.btnHistorial.setOnClickListener {
            openFragment(Inventario(), Inventario::class.java.simpleName)
            binding.tvAlm.text = "INVENTARIOS"
        }
        binding.btnMenuUser.setOnClickListener {
            val intent = Intent(this, MenuUsuario::class.java)
            startActivity(intent)
        }

        // This must be assigned before the openFragment calls below; a button click always comes
        // after onCreate returns.
        fragmentManager = supportFragmentManager

        // On recreation, the fragment saved under the stored tag is put back into the container.
        // On a first launch, Productos is the default.
        if (savedInstanceState != null) {
            val currentFragmentTag = savedInstanceState.getString("CURRENT_FRAGMENT")
            if (currentFragmentTag != null) {
                val fragment = supportFragmentManager.findFragmentByTag(currentFragmentTag)
                if (fragment != null) {
                    openFragment(fragment, currentFragmentTag)
                }
            }
        } else {
            openFragment(Productos(), Productos::class.java.simpleName)
        }
    }

    // MÉTODOS:

    // Método para cambiar de fragments.
    private fun openFragment(fragment: Fragment, tag: String) {
        // replace removes whatever the container holds. The simple class name used as the tag is
        // what onSaveInstanceState later stores. commit runs asynchronously, so the swap happens
        // after this method returns.
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, fragment, tag)
        fragmentTransaction.commit()
    }

    // REDIRECCION AL LOGIN:
    private fun exit() {
        val locationIntent = Intent(applicationContext, Login::class.java)
        startActivity(locationIntent)
        finish()
    }

    private fun showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(this, message, duration).show()
    }

    // Método para mostrar cambiar de fragment de productos
    override fun onSwitchToProductos() {
        // Called by MotivoDialogFragment through its listener interface to return to the product
        // list.
        openFragment(Productos(), Productos::class.java.simpleName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This looks up the fragment in the container, not by tag. If the container is empty, no
        // key is saved and onCreate takes the restore branch without opening any fragment.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (currentFragment != null) {
            outState.putString("CURRENT_FRAGMENT", currentFragment.tag)
        }
    }



}
