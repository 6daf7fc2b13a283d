/*
 * Shows the name saved in MyPrefs, opens SucursalesList when the branch container is tapped, and
 * returns to Login on logout.
 */
package com.example.versatilapp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.versatilapp.databinding.ActivityMenuUsuarioBinding
import com.example.versatilapp.list.SucursalesList

/**
 * The logged-in user's menu: the user's name, the branch and terminal lists, and log out.
 */
class MenuUsuario : AppCompatActivity() {
    private lateinit var binding: ActivityMenuUsuarioBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMenuUsuarioBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // An unset nombre leaves the label empty.
        binding.txtNombre.text = prefs.getString("nombre", "")

        binding.contenedorSucursal.setOnClickListener {
            // SucursalesList opens on top of this menu, so going back returns here.
            startActivity(Intent(this, SucursalesList::class.java))
        }

        // Login starts a new task, so nothing of the session stays on the back stack.
        binding.btnLogout.setOnClickListener {
            val intent = Intent(this, Login::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }
}
