/*
 * Serves the app's screens from the shop's SQL server and from the licence server over plain JDBC.
 * Every public query goes through ejecutar. It opens a connection on the IO dispatcher, using
 * either the stored DBData or details passed in, records whether the server answered, and hands
 * the query lambda the connection and a SQL Server flag. It returns a fallback value when anything
 * fails. lista binds positional parameters and maps each row, and where the two engines need
 * different syntax the flag picks the variant.
 */
package com.example.versatilapp.db

import android.content.Context
import android.content.Intent
import android.util.Log
import com.example.versatilapp.LicenciaSettings
import com.example.versatilapp.VersionSQLSERVER
import com.example.versatilapp.data.AlmacenData
import com.example.versatilapp.data.ArticulosAllData
import com.example.versatilapp.data.ArticulosData
import com.example.versatilapp.data.ClaData
import com.example.versatilapp.data.DBData
import com.example.versatilapp.data.InventarioData
import com.example.versatilapp.data.InventariosDetalleData
import com.example.versatilapp.data.LicenciaData
import com.example.versatilapp.data.MotivoData
import com.example.versatilapp.data.OnlyVigenciaData
import com.example.versatilapp.data.SucursalData
import com.example.versatilapp.data.TerminalData
import com.example.versatilapp.data.UsuarioData
import com.example.versatilapp.data.VersionData
import com.example.versatilapp.data.VigenciaData
import com.example.versatilapp.fragment.ExitoDialogFragment
import com.example.versatilapp.fragment.FalloDialogFragment
import java.sql.Connection
import java.sql.DriverManager
import java.sql.ResultSet
import java.sql.SQLException
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Properties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The shop's own database ("base externa"), MySQL or SQL Server as the stored connection says,
 * and the licence server. Every call runs its JDBC work on Dispatchers.IO and then writes MyPrefs
 * "timeOut": true when the server answered, false when it could not be reached.
 */
class dbExterna(private val context: Context) {

    /**
     * The local store of the saved connection, branch, client and terminal. It is read on every
     * call, so a change takes effect on the next query.
     */
    private val dbHelper = DataBaseHelper(context)

    // ============================================================================ conexiones

    private fun conectar(datos: DBData): Connection = if (datos.nombremotor == "sqlserver") {
        // Only the exact string "sqlserver" selects jTDS; any other nombremotor, null included,
        // takes the MySQL branch. Both branches get the same limits: jTDS counts loginTimeout and
        // socketTimeout in seconds, Connector/J counts connectTimeout and socketTimeout in
        // milliseconds, so 10 and 10000 are both ten seconds.
        Class.forName("net.sourceforge.jtds.jdbc.Driver")
        DriverManager.getConnection(
            "jdbc:jtds:sqlserver://${datos.servidor}:${datos.puerto}/${datos.nombredb};loginTimeout=10;socketTimeout=60",
            datos.usuario, datos.contra
        )
    } else {
        Class.forName("com.mysql.cj.jdbc.Driver")
        DriverManager.getConnection(
            "jdbc:mysql://${datos.servidor}:${datos.puerto}/${datos.nombredb}?connectTimeout=10000&socketTimeout=60000&sslMode=DISABLED&allowPublicKeyRetrieval=true",
            datos.usuario, datos.contra
        )
    }

    /**
     * The licence server (SQL Server): its address and credentials come from licencia.properties.
     */
    private fun datosLicencia(): DBData {
        val propiedades = Properties()
        // The file is loaded from the classpath root and closed by use. It is read afresh on every
        // call, in the caller's argument list, before ejecutar switches threads.
        dbExterna::class.java.getResourceAsStream("/licencia.properties")!!.use { propiedades.load(it) }
        // A key missing from the file leaves the matching field null. The engine is fixed, so
        // conectar always uses jTDS for the licence server.
        return DBData(
            propiedades.getProperty("servidor"), propiedades.getProperty("puerto"),
            propiedades.getProperty("usuario"), propiedades.getProperty("contra"),
            propiedades.getProperty("basedatos"), "sqlserver"
        )
    }

    /**
     * Takes its own Context so that whichever context the caller holds writes the flag. apply
     * updates the in-memory preferences at once and writes them to disk later.
     */
    private fun guardarTimeOut(contexto: Context, respondio: Boolean) {
        contexto.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
            .putBoolean("timeOut", respondio).apply()
    }

