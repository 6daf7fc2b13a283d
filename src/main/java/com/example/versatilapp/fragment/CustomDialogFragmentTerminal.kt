/*
 * Confirms a branch and terminal choice, then saves both through DataBaseHelper and opens Login.
 * newInstance puts the branch id, the branch name and the four terminal fields into arguments;
 * onCreateDialog reads them back and passes them to registerSucursal and registerTER when the
 * positive button is pressed.
 */
package com.example.versatilapp.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.example.versatilapp.Login
import com.example.versatilapp.databinding.CustomDialogTerminalBinding
import com.example.versatilapp.db.DataBaseHelper

class CustomDialogFragmentTerminal : DialogFragment() {

    private lateinit var binding: CustomDialogTerminalBinding
    private lateinit var dbHelper: DataBaseHelper

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        binding = CustomDialogTerminalBinding.inflate(inflater)

        val view = binding.root
        dbHelper = DataBaseHelper(requireContext())

        val title = arguments?.getString("title")
        val message = arguments?.getString("message")
        // newInstance stores the branch id as an Int
        val idSucursalDB = arguments?.getInt("idSucursalDB")?.toString()
        val sucursal = arguments?.getString("sucursal")

        // getInt returns 0 for a missing key, so these values are null only when arguments itself
        // is null.
        val suct_id = arguments?.getInt("suct_id")
        val suct_numero = arguments?.getInt("suct_numero")
        val suct_letra = arguments?.getString("suct_letra")
        val suct_observaciones = arguments?.getString("suct_observaciones")

        binding.textViewTitle.text = title
        binding.tvMessage.text = message

        binding.buttonPositive.setOnClickListener {
            // The branch is saved before the terminal, and Login is started only after both calls
            // return.
            dbHelper.registerSucursal(idSucursalDB, sucursal)
            dbHelper.registerTER(suct_id, suct_numero, suct_letra, suct_observaciones)

            startActivity(Intent(requireContext(), Login::class.java))
            dismiss()
        }

        // Closing saves nothing and leaves the user on the current screen.
        binding.buttonClose.setOnClickListener {

            dismiss()
        }

        isCancelable = false
        builder.setView(view)

        return builder.create()
    }

    companion object {
        /**
         * All eight values are required here, so the dialog is always created with a full set of
         * branch and terminal data.
         */
        fun newInstance(
            title: String,
            message: String,
            idSucursalDB: Int,
            sucursal: String,
            suct_id: Int,
            suct_numero: Int,
            suct_letra: String,
            suct_observaciones: String
        ): CustomDialogFragmentTerminal {
            val fragment = CustomDialogFragmentTerminal()
            val args = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putInt("idSucursalDB", idSucursalDB)
                putString("sucursal", sucursal)
                putInt("suct_id", suct_id)
                putInt("suct_numero", suct_numero)
                putString("suct_letra", suct_letra)
                putString("suct_observaciones", suct_observaciones)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
