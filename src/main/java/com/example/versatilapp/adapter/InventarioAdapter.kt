/*
 * Lists inventory headers in a RecyclerView. Each row shows the id as "INVENTARIO #n", the user id
 * and name, the observations, and two dates rewritten in long Spanish form. The list is a public
 * var; updateData swaps it and calls notifyDataSetChanged so every row is bound again. A tap on a
 * row passes that record to the listener given to setOnItemClickListener.
 */
package com.example.versatilapp.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.versatilapp.R
import com.example.versatilapp.data.InventarioData
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

class InventarioAdapter(var inventarios: List<InventarioData>) :
    RecyclerView.Adapter<InventarioAdapter.InventarioViewHolder>() {

    /**
     * Null until setOnItemClickListener is called; taps before that are ignored.
     */
    private var itemClickListener: OnItemClickListener? = null


    interface OnItemClickListener {
        fun onItemClick(inventario: InventarioData)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    class InventarioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val idTextView: TextView = itemView.findViewById(R.id.tvId)
        val idUsuarioTextView: TextView = itemView.findViewById(R.id.tvuserdata)
        val fechaTextView: TextView = itemView.findViewById(R.id.tvFecha)
        val fechaCapturaTextView: TextView = itemView.findViewById(R.id.tvFechaCaptura)
        val Observacion: TextView =itemView.findViewById(R.id.tvObservacion)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InventarioViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.componente_inventario, parent, false)
        return InventarioViewHolder(view)
    }

    override fun onBindViewHolder(holder: InventarioViewHolder, position: Int) {
        val inventario = inventarios[position]
        // The raw dates stay on screen if the parsing below throws.
        holder.fechaTextView.text = inventario.inv_fecha
        holder.fechaCapturaTextView.text = inventario.inv_fechacaptura

        //se crean las variables para cada dato del inventario con un formato
        val inventarioID = "INVENTARIO #"+ NumberFormat.getNumberInstance(Locale.US).format(inventario.inv_id)
        // An id of 7 gives "7, " followed by the user's name.
        val usuariodata = inventario.inv_idusuario.toString()+ ", "+ inventario.inv_nombreusuario
        holder.idTextView.text = inventarioID
        holder.idUsuarioTextView.text = usuariodata
        holder.Observacion.text = inventario.inv_observaciones
        // This replaces the listener left by the row's previous position, so a tap reports the
        // record bound now.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(inventario) }
        try {
            //formateamos la primera fecha
            val formatoFecha = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // A value that does not match yyyy-MM-dd throws ParseException, and the catch below
            // leaves the raw text in place.
            val fechaDate = formatoFecha.parse(inventario.inv_fecha) // Convertimos de String a Date
            //esta es para la segunda fecha con hora
            val formatoEntrada = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
            // The pattern requires milliseconds, so a capture value without them throws and
            // neither date is rewritten.
            val fechaHoraDate = formatoEntrada.parse(inventario.inv_fechacaptura)
            // Both texts change only here, after both parses have succeeded. A throw in either
            // parse skips both assignments.
            if (fechaDate != null) {
                // The Spanish locale gives Spanish month names. The trailing space on the next
                // line is part of the shown text.
                val formatoFechaFormateada = SimpleDateFormat("dd MMMM yyyy", Locale("es", "ES"))
                val fechaFormateada = formatoFechaFormateada.format(fechaDate)
                val Fecha = "$fechaFormateada "

                // The day has no leading zero, and the time uses a 12-hour clock with an AM/PM
                // marker.
                val formatoSalida = SimpleDateFormat("d MMMM yyyy h:mm a", Locale("es", "ES"))
                val fechaHoraFormateada = formatoSalida.format(fechaHoraDate!!)
                val FechaCaptura = "$fechaHoraFormateada "

                holder.fechaTextView.text = Fecha
                holder.fechaCapturaTextView.text = FechaCaptura
            }
        } catch (e: Exception) {
            // Error al convertir las fechas: solo se registra
            Log.e("error", e.toString())
        }
    }

    override fun getItemCount(): Int {
        return inventarios.size
    }
    /**
     * notifyDataSetChanged treats every row as changed, so all visible rows are bound again
     * without per-item animations.
     */
    fun updateData(newData: List<InventarioData>) {
        inventarios = newData

        notifyDataSetChanged()
    }

}
