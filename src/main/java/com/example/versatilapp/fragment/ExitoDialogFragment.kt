/*
 * Shows a non-cancelable success message with an OK control that only closes it. The text comes
 * from the statusText argument when present, otherwise from the statusText field, which defaults
 * to "Éxito"; setStatusText fills both.
 */
package com.example.versatilapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.example.versatilapp.R

class ExitoDialogFragment : DialogFragment() {

    private var statusText: String = "Éxito"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_exito_dialog, container, false)

        val statusTextView = view.findViewById<TextView>(R.id.statusTextView)
        val okButton = view.findViewById<LinearLayout>(R.id.okButton)

        // The argument takes priority over the field, so text set through setStatusText is still
        // shown after recreation, when the field is back at its default.
        statusTextView.text = arguments?.getString("statusText") ?: statusText
        okButton.setOnClickListener {
            dismiss()
        }

        isCancelable = false
        return view
    }

    /**
     * Must be called before onCreateView. Later calls do not update the shown text. The value is
     * stored in arguments, so it survives recreation.
     */
    fun setStatusText(text: String) {
        statusText = text
        arguments = Bundle().apply { putString("statusText", text) }
    }
}
