/*
 * Reads the stored client data once on creation. It either opens LicenciaSettings straight away or
 * waits for the button, then compares the typed text with passCliente and shows a
 * StatusDialogFragment on a mismatch.
 */
package com.example.versatilapp

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.versatilapp.databinding.ActivityRootBinding
import com.example.versatilapp.db.DataBaseHelper
import com.example.versatilapp.fragment.StatusDialogFragment

/**
 * Guards the settings: the client's licence password stored by the setup opens LicenciaSettings.
 * Before any setup there is no password and the settings open at once.
 */
class Root : AppCompatActivity() {
    private lateinit var binding: ActivityRootBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRootBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""

        val clienteDatos = DataBaseHelper(this).getStoredClienteData()
        if (clienteDatos == null) {
            // Returning here leaves the button without a listener; the screen is already
            // finishing.
            abrirConfiguracion()
            return
        }

        binding.btnLoginRoot.setOnClickListener {
            val inputPassword = binding.etPassRoot.text.toString()
            if (inputPassword == clienteDatos.passCliente) {
                abrirConfiguracion()
            } else {
                val statusDialog = StatusDialogFragment()
                // The empty-field message appears only on a mismatch; if passCliente is itself
                // empty, an empty field opens the settings.
                statusDialog.setStatusText(if (inputPassword.isEmpty()) "LLENA TODOS LOS CAMPOS" else "LA CONTRASEÑA ES INCORRECTA")
                statusDialog.show(supportFragmentManager, "status_dialog")
            }
        }
    }

    private fun abrirConfiguracion() {
        startActivity(Intent(this, LicenciaSettings::class.java))
        // finish removes the password screen, so going back from LicenciaSettings doesn't land on
        // it.
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
