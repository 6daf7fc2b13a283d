/*
 * Lists terminals in a RecyclerView, one text per row made from the terminal's number and letter.
 * A tap on a row passes that record to the listener given to setOnItemClickListener, if one was
 * set. The list is fixed at construction.
 */
package com.example.versatilapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.versatilapp.R
import com.example.versatilapp.data.TerminalData

class TerminalAdapter(private val terminales: List<TerminalData>) :
    RecyclerView.Adapter<TerminalAdapter.TerminalViewHolder>() {

    /**
     * Null until setOnItemClickListener is called; taps before that do nothing.
     */
    private var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(terminal: TerminalData)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    class TerminalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val letraTerminalTextView: TextView = itemView.findViewById(R.id.tvTerminal)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TerminalViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.componenteterminal, parent, false)
        return TerminalViewHolder(view)
    }

    override fun onBindViewHolder(holder: TerminalViewHolder, position: Int) {
        val terminal = terminales[position]
        val letra = terminal.suct_letra
        val nu = terminal.suct_numero
        // The number comes first and the letter follows with no separator, so number 2 and letter
        // "A" show as "2A".
        holder.letraTerminalTextView.text = "$nu$letra"

        // Every bind sets a new listener, so a recycled row reports the terminal it shows now.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(terminal)
        }
    }

    override fun getItemCount(): Int = terminales.size
}
