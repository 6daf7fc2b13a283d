package com.example.versatilapp.list

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.versatilapp.adapter.SucursalesAdapter
import com.example.versatilapp.data.SucursalData
import com.example.versatilapp.databinding.ActivitySucursalesListBinding
import com.example.versatilapp.db.dbExterna
import com.example.versatilapp.fragment.ProgressDialogFragment

import kotlinx.coroutines.launch

class SucursalesList : AppCompatActivity() {
    private lateinit var binding: ActivitySucursalesListBinding // ViewBinding para acceder a las vistas definidas en el XML
    private lateinit var dbExterna: dbExterna // Objeto para acceder a la base de datos externa
    private var shouldReturnToMenu: Boolean = false // Indica si se debe regresar al menú
    private lateinit var sucursalAdapter: SucursalesAdapter
    private var sucursal: List<SucursalData> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Infla el layout de la actividad usando ViewBinding y lo muestra
        binding = ActivitySucursalesListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Inicializa la base de datos externa
        dbExterna = dbExterna(this)

        // Makes the binding's toolbar the action bar, so supportActionBar is non-null from here
        // on.
        setSupportActionBar(binding.toolbar)
        // Shows the Up arrow in the toolbar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // An empty title keeps the activity label out of the toolbar.
        title = ""

        val progressDialog = ProgressDialogFragment()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        lifecycleScope.launch {
            progressDialog.show(supportFragmentManager, "progress_dialog")
            sucursal = dbExterna.getSucursales(this@SucursalesList)
            progressDialog.dismiss()

            sucursalAdapter = SucursalesAdapter(sucursal)
            binding.recyclerView.adapter = sucursalAdapter
            // The chosen branch reaches TerminalList through these two preference keys.
            sucursalAdapter.setOnItemClickListener(object : SucursalesAdapter.OnItemClickListener {
                override fun onItemClick(sucursal: SucursalData) {
                    val editor = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit()
                    editor.putInt("sucursalId", sucursal.id)
                    editor.putString("sucursal", sucursal.nombre)
                    editor.apply()
                    startActivity(Intent(this@SucursalesList, TerminalList::class.java))
                }
            })
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
