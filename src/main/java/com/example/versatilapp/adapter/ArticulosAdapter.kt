/*
 * Shows ArticulosData rows in a RecyclerView, each with its name, codes, price, stock and last
 * capture time. Data comes in through the constructor or updateData, and onBindViewHolder fills
 * each recycled holder, using the formatting helpers for numbers and optimizeFechaLogic for the
 * date. optimizeFechaLogic and updateData share the fechasCalculadas map, which updateData empties
 * whenever the list is replaced. Row clicks go to the listener set with setOnItemClickListener;
 * with no listener set, clicks do nothing.
 */
package com.example.versatilapp.adapter

import android.graphics.Typeface
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.versatilapp.R
import com.example.versatilapp.data.ArticulosData
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class ArticulosAdapter(var articulos: List<ArticulosData>) :
    RecyclerView.Adapter<ArticulosAdapter.ArticulosViewHolder>() {
    /**
     * Keyed by adapter position, each value holds the formatted capture time and the day count
     * from the last bind of that position. Only the string is read back, and because the keys are
     * positions and not items, the map fits only the list it was filled from.
     */
    private val fechasCalculadas = mutableMapOf<Int, Pair<String, Long>>()

    private var itemClickListener: OnItemClickListener? = null

    // Función para actualizar la lista de artículos dinámicamente
    fun updateData(newData: List<ArticulosData>) {
        articulos = newData
        // Las fechas guardadas por posición ya no corresponden a la nueva lista
        fechasCalculadas.clear()
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(articulo: ArticulosData)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    class ArticulosViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val articuloTextView: TextView = itemView.findViewById(R.id.tvProducto)
        val idTextView: TextView = itemView.findViewById(R.id.tvBarras)
        val idAlternoTextView: TextView = itemView.findViewById(R.id.tvIdAlterno)
        val cantidadTextView: TextView = itemView.findViewById(R.id.tvCantidad)
        val precioTextView: TextView = itemView.findViewById(R.id.tvPrecio)
        val pivote: TextView = itemView.findViewById(R.id.pivote)
        val ultimoInve: TextView = itemView.findViewById(R.id.tvUltimoInv)
        val tvUI: TextView = itemView.findViewById(R.id.tvUI)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticulosViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.componenteproducto, parent, false)
        return ArticulosViewHolder(itemView)
    }


    /**
     * Uses the same Spanish-locale pattern as optimizeFechaLogic: day/month/year, then a 12-hour
     * clock with an AM/PM marker.
     */
    fun Date.formatToCustomString(): String {
        val formatoSalida = SimpleDateFormat("dd/MM/yyyy h:mm a", Locale("es", "ES"))
        return formatoSalida.format(this)
    }

    /**
     * Subtracts otherDate from the receiver and truncates toward zero, so 47 hours gives 1, and a
     * receiver earlier than otherDate gives a negative count.
     */
    fun Date.daysDifference(otherDate: Date): Long {
        val diferenciaMillis = this.time - otherDate.time
        return TimeUnit.MILLISECONDS.toDays(diferenciaMillis)
    }

    override fun onBindViewHolder(holder: ArticulosViewHolder, position: Int) {
        val articulo = articulos[position]
        // The name is parsed as HTML, so tags in art_nombre render as styling, not as literal
        // text; compact mode separates block elements with single line breaks.
        holder.articuloTextView.text = Html.fromHtml(articulo.art_nombre, Html.FROM_HTML_MODE_COMPACT)
        holder.idTextView.text = articulo.art_codigo
        holder.idAlternoTextView.text = articulo.art_codigoalterno
        val precio = articulo.spre_preciom1
        // spre_preciom1 is a String, so "12.5" becomes "12.50", and with a US default locale
        // "1234" becomes "1,234.00".
        val precioFormateado = formatNumberWithTwoDecimals(precio)
        holder.precioTextView.text = "PRECIO: $ $precioFormateado"
        val canti = articulo.exi_existencia
        val cantiForma = formatNumber(canti)
        holder.cantidadTextView.text = "EXISTENCIA: $cantiForma"
        // Configurar visibilidad del pivote
        if (holder.idAlternoTextView.text == "") {
            // A blank alternate code also blanks the separator, so the barcode isn't followed by a
            // dangling " | ".
            holder.pivote.text = ""
        } else {
            holder.pivote.text = " | "
        }

        // Configurar fecha
        optimizeFechaLogic(holder, articulo, position)

        // Listener para cada item
        holder.itemView.setOnClickListener {
            // The lambda captures this bind's articulo, so a recycled holder reports the item it
            // was last bound to.
            itemClickListener?.onItemClick(articulo)
        }
    }

    // Función para añadir separadores de miles
    private fun formatNumber(value: Any): String {
        return try {
            // The value goes through its string form and Float, and the default number format
            // keeps at most three fraction digits, so in a US locale "1500" becomes "1,500" and
            // "2.34567" becomes "2.346".
            val number = value.toString().toFloat()
            val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
            formatter.format(number)
        } catch (e: NumberFormatException) {
            value.toString()
        }
    }

    override fun getItemCount(): Int {
        return articulos.size
    }

    private fun formatNumberWithTwoDecimals(value: String): String {
        return try {
            val number = value.toFloat()
            val formatter = NumberFormat.getNumberInstance(Locale.getDefault()).apply {
                maximumFractionDigits = 2
                minimumFractionDigits = 2
            }
            formatter.format(number)
        } catch (e: NumberFormatException) {
            value
        }
    }

    // Optimización de la lógica de fecha
    private fun optimizeFechaLogic(
        holder: ArticulosViewHolder,
        articulo: ArticulosData,
        position: Int
    ) {
        // inv_fechacaptura, when set, must match this pattern, milliseconds included, or parse
        // throws ParseException; a null capture date takes the else branch.
        val formatoEntrada = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()) // Formato de entrada
        val fechaCaptura = articulo.inv_fechacaptura

        val date = fechaCaptura?.let { formatoEntrada.parse(it) }
        if (date != null) {
            val fechaActual = Date()
            val diferenciaMillis = fechaActual.time - date.time
            // toDays truncates, so a capture 30 days and 23 hours ago counts as 30 and still gets
            // the recent style; a capture later than now gives a negative count, which also falls
            // under 30.
            val diasDiferencia = TimeUnit.MILLISECONDS.toDays(diferenciaMillis)

            val formatoSalida = SimpleDateFormat("dd/MM/yyyy h:mm a", Locale("es", "ES"))
            val fechaHoraFormateada = formatoSalida.format(date)

            // Reutilizar datos calculados
            val (fechaFormateada, _) = fechasCalculadas.getOrDefault(
                position,
                Pair("", 0L)
            )

            // A string stored for this position on an earlier bind takes priority over the one
            // just formatted, so the fresh value shows only on the first bind since the last
            // updateData.
            holder.ultimoInve.text = fechaFormateada.ifEmpty { fechaHoraFormateada }

            // Configurar apariencia basada en la diferencia de días
            if (diasDiferencia <= 30) {
                holder.ultimoInve.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.fechaMENOSS30
                    )
                )
                // In every branch tvUI gets the same color and weight as ultimoInve, so the two
                // always change together.
                holder.ultimoInve.setTypeface(null, Typeface.BOLD)
                holder.tvUI.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.fechaMENOSS30
                    )
                )
                holder.tvUI.setTypeface(null, Typeface.BOLD)
            } else {
                holder.ultimoInve.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.fechaMAS30
                    )
                )
                // Reset, so a recycled holder doesn't keep a recent row's highlight.
                holder.ultimoInve.setTypeface(null, Typeface.NORMAL)
                holder.tvUI.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.fechaMAS30
                    )
                )
                holder.tvUI.setTypeface(null, Typeface.NORMAL)
            }

            // Guardar datos calculados
            fechasCalculadas[position] = Pair(fechaHoraFormateada, diasDiferencia)
        } else {
            // Configuración predeterminada para fechas nulas
            holder.ultimoInve.text = ""
            // An empty date gets the same older-than-30-days style as the else branch above.
            holder.ultimoInve.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.fechaMAS30
                )
            )
            holder.ultimoInve.setTypeface(null, Typeface.NORMAL)
            holder.tvUI.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.fechaMAS30
                )
            )
            holder.tvUI.setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * Whole values drop the fraction, so 4.0 gives "4"; other values go through Float.toString via
     * %s, so 4.25 gives "4.25" with a dot in any locale.
     */
    private fun formatFloat(value: Float): String {
        return if (value % 1 == 0f) {
            String.format("%.0f", value) // Redondea a entero si no hay parte decimal
        } else {
            String.format("%s", value) // Mantiene un decimal si lo tiene
        }
    }

}