    /**
     * Connects with [datos] (by default the stored connection) and runs [consulta]. A server that
     * cannot be reached gives [vacio] and timeOut false; a statement that fails gives [vacio].
     */
    private suspend fun <T> ejecutar(
        contexto: Context,
        vacio: T,
        datos: DBData? = dbHelper.getStoredDBData(),
        consulta: (Connection, Boolean) -> T
    ): T = withContext(Dispatchers.IO) {
        // The default datos is evaluated when ejecutar is called, on the caller's thread, before
        // the switch to Dispatchers.IO.
        val conexion = try {
            // A null datos, as when nothing is stored yet, fails the !! inside this try and is
            // treated like a server that did not answer.
            conectar(datos!!)
        } catch (e: Exception) {
            Log.e("dbExterna", "Sin conexión: $e")
            // Any failure to open the connection, whether from the address, the credentials or a
            // timeout, records false and returns vacio without running consulta.
            guardarTimeOut(contexto, false)
            return@withContext vacio
        }
        // The flag is written before the query runs, so a statement that then fails still leaves
        // timeOut true.
        guardarTimeOut(contexto, true)
        try {
            // use closes the connection whether consulta returns or throws. Only SQLException
            // becomes vacio; any other exception thrown by consulta reaches the caller.
            conexion.use { consulta(it, datos.nombremotor == "sqlserver") }
        } catch (e: SQLException) {
            Log.e("dbExterna", "Error de SQL: $e")
            vacio
        }
    }

    /**
     * Values are bound with setObject in order, with JDBC counting from 1, so valores must follow
     * the ? marks of sql exactly.
     */
    private fun <T> lista(conexion: Connection, sql: String, vararg valores: Any?, fila: (ResultSet) -> T): List<T> =
        conexion.prepareStatement(sql).use { sentencia ->
            valores.forEachIndexed { i, valor -> sentencia.setObject(i + 1, valor) }
            sentencia.executeQuery().use { rs ->
                val filas = mutableListOf<T>()
                // Every row is read, and a query with no rows gives an empty list. fila sees the
                // ResultSet positioned on one row at a time.
                while (rs.next()) filas.add(fila(rs))
                filas
            }
        }

    /** Capture times as the screens parse them: "yyyy-MM-dd HH:mm:ss.SSS". */
    private fun fechaCaptura(valor: Timestamp?): String? =
        valor?.let { SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(it) }

    /** The capture time of the article's last inventory in that warehouse. */
    private val ultimoInventario =
        "(SELECT MAX(i.inv_fechacaptura) FROM inventarios i JOIN inventariosdetalle d ON d.inv_idinventario = i.inv_id " +
        "WHERE d.inv_idarticulo = a.art_id AND i.inv_idalmacen = e.exi_idalmacen) AS inv_fechacaptura"

    // ======================================================================= base de la tienda

    /** The users, without their passwords: [validarUsuario] checks a password on the server. */
    suspend fun getPersons(context: Context): List<UsuarioData> = ejecutar(context, emptyList()) { c, _ ->
        lista(c, "SELECT usu_id, usu_nombre FROM usuarios ORDER BY usu_id") {
            UsuarioData(it.getInt(1), it.getString(2), "")
        }
    }

    /** Whether [password] is user [id]'s password, compared by the server with letter case. */
    suspend fun validarUsuario(id: Int, password: String, context: Context): Boolean = ejecutar(context, false) { c, sqlServer ->
        lista(c, "SELECT usu_id FROM usuarios WHERE usu_id = ? AND " +
                if (sqlServer) "usu_password COLLATE Latin1_General_BIN = ?" else "BINARY usu_password = ?", id, password) { true }
            .isNotEmpty()
    }

    /**
     * Returns all rows in whatever order the server gives them. An empty table gives an empty
     * list, the same result an unreachable server gives.
     */
    suspend fun getVersion(context: Context): List<VersionData> = ejecutar(context, emptyList()) { c, _ ->
        lista(c, "SELECT aiv_nombre FROM appinventarioversion") { VersionData(it.getString(1)) }
    }

    /**
     * The branch comes from the stored sucursal. When none is stored a NULL is bound, which equals
     * no row, so the list is empty.
     */
    suspend fun getAlmacen(context: Context): List<AlmacenData> = ejecutar(context, emptyList()) { c, _ ->
        lista(c, "SELECT alm_id, alm_nombre FROM almacenes WHERE alm_idsucursal = ? ORDER BY alm_id",
            dbHelper.getStoredSUCData()?.id) { AlmacenData(it.getInt(1), it.getString(2)) }
    }

