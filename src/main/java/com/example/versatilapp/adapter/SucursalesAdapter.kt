/*
 * Lists warehouses (sucursales) by name in a RecyclerView. A tap on a row first shows a short
 * toast with the branch's name and id, then passes the record to the listener given to
 * setOnItemClickListener. The list is fixed at construction.
 */
package com.example.versatilapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.example.versatilapp.R
import com.example.versatilapp.data.SucursalData

class SucursalesAdapter(private val sucursales: List<SucursalData>) :
    RecyclerView.Adapter<SucursalesAdapter.SucursalViewHolder>() {

    /**
     * Null until set; the toast on tap still shows without a listener.
     */
    private var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(sucursal: SucursalData)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    /**
     * Holds only the name view, looked up once per holder.
     */
    class SucursalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sucursalTextView: TextView = itemView.findViewById(R.id.tvSucursal)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SucursalViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.componntesucursal, parent, false)
        return SucursalViewHolder(view)
    }

    override fun onBindViewHolder(holder: SucursalViewHolder, position: Int) {
        val sucursal = sucursales[position]
        holder.sucursalTextView.text = sucursal.nombre

        // The context comes from the row view at click time. The toast always shows before the
        // listener is called, and this listener replaces the one from the row's previous position.
        holder.itemView.setOnClickListener {
            val context = holder.itemView.context
            val nombreSucursal = sucursal.nombre
            val idSucusal = sucursal.id
            val toastText = "Nombre del almacen: $nombreSucursal id: $idSucusal"
            Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()

            itemClickListener?.onItemClick(sucursal)
        }
    }
    override fun getItemCount(): Int = sucursales.size
}
