/*
 * Fetches version records from the external database inside a lifecycle coroutine, joins them into
 * one string held in VER and saves it through the local database helper, then shows a success or
 * failure dialog after a fixed pause. VER links the fetch and the result step, because an empty
 * value selects the failure dialog.
 */
package com.example.versatilapp

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.example.versatilapp.databinding.ActivityVersionSqlserverBinding
import com.example.versatilapp.db.DataBaseHelper
import com.example.versatilapp.db.dbExterna
import com.example.versatilapp.fragment.BDExitoDialogFragment
import com.example.versatilapp.fragment.FalloDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VersionSQLSERVER : AppCompatActivity() {

    private lateinit var binding: ActivityVersionSqlserverBinding
    private lateinit var dbExterna: dbExterna
    private lateinit var dbHelper: DataBaseHelper
    /**
     * Stays empty unless the fetch returns at least one row, and that emptiness is what picks the
     * dialog at the end.
     */
    private var VER: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVersionSqlserverBinding.inflate(layoutInflater)
        setContentView(binding.root)

        dbHelper = DataBaseHelper(this)

        dbExterna = dbExterna(this)

        // lifecycleScope cancels this coroutine when the activity is destroyed, so the delay and
        // dialogs do not run after that.
        lifecycleScope.launch {
            binding.progressBar.visibility = View.VISIBLE
            try {
                val data = dbExterna.getVersion(this@VersionSQLSERVER)
                if (data.isNotEmpty()) {
                    // Versions are joined with single spaces, so rows with "1.0" and "2.3" give
                    // "1.0 2.3".
                    VER = data.joinToString(" ") { it.version }
                    dbHelper.registerVER(VER)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A thrown exception leaves VER empty, so after this toast the finally block still
                // shows the failure dialog.
                Toast.makeText(
                    this@VersionSQLSERVER,
                    "PROBLEMAS OBTENIENDO LA VERSIÓN: ${e.message}",
                    Toast.LENGTH_SHORT
                ).show()
            } finally {
                // Keep the progress bar visible for a moment before showing the result
                delay(4000)
                // The progress bar hides only after the four-second delay, whatever the outcome of
                // the fetch. The result is shown once the screen is in the foreground again.
                binding.progressBar.visibility = View.GONE
                // Suspends until the activity is resumed, because showing a dialog fragment after
                // its state has been saved throws an IllegalStateException.
                withResumed {
                    if (VER.isNotEmpty()) {
                        val dialogFragment = BDExitoDialogFragment.newInstance("CONFIGURACIÓN GUARDADA")
                        dialogFragment.show(supportFragmentManager, "custom_dialog")
                    } else {
                        val falloDialog = FalloDialogFragment()
                        falloDialog.setStatusText("PROBLEMAS OBTENIENDO LA VERSIÓN")
                        falloDialog.show(supportFragmentManager, "fallo_dialog")
                    }
                }
            }
        }
    }
}