    suspend fun getSucursales(context: Context): List<SucursalData> = ejecutar(context, emptyList()) { c, _ ->
        lista(c, "SELECT suc_id, suc_nombre FROM sucursales ORDER BY suc_id") { SucursalData(it.getInt(1), it.getString(2)) }
    }

    /**
     * Reaches the server described by its arguments and never reads the stored connection.
     * sucursalId must be numeric for toInt, and rows come ordered by number, then letter.
     */
    suspend fun getTerminal(
        sucursalId: String, motor: String, server: String, port: String, user: String, password: String,
        database: String, context: Context
    ): List<TerminalData> = ejecutar(context, emptyList(), DBData(server, port, user, password, database, motor)) { c, _ ->
        lista(c, "SELECT suct_id, suct_numero, suct_letra, suct_observaciones FROM sucursalesterminales " +
                "WHERE suct_idsucursal = ? ORDER BY suct_numero, suct_letra", sucursalId.toInt()) {
            TerminalData(it.getInt(1), it.getInt(2), it.getString(3), it.getString(4))
        }
    }

    /**
     * Up to [limite] articles of the branch's catalogue with their stock in the warehouse: by
     * description when [porDescripcion], else by code or alternate code.
     */
    suspend fun getArticulos(
        almacenId: Int, texto: String, limite: Int, porDescripcion: Boolean, context: Context, idSucursal: Int
    ): List<ArticulosData> = ejecutar(context, emptyList()) { c, sqlServer ->
        val filtro = if (porDescripcion) "a.art_nombre LIKE ?" else "(a.art_codigo = ? OR a.art_codigoalterno = ?)"
        // A description search wraps texto in % so that it matches anywhere in the name; for
        // "caja" it binds "%caja%". A code search binds texto twice, once for each code column.
        val valores = if (porDescripcion) listOf("%$texto%") else listOf(texto, texto)
        // The row limit sits at opposite ends of the statement, TOP (?) first for SQL Server and
        // LIMIT ? last for MySQL, so the bound values are ordered to match. Example with limite
        // 20, almacenId 3, idSucursal 1 and a description search for "caja": SQL Server gets 20,
        // 3, 1, "%caja%", while MySQL gets 3, 1, "%caja%", 20. The inner joins keep only articles
        // that have both a stock row in that warehouse and a price row in that branch.
        lista(c, "SELECT ${if (sqlServer) "TOP (?)" else ""} a.art_id, a.art_codigo, a.art_codigoalterno, a.art_nombre, " +
                "e.exi_existencia, p.spre_preciom1, $ultimoInventario FROM articulos a " +
                "JOIN almacenesexistencias e ON e.exi_idarticulo = a.art_id AND e.exi_idalmacen = ? " +
                "JOIN sucursalesprecios p ON p.spre_idarticulo = a.art_id AND p.spre_idsucursal = ? " +
                "WHERE $filtro ORDER BY a.art_nombre ${if (sqlServer) "" else "LIMIT ?"}",
            *(if (sqlServer) listOf(limite, almacenId, idSucursal) + valores else listOf(almacenId, idSucursal) + valores + limite).toTypedArray()
        ) {
            // toPlainString keeps the price out of exponent notation, so a BigDecimal written 1E+2
            // gives "100". Column 7 is null when the article was never inventoried in that
            // warehouse, and fechaCaptura passes that null on.
            ArticulosData(it.getInt(1), it.getString(2), it.getString(3), it.getString(4), it.getFloat(5),
                it.getBigDecimal(6).toPlainString(), fechaCaptura(it.getTimestamp(7)))
        }
    }

