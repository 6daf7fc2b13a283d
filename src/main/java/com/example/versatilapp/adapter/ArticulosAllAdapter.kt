/*
 * Lists ArticulosAllData rows with their initial stock, new stock and adjustment, plus an optional
 * checkbox on each row for choosing items. Selection lives in each item's isSelected flag: the
 * checkbox writes it on click, bind reads it back, toggleCheckBoxVisibility clears it and
 * getSelectedItems collects it. Because the adapter changes fields of the items it was given,
 * callers holding the same list see those changes. updateData replaces the list and redraws it,
 * while actualizarArticulos only replaces it.
 */
package com.example.versatilapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.versatilapp.R
import com.example.versatilapp.data.ArticulosAllData
import java.util.Locale

// Muestra el número sin decimales cuando es entero
fun format(value: Float): String {
    // Whole values print with no fraction, so 3.0 gives "3"; other values use Float.toString, so
    // 2.5 gives "2.5" with a dot in any locale.
    return if (value % 1 == 0f) {
        String.format("%.0f", value)
    } else {
        value.toString()
    }
}

/**
 * Whole values drop the decimals: 3.0 gives "3" and 2.5 gives "2.50". Its JVM name keeps it apart
 * from format(Float) above.
 */
@JvmName("formatDecimales")
fun Float.format(): String {
    return if (this % 1 == 0f) String.format(Locale.getDefault(), "%.0f", this)
    else String.format(Locale.getDefault(), "%.2f", this)
}

class ArticulosAllAdapter(
    var articulos: List<ArticulosAllData>
) : RecyclerView.Adapter<ArticulosAllAdapter.ArticulosAllViewHolder>() {

    private var itemClickListener: OnItemClickListener? = null
    private val selectedItems = mutableListOf<ArticulosAllData>()

    /**
     * Built on each call by filtering the current list on isSelected, so it reflects whatever the
     * checkboxes last wrote.
     */
    fun getSelectedItems(): List<ArticulosAllData> {
        return articulos.filter { it.isSelected }
    }

    // Función para actualizar la lista de artículos dinámicamente
    fun updateData(newData: List<ArticulosAllData>) {
        articulos = newData
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(articulo: ArticulosAllData)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    class ArticulosAllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val articuloTextView: TextView = itemView.findViewById(R.id.tvProducto)
        val idTextView: TextView = itemView.findViewById(R.id.tvBarras)
        val idAlternoTextView: TextView = itemView.findViewById(R.id.tvIdAlterno)
        val existenciaActualTextView: TextView = itemView.findViewById(R.id.tvExistenciaActual)
        val nuevaExistenciaTextView: TextView = itemView.findViewById(R.id.tvNuevaExistencia)
        val ajusteTextView: TextView = itemView.findViewById(R.id.tvAjuste)
        val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)
        val pivote: TextView = itemView.findViewById(R.id.pivote)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticulosAllViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.componenteproductocarrito, parent, false)
        return ArticulosAllViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ArticulosAllViewHolder, position: Int) {
        val articulo = articulos[position]
        // These calls pass an argument, so they resolve to the top-level format(Float) and not to
        // the Float.format() extension.
        val existenciaActual = format(articulo.exi_existencia)
        val nuevaExistencia = format(articulo.exi_nuevaexistencia)
        // ajuste is nullable; let skips formatting for null and leaves ajuste null.
        val ajuste = articulo.ajuste?.let { format(it)}

        holder.articuloTextView.text = articulo.art_nombre
        holder.idTextView.text = articulo.art_codigo
        holder.idAlternoTextView.text = articulo.art_codigoalterno
        holder.existenciaActualTextView.text = "EXISTENCIA INICIAL: ${existenciaActual}"
        holder.nuevaExistenciaTextView.text = "NUEVA EXISTENCIA: ${nuevaExistencia}"
        holder.ajusteTextView.text = "AJUSTE: ${ajuste}"

        if (holder.idAlternoTextView.text ==  "") {
            holder.pivote.text = ""
        } else {
            holder.pivote.text = " | "
        }

        // Configurar checkbox visibilidad y estado
        holder.checkBox.visibility = if (articulo.isCheckboxVisible) View.VISIBLE else View.GONE
        // The check shows the selection, which lives in isSelected.
        holder.checkBox.isChecked = articulo.isSelected

        // Listener para cada item
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(articulo)
        }

        // A click listener, not a checked-change listener, so setting isChecked above doesn't
        // change isSelected.
        holder.checkBox.setOnClickListener {
            // By the time the click listener runs, the CheckBox has already toggled itself, so
            // isChecked holds the new state written back to the item.
            articulo.isSelected = holder.checkBox.isChecked
        }
    }

    override fun getItemCount(): Int {
        return articulos.size
    }

    fun  toggleCheckBoxVisibility() {
        // With an empty list there is nothing to toggle, and the redraw is skipped.
        if (articulos.isNotEmpty()) {
            // The first item's flag sets the new state for every row: if its checkbox is visible,
            // all are hidden, otherwise all are shown, even when the flags were mixed.
            val newVisibility = !articulos[0].isCheckboxVisible
            articulos.forEach {
                it.isCheckboxVisible = newVisibility
                it.isSelected = false //Se desmarcan todos
            }
            notifyDataSetChanged() // Notificar cambios en todos los ítems
        }
    }

    fun actualizarArticulos(nuevosArticulos: List<ArticulosAllData>) {
        // Unlike updateData, this does not notify the RecyclerView, so rows on screen keep the old
        // data until a later notify or rebind.
        articulos = nuevosArticulos
    }
}
