/*
 * Shows the inventory detail lines that the launching screen passes as a serializable list extra.
 * The screen title takes the inventory number from the first line, and all lines are listed
 * through DetalleAdapter in a vertical RecyclerView.
 */
package com.example.versatilapp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.versatilapp.adapter.DetalleAdapter
import com.example.versatilapp.data.InventariosDetalleData
import com.example.versatilapp.databinding.ActivityDetalleInventarioBinding
import com.example.versatilapp.db.dbExterna
import java.text.NumberFormat
import java.util.Locale

class detalleInventario : AppCompatActivity() {

    private lateinit var binding: ActivityDetalleInventarioBinding
    private lateinit var detalleAdapter: DetalleAdapter
    private lateinit var dbExterna: dbExterna

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetalleInventarioBinding.inflate(layoutInflater)
        setContentView(binding.root)

        dbExterna = dbExterna(this)

        setSupportActionBar(binding.toolbar)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.btnRegresa.setOnClickListener {
            finish()
        }

        // as? gives null if the extra is missing or of another type, and the element type is not
        // checked at runtime.
        val coincidencias = intent.getSerializableExtra("coincidencias") as? List<InventariosDetalleData>

        // Locale.US groups thousands with commas, so inventory 12345 shows as "INVENTARIO
        // #12,345".
        binding.tvInventario.text =
            "INVENTARIO #${NumberFormat.getNumberInstance(Locale.US).format(coincidencias!![0].inv_idinventario)}"

        detalleAdapter = DetalleAdapter(coincidencias)
        binding.recyclerView.adapter = detalleAdapter

        detalleAdapter.setOnItemClickListener(object : DetalleAdapter.OnItemClickListener {
            override fun onItemClick(detalle: InventariosDetalleData) {

            }
        })
    }
}