    /** Everything the cart row and the inventory SQL need of one article, by its code. */
    suspend fun getArticulosAll(almacenId: Int, codigo: String, context: Context): ArticulosAllData =
        ejecutar(context, null) { c, sqlServer ->
            lista(c, "SELECT $ultimoInventario, a.art_id, a.art_codigo, a.art_codigoalterno, a.art_nombre, " +
                    "a.art_factor, a.art_idfiltro1, a.art_idfiltro2, a.art_idmarca, a.art_idclavesat, a.art_combo, " +
                    "a.art_paquete, a.art_idpater, a.art_oferta, a.art_idmoneda, p.spre_tipocambio, " +
                    "p.spre_costopresentacion, p.spre_costounidadm1, p.spre_margen, p.spre_preciom1, e.exi_marcado, " +
                    "e.exi_existencia, e.exi_nuevaexistencia, e.exi_diferencia, e.exi_existencia2, " +
                    "e.exi_nuevaexistencia2, e.exi_diferencia2, COALESCE(m.mar_nombre, ''), COALESCE(n.mon_descripcion, ''), " +
                    "COALESCE(uc.um_descripcion, ''), COALESCE(uc.um_impresion, ''), COALESCE(uc.um_clavesat, ''), " +
                    "COALESCE(uv.um_descripcion, ''), COALESCE(uv.um_impresion, ''), COALESCE(uv.um_clavesat, ''), " +
                    "COALESCE(u2.um_descripcion, ''), COALESCE(u2.um_impresion, ''), COALESCE(u2.um_clavesat, '') " +
                    "FROM articulos a " +
                    "JOIN almacenesexistencias e ON e.exi_idarticulo = a.art_id AND e.exi_idalmacen = ? " +
                    "JOIN sucursalesprecios p ON p.spre_idarticulo = a.art_id AND p.spre_idsucursal = ? " +
                    "LEFT JOIN marcas m ON m.mar_id = a.art_idmarca LEFT JOIN monedas n ON n.mon_id = a.art_idmoneda " +
                    "LEFT JOIN unidadesmedida uc ON uc.um_id = a.art_idumc LEFT JOIN unidadesmedida uv ON uv.um_id = a.art_idum " +
                    "LEFT JOIN unidadesmedida u2 ON u2.um_id = a.art_idum2 WHERE a.art_codigo = ?",
                almacenId, dbHelper.getStoredSUCData()?.id, codigo
            ) { rs ->
                val texto = { i: Int -> rs.getString(i) }
                // Column 1 is the ultimoInventario subquery, so the article columns start at 2,
                // and adding a column anywhere shifts every index after it. COALESCE turns missing
                // brand, currency or unit rows into empty strings, so texto(28) through texto(38)
                // are never null.
                val decimal = { i: Int -> rs.getBigDecimal(i).toPlainString() }
                // Only the first row is used if the code matches more than one. No row, a missing
                // stored branch, an unreachable server and a failing statement all make ejecutar
                // return null, and every one of these ends in the SQLException below that names
                // the code.
                ArticulosAllData(
                    fechaCaptura(rs.getTimestamp(1)), "", "", rs.getInt(2), texto(3), texto(4), texto(5),
                    texto(6), rs.getInt(7), rs.getInt(8), rs.getInt(9), rs.getInt(10), rs.getBoolean(11),
                    rs.getBoolean(12), rs.getInt(13), rs.getBoolean(14), rs.getInt(15), decimal(16), decimal(17),
                    decimal(18), decimal(19), decimal(20), rs.getBoolean(21), rs.getFloat(22), rs.getFloat(23),
                    rs.getFloat(24), rs.getFloat(25), rs.getFloat(26), rs.getFloat(27), texto(28), texto(29),
                    texto(30), texto(31), texto(32), texto(33), texto(34), texto(35), texto(36), texto(37),
                    texto(38), null, null, null
                )
            }.firstOrNull()
        } ?: throw SQLException("ARTÍCULO $codigo NO ENCONTRADO")

    /** The article's name and the names of its two classifications. */
    suspend fun getCla(artId: Int, context: Context): ClaData = ejecutar(context, null) { c, _ ->
        lista(c, "SELECT a.art_nombre, COALESCE(c1.cla_nombre, ''), COALESCE(c2.cla_nombre, '') FROM articulos a " +
                "LEFT JOIN clasificaciones c1 ON c1.cla_id = a.art_idcla1 " +
                "LEFT JOIN clasificaciones c2 ON c2.cla_id = a.art_idcla2 WHERE a.art_id = ?", artId) {
            // As in getArticulosAll, a missing article, an unreachable server and a SQL error all
            // end in the SQLException naming artId. An empty string stands for a missing
            // classification.
            ClaData(it.getString(1), it.getString(2), it.getString(3))
        }.firstOrNull()
    } ?: throw SQLException("ARTÍCULO $artId NO ENCONTRADO")

    /**
     * The order of the rows comes from MotivoIdComparator after they are read, not from the query.
     */
    suspend fun getMotivos(context: Context): List<MotivoData> = ejecutar(context, emptyList()) { c, _ ->
        lista(c, "SELECT mot_id, mot_descripcion FROM motivos") { MotivoData(it.getInt(1), it.getString(2)) }
            .sortedWith(MotivoIdComparator())
    }

