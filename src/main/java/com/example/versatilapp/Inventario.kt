/*
 * Loads the inventories of the warehouse saved in MyPrefs into the list when the view is created,
 * showing a progress bar until dbExterna answers. Tapping an inventory opens detalleInventario
 * with its detail rows, if there are any. Both database calls run in lifecycleScope coroutines,
 * and the adapter starts empty and is refilled through updateData.
 */
package com.example.versatilapp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.versatilapp.adapter.InventarioAdapter
import com.example.versatilapp.data.InventarioData
import com.example.versatilapp.databinding.FragmentInventarioBinding
import com.example.versatilapp.db.dbExterna
import kotlinx.coroutines.launch

/**
 * The inventory history of the current warehouse; tapping one opens its lines in
 * detalleInventario.
 */
class Inventario : Fragment() {

    private lateinit var binding: FragmentInventarioBinding
    private lateinit var dbExterna: dbExterna
    private lateinit var inventarioAdapter: InventarioAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInventarioBinding.inflate(inflater, container, false)
        dbExterna = dbExterna(requireContext())

        // almacenId is -1 when no warehouse has been saved, and that value reaches getInventarios
        // unchanged.
        val almacenId = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("almacenId", -1)

        inventarioAdapter = InventarioAdapter(emptyList())
        binding.recyclerViewInventario.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewInventario.adapter = inventarioAdapter

        inventarioAdapter.setOnItemClickListener(object : InventarioAdapter.OnItemClickListener {
            override fun onItemClick(inventario: InventarioData) {
                lifecycleScope.launch {
                    val coincidencias = dbExterna.getInventarioDetalle(inventario.inv_id, requireContext())
                    // A tap whose detail query returns nothing opens no screen and shows no
                    // message.
                    if (coincidencias.isNotEmpty()) {
                        val intent = Intent(requireContext(), detalleInventario::class.java)
                        // The rows are copied into an ArrayList so they travel as one extra under
                        // the key coincidencias.
                        intent.putExtra("coincidencias", ArrayList(coincidencias))
                        startActivity(intent)
                    }
                }
            }
        })

        binding.progressBar3.visibility = View.VISIBLE
        lifecycleScope.launch {
            inventarioAdapter.updateData(dbExterna.getInventarios(almacenId, requireContext()))
            binding.progressBar3.visibility = View.GONE
        }
        return binding.root
    }
}
