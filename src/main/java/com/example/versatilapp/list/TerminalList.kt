package com.example.versatilapp.list

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.versatilapp.adapter.TerminalAdapter
import com.example.versatilapp.data.TerminalData
import com.example.versatilapp.databinding.ActivityTerminalListBinding
import com.example.versatilapp.db.DataBaseHelper
import com.example.versatilapp.db.dbExterna
import com.example.versatilapp.fragment.CustomDialogFragmentTerminal

import kotlinx.coroutines.launch

class TerminalList : AppCompatActivity() {
    private lateinit var binding: ActivityTerminalListBinding // ViewBinding para acceder a las vistas definidas en el XML
    private lateinit var dbExterna: dbExterna // Objeto para acceder a la base de datos externa
    private lateinit var terminalAdapter: TerminalAdapter
    private var terminal: List<TerminalData> = emptyList()
    /**
     * -1 means no sucursal is chosen; it is also the default when the key is missing.
     */
    private var sucursalId: Int = -1
    private var sucursal: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Infla el layout de la actividad usando ViewBinding y lo muestra
        binding = ActivityTerminalListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Inicializa la base de datos externa
        dbExterna = dbExterna(this)

        // Configurar la Toolbar
        setSupportActionBar(binding.toolbar)
        // Shows the Up arrow in the toolbar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true) // Habilitar el botón de regreso
        title = ""

        val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        sucursalId = sharedPreferences.getInt("sucursalId", -1)
        // The !! throws NullPointerException when "sucursal" was never saved, so a sucursal must
        // be chosen before this activity opens.
        sucursal = sharedPreferences.getString("sucursal", null)!!

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The branch's terminals come from the stored connection to the shop's database.
        val dbData = DataBaseHelper(this).getStoredDBData()!!
        lifecycleScope.launch {
            terminal = dbExterna.getTerminal(sucursalId.toString(), dbData.nombremotor, dbData.servidor, dbData.puerto,
                dbData.usuario, dbData.contra, dbData.nombredb, this@TerminalList)
            terminalAdapter = TerminalAdapter(terminal)
            binding.recyclerView.adapter = terminalAdapter
            terminalAdapter.setOnItemClickListener(object : TerminalAdapter.OnItemClickListener {
                override fun onItemClick(terminal: TerminalData) {
                    CustomDialogFragmentTerminal.newInstance(
                        "¿GUARDAR LA TERMINAL?", "SUCURSAL $sucursal, TERMINAL $terminal", sucursalId, sucursal,
                        terminal.suct_id, terminal.suct_numero, terminal.suct_letra, terminal.suct_observaciones
                    ).show(supportFragmentManager, "custom_dialog")
                }
            })
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
