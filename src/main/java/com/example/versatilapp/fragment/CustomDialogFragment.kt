/*
 * Asks the user to confirm a message, and on accept tells the parent MotivoDialogFragment to
 * continue its operation before closing. The message travels through the arguments set by
 * newInstance, and cancel simply closes the dialog.
 */
package com.example.versatilapp.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.example.versatilapp.databinding.CustomDialogBinding

class CustomDialogFragment : DialogFragment() {

    private lateinit var binding: CustomDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        binding = CustomDialogBinding.inflate(inflater)

        val view = binding.root
        val message = arguments?.getString("message")
        binding.tvMessage.text = message

        binding.btnAceptar.setOnClickListener {
            // Disabling the button first keeps a quick second tap from calling
            // continuarConOperacion again before dismiss takes effect.
            binding.btnAceptar.isEnabled = false
            // Only a parent of type MotivoDialogFragment is notified; under any other host the
            // cast yields null and accept just closes.
            val parentDialogFragment = parentFragment as? MotivoDialogFragment
            parentDialogFragment?.continuarConOperacion()
            dismiss()

        }

        binding.buttonCancelar.setOnClickListener {
            dismiss()
        }

        isCancelable = false
        builder.setView(view)

        return builder.create()
    }

    companion object {
        fun newInstance(message: String): CustomDialogFragment {
            val fragment = CustomDialogFragment()
            val args = Bundle()
            args.putString("message", message)
            fragment.arguments = args
            return fragment
        }
    }
}
