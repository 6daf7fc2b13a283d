/*
 * Confirms removal of a list of article codes, deletes them through DataBaseHelper, and then
 * navigates the activity's fragment container. Title, message, codes and an optional listener are
 * packed into arguments by newInstance and read back in onCreateDialog. After the delete, Carrito
 * replaces the container; if the local article table is then empty, Productos is placed on top of
 * it.
 */
package com.example.versatilapp.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.example.versatilapp.Carrito
import com.example.versatilapp.Productos
import com.example.versatilapp.R
import com.example.versatilapp.databinding.FragmentCustomDialogEliminarBinding
import com.example.versatilapp.db.DataBaseHelper

class CustomDialogFragmentEliminar : DialogFragment() {

    private lateinit var binding: FragmentCustomDialogEliminarBinding
    private lateinit var dbHelper: DataBaseHelper

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        binding = FragmentCustomDialogEliminarBinding.inflate(inflater)

        val view = binding.root
        dbHelper = DataBaseHelper(requireContext())

        val title = arguments?.getString("title")
        val message = arguments?.getString("message")
        val artCodigo = arguments?.getStringArrayList("art_codigo")
        binding.textViewTitle.text = title
        binding.tvMessage.text = message

        binding.buttonPositive.setOnClickListener {
            // When no code list was stored, nothing is deleted and the listener is not called, but
            // the navigation below still happens.
            artCodigo?.let {
                dbHelper.deleteProductsByCodigo(ArrayList(it))
                // The listener is read back from the arguments; when none was given, the safe cast
                // yields null and no callback runs.
                val listener = arguments?.getSerializable("listener") as? OnProductDeletedListener
                listener?.onProductDeleted()
            }

            val carritoFragment = Carrito()
            val fragmentManager = requireActivity().supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, carritoFragment)
            transaction.addToBackStack(null)
            transaction.commit()

            dismiss()

            // The table is read again after the Carrito transaction is committed, so an emptied
            // cart leads to a second replace that shows Productos, leaving both screens on the
            // back stack.
            val articulos = dbHelper.obtenerArticulosDesdeSQLite()
            if (articulos.isEmpty()) {
                val productos = Productos()

                fragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_container, productos)
                    addToBackStack(null)
                    commit()
                }
            }
        }

        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        isCancelable = false
        builder.setView(view)

        return builder.create()
    }

    companion object {
        fun newInstance(
            art_codigo: ArrayList<String>,
            title: String,
            message: String,
            listener: OnProductDeletedListener? = null
        ): CustomDialogFragmentEliminar {
            val fragment = CustomDialogFragmentEliminar()
            val args = Bundle().apply {
                putStringArrayList("art_codigo", art_codigo)
                putString("title", title)
                putString("message", message)
                // A null listener is stored as it is, and the read side treats it as absent.
                putSerializable("listener", listener)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
