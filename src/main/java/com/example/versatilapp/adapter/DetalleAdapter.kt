/*
 * Shows a fixed list of inventory detail records in a RecyclerView. Each row holds the product
 * name, alternate code and barcode, plus the previous stock, new stock and adjustment as formatted
 * numbers. onCreateViewHolder inflates componentedetalle once per holder, and onBindViewHolder
 * fills it for a position. A tap on a row passes that row's record to the listener given to
 * setOnItemClickListener. The list comes from the constructor, and no method here replaces it.
 */
package com.example.versatilapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.versatilapp.R
import com.example.versatilapp.data.InventariosDetalleData
import java.util.Locale

class DetalleAdapter(private val detalles: List<InventariosDetalleData>) :
    RecyclerView.Adapter<DetalleAdapter.DetalleViewHolder>() {

    /**
     * Null until setOnItemClickListener is called; the safe call makes earlier taps do nothing.
     */
    private var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(detalle: InventariosDetalleData)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    /**
     * Each view is looked up once per holder, so rebinding a recycled row only sets its texts.
     */
    class DetalleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productoTextView: TextView = itemView.findViewById(R.id.tvProducto)
        val idAlternoTextView: TextView = itemView.findViewById(R.id.tvIdAlterno)
        val barrasTextView: TextView = itemView.findViewById(R.id.tvBarras)

        val existenciaAnteriorTextView: TextView = itemView.findViewById(R.id.tvExistenciaAnterior)
        val nuevaExistenciaTextView: TextView = itemView.findViewById(R.id.tvNuevaExistencia)
        val ajusteTextView: TextView = itemView.findViewById(R.id.tvAjuste)
        /**
         * Separator whose text onBindViewHolder sets to empty or " | ", depending on whether the
         * alternate code is empty.
         */
        val pivote: TextView = itemView.findViewById(R.id.pivote)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetalleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.componentedetalle, parent, false)
        return DetalleViewHolder(view)
    }

    override fun onBindViewHolder(holder: DetalleViewHolder, position: Int) {
        val detalle = detalles[position]

        holder.productoTextView.text = detalle.inv_nombre
        holder.idAlternoTextView.text = detalle.inv_codigoalterno
        holder.barrasTextView.text = detalle.inv_codigo
        // The quantities go through Float.format below, so whole values show no decimals.
        holder.existenciaAnteriorTextView.text = detalle.inv_existencia.format()
        holder.nuevaExistenciaTextView.text = detalle.inv_nuevaexistencia.format()
        holder.ajusteTextView.text = detalle.inv_ajuste.format()

        // Sin código alterno no se muestra el separador
        if (holder.idAlternoTextView.text == "") {
            holder.pivote.text = ""
        } else {
            holder.pivote.text = " | "
        }

        // Every bind sets a new listener and replaces the one from the row's previous position, so
        // the captured detalle always matches what the row shows.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(detalle)
        }
    }

    override fun getItemCount(): Int = detalles.size
    /**
     * this % 1 == 0f detects whole numbers, so 5.0f gives "5" and 2.5f gives "2.50". %.2f rounds,
     * so 2.999f gives "3.00". The default locale picks the decimal separator, which may be a
     * comma.
     */
    fun Float.format(): String {
        return if (this % 1 == 0f) String.format(Locale.getDefault(), "%.0f", this)
        else String.format(Locale.getDefault(), "%.2f", this)
    }
}
