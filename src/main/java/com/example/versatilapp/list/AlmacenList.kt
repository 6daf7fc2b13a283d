package com.example.versatilapp.list

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.versatilapp.Home
import com.example.versatilapp.adapter.AlmacenAdapter
import com.example.versatilapp.data.AlmacenData
import com.example.versatilapp.databinding.ActivityAlmacenListBinding
import com.example.versatilapp.db.dbExterna
import com.example.versatilapp.fragment.FalloDialogFragment
import com.example.versatilapp.fragment.ProgressDialogFragment

import kotlinx.coroutines.launch

class AlmacenList : AppCompatActivity() {

    private lateinit var binding: ActivityAlmacenListBinding // ViewBinding para acceder a las vistas definidas en el XML
    lateinit var dbExterna: dbExterna // Objeto para acceder a la base de datos externa
    lateinit var almacenAdapter: AlmacenAdapter // Adaptador para mostrar los datos de almacén
    var almacen: List<AlmacenData> = emptyList() // Lista que contiene los datos de almacén


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Infla el layout de la actividad usando ViewBinding y lo muestra
        binding = ActivityAlmacenListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Inicializa la base de datos externa
        dbExterna = dbExterna(this)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Muestra un diálogo de progreso mientras se carga la información
        val progressDialog = ProgressDialogFragment()

        // Runs in lifecycleScope, so the load and the dialogs tied to it are cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            try {
                // Muestra el diálogo de progreso
                progressDialog.show(supportFragmentManager, "progress_dialog")

                // Obtiene la lista de almacén desde la base de datos externa
                almacen = dbExterna.getAlmacen(this@AlmacenList)

                // Verifica si el tiempo de espera no ha expirado
                val sharedPreferences: SharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
                // Read only after getAlmacen returns. A missing key counts as false and leads to
                // the no-connection dialog instead of the list.
                val timeOut = sharedPreferences.getBoolean("timeOut", false)
                val falloDialog = FalloDialogFragment()
                progressDialog.dismiss() // Cierra el diálogo de progreso
                if (timeOut) {
                    // Si hay datos en la lista y el tiempo no ha expirado
                    if (almacen.isNotEmpty()) {
                        // This is the only place almacenAdapter is assigned; touching it before
                        // the load succeeds throws UninitializedPropertyAccessException.
                        almacenAdapter = AlmacenAdapter(almacen) // Crea el adaptador con los datos
                        recyclerView.adapter = almacenAdapter // Asigna el adaptador al RecyclerView

                        // Define el listener para los clicks en los elementos del RecyclerView
                        almacenAdapter.setOnItemClickListener(object : AlmacenAdapter.OnItemClickListener {
                            override fun onItemClick(almacen: AlmacenData) {
                                // Cuando se hace un clic en un elemento de la lista, se guarda su ID en SharedPreferences
                                val intent = Intent(this@AlmacenList, Home::class.java)
                                // The intent carries no extras; the chosen almacen reaches Home
                                // only through these two preference keys.
                                val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
                                val editor = sharedPreferences.edit()
                                editor.putInt("almacenId", almacen.alm_id) // Guarda el ID del almacén
                                editor.putString("almacen", almacen.alm_nombre) // Guarda el nombre del almacén
                                // apply writes to disk in the background, but the in-memory values
                                // are updated at once, so the next activity reads them.
                                editor.apply()
                                startActivity(intent) // Inicia la actividad principal
                            }
                        })
                    }
                } else {
                    falloDialog.setStatusText("NO HAY CONEXIÓN") // Muestra un mensaje de error si no hay conexión
                    falloDialog.show(supportFragmentManager, "fallo_dialog") // Muestra el diálogo de fallo
                }

            } catch (e: Exception) {
                // Any failure is only logged, so the dialogs stay in whatever state they were in.
                e.printStackTrace() // Maneja errores en caso de que falle la operación
            }
        }

    }
}
