/*
 * Shows a modal busy indicator: the dialog inflates a layout whose image pulses with a loaded
 * animation, and it cannot be closed by back press or outside touch, so callers must dismiss it
 * themselves.
 */
package com.example.versatilapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.example.versatilapp.R

class ProgressDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.custom_progress_dialog, container, false)
        // With false, only an explicit dismiss() closes it, as the list screens do once their data
        // has loaded.
        isCancelable = false

        val customImageView = view.findViewById<ImageView>(R.id.customImageView)

        // Cargar la animación de latido
        val pulseAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.pulse_animation)

        // Aplicar la animación al ImageView
        customImageView.startAnimation(pulseAnimation)

        return view
    }

}