    /** The inventories of one warehouse, newest first. */
    suspend fun getInventarios(almacenId: Int, context: Context): List<InventarioData> = ejecutar(context, emptyList()) { c, _ ->
        lista(c, "SELECT inv_id, inv_fecha, inv_idusuario, inv_nombreusuario, inv_ajustepositivo, inv_ajustenegativo, " +
                "inv_idsucursal, inv_sucursal, inv_idalmacen, inv_almacen, inv_idmotivo, inv_motivo, inv_observaciones, " +
                "inv_fechacaptura FROM inventarios WHERE inv_idalmacen = ? ORDER BY inv_id DESC", almacenId) {
            // java.sql.Date.toString gives the date as yyyy-MM-dd. Every row needs a non-null
            // inv_fechacaptura, because the formatted value goes through !!.
            InventarioData(it.getInt(1), it.getDate(2).toString(), it.getInt(3), it.getString(4), it.getFloat(5),
                it.getFloat(6), it.getInt(7), it.getString(8), it.getInt(9), it.getString(10), it.getInt(11),
                it.getString(12), it.getString(13), fechaCaptura(it.getTimestamp(14))!!)
        }
    }

    /** The lines of one inventory. */
    suspend fun getInventarioDetalle(inventarioId: Int, context: Context): List<InventariosDetalleData> =
        ejecutar(context, emptyList()) { c, _ ->
            lista(c, "SELECT inv_idinventario, inv_idarticulo, inv_codigo, inv_codigoalterno, inv_nombre, inv_um, " +
                    "inv_existencia, inv_ajuste, inv_nuevaexistencia, inv_costounitario, inv_um2, inv_existencia2, " +
                    "inv_ajuste2, inv_nuevaexistencia2, inv_idmoneda, inv_ajustepositivo, inv_ajustenegativo, " +
                    "inv_idmarca, inv_idfiltro1, inv_idfiltro2, inv_sumresaju FROM inventariosdetalle " +
                    "WHERE inv_idinventario = ?", inventarioId) {
                InventariosDetalleData(it.getInt(1), it.getInt(2), it.getString(3), it.getString(4), it.getString(5),
                    it.getString(6), it.getFloat(7), it.getFloat(8), it.getFloat(9), it.getFloat(10), it.getString(11),
                    it.getFloat(12), it.getFloat(13), it.getFloat(14), it.getInt(15), it.getFloat(16), it.getFloat(17),
                    it.getInt(18), it.getInt(19), it.getInt(20), it.getFloat(21))
            }
        }

    // ================================================================ procedimientos almacenados

    /** Replaces procedure [nombre] with one whose body is [instruccion] (MySQL). */
    suspend fun crearProcedimientoMYSQL(nombre: String, instruccion: String, context: Context): Boolean =
        reemplazar(context, "DROP PROCEDURE IF EXISTS $nombre", "CREATE PROCEDURE $nombre()\nBEGIN\n$instruccion\nEND")

    /** Runs procedure [nombre]: 1 when it succeeded, 0 when it failed (MySQL). */
    suspend fun ejecutarProcedimientoMYSQL(nombre: String, context: Context): Int? =
        ejecutar(context, 0) { c, _ -> correr(c, "CALL $nombre()") }

    /** Replaces procedure [nombre] with one whose body is [instruccion] (SQL Server). */
    suspend fun crearProcedimiento(nombre: String, instruccion: String, context: Context): Boolean =
        reemplazar(context, "IF OBJECT_ID('$nombre', 'P') IS NOT NULL DROP PROCEDURE $nombre",
            "CREATE PROCEDURE $nombre AS\nBEGIN\n$instruccion\nEND")

    /** Runs procedure [nombre]: 1 when it succeeded, 0 when it failed (SQL Server). */
    suspend fun ejecutarProcedimiento(nombre: String, context: Context): Int? =
        ejecutar(context, 0) { c, _ -> correr(c, "EXEC $nombre") }

    /** Drops the old procedure and creates the new one: true when both ran. */
    private suspend fun reemplazar(context: Context, borrar: String, crear: String): Boolean =
        ejecutar(context, false) { c, _ ->
            c.createStatement().use {
                // Both statements share one Statement and run in order. The drop is guarded, so a
                // missing procedure is not an error, and a SQLException from either statement
                // lands in ejecutar and gives false.
                it.execute(borrar)
                // The procedure is sent as a single statement through JDBC, so the MySQL variant
                // needs no delimiter change around BEGIN ... END.
                it.execute(crear)
            }
            true
        }

