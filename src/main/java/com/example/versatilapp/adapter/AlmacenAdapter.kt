package com.example.versatilapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.versatilapp.R
import com.example.versatilapp.data.AlmacenData

/**
 * One row per AlmacenData; the list is fixed at construction and no method here replaces it.
 */
class AlmacenAdapter(private val almacenes: List<AlmacenData>) :
    RecyclerView.Adapter<AlmacenAdapter.AlmacenViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called, so taps before that do nothing.
     */
    private var itemClickListener: OnItemClickListener? = null

    // Interfaz para manejar clics
    interface OnItemClickListener {
        fun onItemClick(almacen: AlmacenData)
    }

    // Método para establecer el listener
    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    class AlmacenViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Referencia al TextView en el componente 'componentealmacen'
        val almacenTextView: TextView = itemView.findViewById(R.id.tvNombre)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent is passed only so
     * the layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlmacenViewHolder {
        // Inflar el layout de 'componentealmacen'
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.componentealmacen, parent, false)
        return AlmacenViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: AlmacenViewHolder, position: Int) {
        val almacen = almacenes[position]
        holder.almacenTextView.text = almacen.alm_nombre  // Muestra el nombre del almacen

        // Configura el listener de clic en cada item
        holder.itemView.setOnClickListener {
            // The listener is read at tap time, so one set after binding still receives clicks.
            itemClickListener?.onItemClick(almacen) // Llama al listener
        }
    }

    override fun getItemCount(): Int {
        return almacenes.size
    }
}
