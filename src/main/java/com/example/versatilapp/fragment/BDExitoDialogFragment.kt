/*
 * Shows a non-cancelable alert with a caller-supplied message and sends the user to the Login
 * activity when OK is pressed. newInstance puts the message into the fragment arguments, and
 * onCreateDialog reads it back from there when it builds the view.
 */
package com.example.versatilapp.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.example.versatilapp.Login
import com.example.versatilapp.databinding.FragmentBDExitoDialogBinding

class BDExitoDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentBDExitoDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        binding = FragmentBDExitoDialogBinding.inflate(inflater)

        val view = binding.root
        val message = arguments?.getString("message")
        binding.statusTextView.text = message

        binding.okButton.setOnClickListener {
            // Login is started before dismiss, so the dialog closes only after the navigation has
            // been requested.
            startActivity(Intent(requireContext(), Login::class.java))
            dismiss()
        }

        // With cancel turned off, back presses and outside taps do not close the dialog; only the
        // OK button does.
        isCancelable = false
        builder.setView(view)

        return builder.create()
    }

    companion object {
        fun newInstance(message: String): BDExitoDialogFragment {
            val fragment = BDExitoDialogFragment()
            val args = Bundle()
            args.putString("message", message)
            fragment.arguments = args
            return fragment
        }
    }
}