    /**
     * Catches its own SQLException, so a failed CALL or EXEC gives 0 instead of escaping. An
     * unreachable server also gives 0, through ejecutar's fallback, so the callers' Int? only ever
     * holds 0 or 1.
     */
    private fun correr(conexion: Connection, sql: String): Int = try {
        conexion.createStatement().use { it.execute(sql) }
        1
    } catch (e: SQLException) {
        Log.e("dbExterna", "Error ejecutando $sql: $e")
        0
    }

    // ======================================================================= servidor de licencias

    suspend fun getLicencias(numCliente: Int, password: String): List<LicenciaData> =
        ejecutar(context, emptyList(), datosLicencia()) { c, _ ->
            lista(c, "SELECT aic_idconexion, aic_conexionname, aic_conexionstring FROM appinventarioconexiones " +
                    "WHERE aic_numcliente = ? AND aic_password = ?", numCliente, password) {
                // getLicencias and getVigencia take no Context, so timeOut is written through the
                // one given to the constructor.
                LicenciaData(it.getInt(1), it.getString(2), it.getString(3))
            }
        }

    /** The licence's validity and the server's current date. */
    suspend fun getVigencia(numCliente: Int, idSucursal: Int): List<VigenciaData> =
        ejecutar(context, emptyList(), datosLicencia()) { c, _ ->
            lista(c, "SELECT aiv_vigencia, GETDATE() FROM appinventariovigencias WHERE aiv_numcliente = ? AND aiv_idsucursal = ?",
                numCliente, idSucursal) { VigenciaData(it.getTimestamp(1), it.getTimestamp(2)) }
        }

    /**
     * Runs the same query as getVigencia but keeps only the validity and drops the server's date.
     * An unreachable server gives an empty list.
     */
    suspend fun getVigenciaOnly(numCliente: Int, idSucursal: Int): List<OnlyVigenciaData> =
        getVigencia(numCliente, idSucursal).map { OnlyVigenciaData(it.aiv_vigencia) }

    /** The test button without a network: tries the licence server and shows the outcome. */
    suspend fun checkLicenciaConnection(activity: LicenciaSettings) {
        // consulta only returns true, so respondio is true exactly when the connection opened, and
        // false covers every failure.
        val respondio = ejecutar(activity, false, datosLicencia()) { _, _ -> true }
        if (respondio) {
            ExitoDialogFragment().apply { setStatusText("ÉXITO DE CONEXIÓN") }.show(activity.supportFragmentManager, "exito_dialog")
        } else {
            FalloDialogFragment().apply { setStatusText("NO HAY CONEXIÓN") }.show(activity.supportFragmentManager, "fallo_dialog")
        }
        // The button is re-enabled on both outcomes, after the dialog is shown. Because this line
        // and the dialogs touch views, the coroutine must resume on the main thread.
        activity.binding.btnTest.isEnabled = true
    }

    /**
     * Saves the licence setup (the connection is already stored): the client from the form, the
     * licence's branch with its name from the shop's database and the chosen terminal, then opens
     * VersionSQLSERVER.
     */
    suspend fun saveLicenciaConnection(activity: LicenciaSettings, nombreSuc: String) {
        // ifEmpty runs the lookup only when nombreSuc is empty, so a name that is already given
        // skips the shop database. idSucu must be numeric for toInt.
        val nombre = nombreSuc.ifEmpty {
            ejecutar(activity, null) { c, _ ->
                lista(c, "SELECT suc_nombre FROM sucursales WHERE suc_id = ?", activity.idSucu.toInt()) { it.getString(1) }
                    .firstOrNull()
            }
        }
        // The && chain stops at the first false. With no name nothing is registered, and a failed
        // registerSucursal leaves the client registered but not the terminal.
        val guardado = nombre != null &&
            dbHelper.registerCliente(activity.binding.etNumCliente.text.toString(), activity.binding.etPass.text.toString()) &&
            dbHelper.registerSucursal(activity.idSucu, nombre) &&
            dbHelper.registerTER(activity.suctid, activity.suctnumero, activity.suctletra, activity.suctobservaciones)
        // Hidden before either outcome, so the progress dialog never stays over the result.
        activity.hideProgressDialog()
        if (guardado) {
            // idSucu is kept in MyPrefs as well as in the local store, and only when every step
            // succeeded.
            activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("idSucu", activity.idSucu).apply()
            activity.startActivity(Intent(activity, VersionSQLSERVER::class.java))
        } else {
            FalloDialogFragment().apply { setStatusText("NO SE PUDO GUARDAR LA CONFIGURACIÓN") }
                .show(activity.supportFragmentManager, "fallo_dialog")
        }
    }
}
