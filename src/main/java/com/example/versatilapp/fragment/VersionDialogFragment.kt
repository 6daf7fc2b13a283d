package com.example.versatilapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.example.versatilapp.R

class VersionDialogFragment : DialogFragment() {
    /**
     * Read only in onCreateView, so setStatusText must be called before the dialog is shown; later
     * calls leave the shown text unchanged. It is kept in arguments too, so it survives recreation.
     */
    private var statusText: String = "Éxito"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_version_dialog, container, false)
        val statusTextView: TextView = view.findViewById(R.id.statusTextView)
        val okButton: LinearLayout = view.findViewById(R.id.okButton)

        statusTextView.text = arguments?.getString("statusText") ?: statusText

        okButton.setOnClickListener {
            dismiss()
        }
        // Back presses and outside taps won't close it; the OK button is the only way out.
        isCancelable = false
        return view
    }

    fun setStatusText(text: String) {
        statusText = text
        arguments = Bundle().apply { putString("statusText", text) }
    }
}
