/*
 * Keeps the app's local SQLite store: it creates eight tables, wipes and rebuilds them on the one
 * version change it handles, and offers insert, update, delete and read methods over them. The
 * cliente, sucursal, dataBaseTable, terminal and version tables serve as single-row slots: each
 * register method deletes every row and inserts one, and the matching getStored method reads back
 * only the first row as a data object, or null when the table is empty. The carrito table instead
 * gains one row per registerArticulo call, is read newest first, and is edited or emptied by
 * article code. Outside onCreate and onUpgrade, each method opens a database from the helper and
 * closes it before returning on its normal path, so no connection is held between calls. The write
 * methods and getClaData catch exceptions and report false or null; the other read methods let
 * them propagate.
 */
package com.example.versatilapp.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.example.versatilapp.data.ArticulosAllData
import com.example.versatilapp.data.ClaData
import com.example.versatilapp.data.ClienteData
import com.example.versatilapp.data.DBData
import com.example.versatilapp.data.SucursalData
import com.example.versatilapp.data.TerminalData
import com.example.versatilapp.data.VersionData

/**
 * The helper is built with DATABASE_NAME and DATABASE_VERSION, and SQLiteOpenHelper decides from
 * the stored version whether onCreate or onUpgrade runs on the first open.
 */
class DataBaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * Table and column names used by every query in the class; changing one renames it in the
     * created schema and in every read and write that uses it.
     */
    companion object {
        private const val DATABASE_NAME = "mydatabase.db"
        private const val DATABASE_VERSION = 1
        private const val TABLE_USERS = "users"
        private const val TABLE_CLIENTE = "cliente"
        private const val TABLE_DB = "dataBaseTable"
        private const val TABLE_SUCURSAL = "sucursal"
        private const val TABLE_VERSION = "version"
        private const val TABLE_TERMINAL = "terminal"
        private const val TABLE_PRODUCTOS = "productos"
        private const val TABLE_CARRITO = "carrito"
        private const val COL_ID = "idUser"
        private const val COL_USERNAME = "username"
        private const val COL_PASSWORD = "password"
        private const val COL_ID_LICENCIA = "idLicencia"
        private const val COL_NUMCLIENTE = "numCliente"
        /**
         * Has the same value as COL_PASSWORD, so the users and cliente tables each get a column
         * named "password".
         */
        private const val COL_PASSCLIENTE = "password"
        private const val COL_IDDB = "idDBT"
        private const val COL_SERVIDOR = "servidor"
        private const val COL_PUERTO = "puerto"
        private const val COL_USUARIO = "usuario"
        private const val COL_CONTRA = "contra"
        private const val COL_NOMBREDB = "nombredb"
        private const val COL_MOTOR = "nombremotor"
        private const val COL_ID_PRODUCTOS = "idProducto"
        private const val COL_PRODUCTO = "producto"
        private const val COL_BARRAS = "codBarras"
        private const val COL_ID_SUCURSAL = "idSucursal"
        private const val COL_ID_SUCURSALDB = "idSucursalDB"
        /**
         * Same string as TABLE_SUCURSAL; SQLite allows a column to share its table's name.
         */
        private const val COL_SUCURSAL = "sucursal"
        private const val COL_DIRECCION = "direccion"
        private const val COL_ID_VERSION = "idVersion"
        /**
         * Holds "suct_numero", like COL_TERNUMERO: the version and terminal tables share this
         * column name.
         */
        private const val COL_VERSION = "suct_numero"
        private const val COL_ID_TERMINAL = "idTerminal"
        private const val COL_ID_TERMINALDB = "suct_id"
        private const val COL_TERLETRA = "suct_letra"
        private const val COL_TEROBSE = "suct_observaciones"
        private const val COL_TERNUMERO = "suct_numero"
        /**
         * Primary key of carrito; inserts never set it, so SQLite assigns a new increasing value
         * to each row, and reads order by it to get insertion order.
         */
        private const val COL_ART_ID_LOCAL = "art_id_local"
        private const val COL_inv_fechacaptura = "inv_fechacaptura"
        private const val COL_CLA1 = "cla1"
        private const val COL_CLA2 = "cla2"
        private const val COL_ART_ID = "art_id"
        private const val COL_ART_CODIGO = "art_codigo"
        private const val COL_ART_CODIGOALTERNO = "art_codigoalterno"
        private const val COL_ART_NOMBRE = "art_nombre"
        private const val COL_ART_FACTOR = "art_factor"
        private const val COL_ART_IDFILTRO1 = "art_idfiltro1"
        private const val COL_ART_IDFILTRO2 = "art_idfiltro2"
        private const val COL_ART_IDMARCA = "art_idmarca"
        private const val COL_ART_IDCLAVESAT = "art_idclavesat"
        private const val COL_ART_COMBO = "art_combo"
        private const val COL_ART_PAQUETE = "art_paquete"
        private const val COL_ART_IDPATER = "art_idpater"
        private const val COL_ART_OFERTA = "art_oferta"
        private const val COL_ART_IDMONEDA = "art_idmoneda"
        private const val COL_SPRE_TIPOCAMBIO = "spre_tipocambio"
        private const val COL_SPRE_COSTOPRESENTACION = "spre_costopresentacion"
        private const val COL_SPRE_COSTOUNIDADM1 = "spre_costounidadm1"
        private const val COL_SPRE_MARGEN = "spre_margen"
        private const val COL_SPRE_PRECIOM1 = "spre_preciom1"
        private const val COL_EXI_MARCADO = "exi_marcado"
        private const val COL_EXI_EXISTENCIA = "exi_existencia"
        private const val COL_EXI_NUEVAEXISTENCIA = "exi_nuevaexistencia"
        private const val COL_EXI_DIFERENCIA = "exi_diferencia"
        private const val COL_EXI_EXISTENCIA2 = "exi_existencia2"
        private const val COL_EXI_NUEVAEXISTENCIA2 = "exi_nuevaexistencia2"
        private const val COL_EXI_DIFERENCIA2 = "exi_diferencia2"
        private const val COL_MAR_NOMBRE = "mar_nombre"
        private const val COL_MON_DESCRIPCION = "mon_descripcion"
        private const val COL_UMC_DESCRIPCION = "umc_descripcion"
        private const val COL_UMC_IMPRESION = "umc_impresion"
        private const val COL_UMC_CLAVESAT = "umc_clavesat"
        private const val COL_UM_DESCRIPCION = "um_descripcion"
        private const val COL_UM_IMPRESION = "um_impresion"
        private const val COL_UM_CLAVESAT = "um_clavesat"
        private const val COL_UM_DESCRIPCION2 = "um_descripcion2"
        private const val COL_UM_IMPRESION2 = "um_impresion2"
        private const val COL_UM_CLAVESAT2 = "um_clavesat2"

        /**
         * Both of these columns come last in the carrito schema and in the read query, after the
         * unit-of-measure columns.
         */
        private const val COL_CANTIDAD_INPUT = "art_cantidad_input"
        private const val COL_TIPO_OPERACION = "art_tipoOperacion"

    }

    /**
     * Runs only when the database file has no schema yet; each CREATE TABLE has no IF NOT EXISTS,
     * so running it over existing tables would fail with a table-exists error.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // carrito holds one row per captured article: a whole ArticulosAllData flattened into
        // columns, plus cla1, cla2, the input quantity and the operation type. Booleans go in as
        // INTEGER 0 or 1, stock figures as REAL, and prices and rates as TEXT.
        val createArticulosAllTable = "CREATE TABLE $TABLE_CARRITO (" +
                "$COL_ART_ID_LOCAL INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$COL_inv_fechacaptura TEXT, " +
                "$COL_CLA1 TEXT, " +
                "$COL_CLA2 TEXT, " +
                "$COL_ART_ID INTEGER, " +
                "$COL_ART_CODIGO TEXT, " +
                "$COL_ART_CODIGOALTERNO TEXT, " +
                "$COL_ART_NOMBRE TEXT, " +
                "$COL_ART_FACTOR TEXT, " +
                "$COL_ART_IDFILTRO1 INTEGER, " +
                "$COL_ART_IDFILTRO2 INTEGER, " +
                "$COL_ART_IDMARCA INTEGER, " +
                "$COL_ART_IDCLAVESAT INTEGER, " +
                "$COL_ART_COMBO INTEGER, " +
                "$COL_ART_PAQUETE INTEGER, " +
                "$COL_ART_IDPATER INTEGER, " +
                "$COL_ART_OFERTA INTEGER, " +
                "$COL_ART_IDMONEDA INTEGER, " +
                "$COL_SPRE_TIPOCAMBIO TEXT, " +
                "$COL_SPRE_COSTOPRESENTACION TEXT, " +
                "$COL_SPRE_COSTOUNIDADM1 TEXT, " +
                "$COL_SPRE_MARGEN TEXT, " +
                "$COL_SPRE_PRECIOM1 TEXT, " +
                "$COL_EXI_MARCADO INTEGER, " +
                "$COL_EXI_EXISTENCIA REAL, " +
                "$COL_EXI_NUEVAEXISTENCIA REAL, " +
                "$COL_EXI_DIFERENCIA REAL, " +
                "$COL_EXI_EXISTENCIA2 REAL, " +
                "$COL_EXI_NUEVAEXISTENCIA2 REAL, " +
                "$COL_EXI_DIFERENCIA2 REAL, " +
                "$COL_MAR_NOMBRE TEXT, " +
                "$COL_MON_DESCRIPCION TEXT, " +
                "$COL_UMC_DESCRIPCION TEXT, " +
                "$COL_UMC_IMPRESION TEXT, " +
                "$COL_UMC_CLAVESAT TEXT, " +
                "$COL_UM_DESCRIPCION TEXT, " +
                "$COL_UM_IMPRESION TEXT, " +
                "$COL_UM_CLAVESAT TEXT, " +
                "$COL_UM_DESCRIPCION2 TEXT, " +
                "$COL_UM_IMPRESION2 TEXT, " +
                "$COL_UM_CLAVESAT2 TEXT," +
                "${COL_CANTIDAD_INPUT} INTEGER," +
                "${COL_TIPO_OPERACION} INTEGER)"
        db.execSQL(createArticulosAllTable)

        val createUsersTable = "CREATE TABLE $TABLE_USERS ($COL_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COL_USERNAME TEXT, $COL_PASSWORD TEXT)"
        db.execSQL(createUsersTable)

        val createClienteTable = "CREATE TABLE $TABLE_CLIENTE ($COL_ID_LICENCIA INTEGER PRIMARY KEY AUTOINCREMENT, $COL_NUMCLIENTE TEXT, $COL_PASSCLIENTE TEXT)"
        db.execSQL(createClienteTable)

        val createDBTable = "CREATE TABLE $TABLE_DB ($COL_IDDB INTEGER PRIMARY KEY AUTOINCREMENT, $COL_SERVIDOR TEXT, $COL_PUERTO TEXT, $COL_USUARIO TEXT, $COL_CONTRA TEXT, $COL_NOMBREDB TEXT, $COL_MOTOR TEXT)"
        db.execSQL(createDBTable)

        // Only idSucursalDB and sucursal are written by registerSucursal; direccion is created
        // here but left NULL by this class.
        val createSucursalTable = "CREATE TABLE $TABLE_SUCURSAL ($COL_ID_SUCURSAL INTEGER PRIMARY KEY AUTOINCREMENT, $COL_ID_SUCURSALDB TEXT, $COL_SUCURSAL TEXT, $COL_DIRECCION TEXT)"
        db.execSQL(createSucursalTable)

        val createVersionTable = "CREATE TABLE $TABLE_VERSION ($COL_ID_VERSION INTEGER PRIMARY KEY AUTOINCREMENT, $COL_VERSION INTEGER)"
        db.execSQL(createVersionTable)

        // suct_numero here has the same column name as the version table's value column; they live
        // in different tables, so the names do not clash.
        val createTerminalTable = "CREATE TABLE $TABLE_TERMINAL ($COL_ID_TERMINAL INTEGER PRIMARY KEY AUTOINCREMENT, $COL_ID_TERMINALDB INTEGER, $COL_TERLETRA TEXT, $COL_TEROBSE TEXT, $COL_TERNUMERO INTEGER)"
        db.execSQL(createTerminalTable)

        val createProductosTable = "CREATE TABLE $TABLE_PRODUCTOS ($COL_ID_PRODUCTOS INTEGER PRIMARY KEY AUTOINCREMENT, $COL_PRODUCTO TEXT,$COL_BARRAS TEXT)"
        db.execSQL(createProductosTable)
    }

    /**
     * Drops and recreates all eight tables only when moving from a version below 1 to exactly 1;
     * for any other pair, such as 1 to 2, this method changes nothing.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 1 && newVersion == 1) {
            // The drops must come before onCreate, whose plain CREATE TABLE statements would fail
            // if the tables were still present; IF EXISTS keeps a missing table from stopping the
            // sequence.
            db.execSQL("DROP TABLE IF EXISTS $TABLE_USERS")
            db.execSQL("DROP TABLE IF EXISTS $TABLE_CLIENTE")
            db.execSQL("DROP TABLE IF EXISTS $TABLE_DB")
            db.execSQL("DROP TABLE IF EXISTS $TABLE_SUCURSAL")
            db.execSQL("DROP TABLE IF EXISTS $TABLE_VERSION")
            db.execSQL("DROP TABLE IF EXISTS $TABLE_TERMINAL")
            db.execSQL("DROP TABLE IF EXISTS $TABLE_PRODUCTOS")
            db.execSQL("DROP TABLE IF EXISTS $TABLE_CARRITO")
            onCreate(db)
        }
    }

    /**
     * Makes sucursal hold exactly one row: all rows are deleted, then one is inserted. If the
     * insert fails after the delete, the table is left empty and false is returned; insert reports
     * failure as -1.
     */
    fun registerSucursal(idSucursalDB: String?, sucursal: String?): Boolean {
        val db = writableDatabase
        val values = ContentValues().apply {
            put(COL_ID_SUCURSALDB, idSucursalDB)
            put(COL_SUCURSAL, sucursal)
        }
        return try {
            db.delete(TABLE_SUCURSAL, null, null)
            db.insert(TABLE_SUCURSAL, null, values) != -1L
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            db.close()
        }
    }

    /**
     * Replaces the single stored cliente row with numCliente and passCliente, following the same
     * delete-then-insert pattern and return rule as registerSucursal.
     */
    fun registerCliente(numCliente: String?, passCliente: String?): Boolean {
        val db = writableDatabase
        val values = ContentValues().apply {
            put(COL_NUMCLIENTE, numCliente)
            put(COL_PASSCLIENTE, passCliente)
        }
        return try {
            db.delete(TABLE_CLIENTE, null, null)
            db.insert(TABLE_CLIENTE, null, values) != -1L
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            db.close()
        }
    }

    /**
     * Reads every carrito row into an ArticulosAllData list; an empty table gives an empty list.
     * art_id_local is used only for ordering and is not passed to the object.
     */
    fun obtenerArticulosDesdeSQLite(): List<ArticulosAllData> {
        val db = writableDatabase
        val articulosList = mutableListOf<ArticulosAllData>()
        // ORDER BY art_id_local DESC returns the newest insert first: rows inserted with local ids
        // 1, 2 and 3 come back as 3, 2, 1.
        val queryArticulosAll = "SELECT $COL_inv_fechacaptura, $COL_CLA1, $COL_CLA2, $COL_ART_ID, $COL_ART_CODIGO, $COL_ART_CODIGOALTERNO, $COL_ART_NOMBRE, $COL_ART_FACTOR, $COL_ART_IDFILTRO1, $COL_ART_IDFILTRO2, $COL_ART_IDMARCA, $COL_ART_IDCLAVESAT, $COL_ART_COMBO, $COL_ART_PAQUETE, $COL_ART_IDPATER, $COL_ART_OFERTA, $COL_ART_IDMONEDA, $COL_SPRE_TIPOCAMBIO, $COL_SPRE_COSTOPRESENTACION, $COL_SPRE_COSTOUNIDADM1, $COL_SPRE_MARGEN, $COL_SPRE_PRECIOM1, $COL_EXI_MARCADO, $COL_EXI_EXISTENCIA, $COL_EXI_NUEVAEXISTENCIA, $COL_EXI_DIFERENCIA, $COL_EXI_EXISTENCIA2, $COL_EXI_NUEVAEXISTENCIA2, $COL_EXI_DIFERENCIA2, $COL_MAR_NOMBRE, $COL_MON_DESCRIPCION, $COL_UMC_DESCRIPCION, $COL_UMC_IMPRESION, $COL_UMC_CLAVESAT, $COL_UM_DESCRIPCION, $COL_UM_IMPRESION, $COL_UM_CLAVESAT, $COL_UM_DESCRIPCION2, $COL_UM_IMPRESION2, $COL_UM_CLAVESAT2,${COL_CANTIDAD_INPUT},$COL_TIPO_OPERACION FROM $TABLE_CARRITO ORDER BY $COL_ART_ID_LOCAL DESC"
        val cursor = db.rawQuery(queryArticulosAll, null)
        while (cursor.moveToNext()) {
            // getColumnIndexOrThrow throws if a named column is missing from the result, so each
            // column read here must also appear in the SELECT list above.
            val art_id = cursor.getInt(cursor.getColumnIndexOrThrow(COL_ART_ID))
            val art_codigo = cursor.getString(cursor.getColumnIndexOrThrow(COL_ART_CODIGO))
            val art_codigoalterno = cursor.getString(cursor.getColumnIndexOrThrow(COL_ART_CODIGOALTERNO))
            val art_nombre = cursor.getString(cursor.getColumnIndexOrThrow(COL_ART_NOMBRE))
            val art_factor = cursor.getString(cursor.getColumnIndexOrThrow(COL_ART_FACTOR))
            val art_idfiltro1 = cursor.getInt(cursor.getColumnIndexOrThrow(COL_ART_IDFILTRO1))
            val art_idfiltro2 = cursor.getInt(cursor.getColumnIndexOrThrow(COL_ART_IDFILTRO2))
            val art_idmarca = cursor.getInt(cursor.getColumnIndexOrThrow(COL_ART_IDMARCA))
            val art_idclavesat = cursor.getInt(cursor.getColumnIndexOrThrow(COL_ART_IDCLAVESAT))
            // Flags are stored as 0 or 1 and read back with == 1, so any stored value other than
            // 1, including 0, is treated as false.
            val art_combo = cursor.getInt(cursor.getColumnIndexOrThrow(COL_ART_COMBO)) == 1
            val art_paquete = cursor.getInt(cursor.getColumnIndexOrThrow(COL_ART_PAQUETE)) == 1
            val art_idpater = cursor.getInt(cursor.getColumnIndexOrThrow(COL_ART_IDPATER))
            val art_oferta = cursor.getInt(cursor.getColumnIndexOrThrow(COL_ART_OFERTA)) == 1
            val art_idmoneda = cursor.getInt(cursor.getColumnIndexOrThrow(COL_ART_IDMONEDA))
            val spre_tipocambio = cursor.getString(cursor.getColumnIndexOrThrow(COL_SPRE_TIPOCAMBIO))
            val spre_costopresentacion = cursor.getString(cursor.getColumnIndexOrThrow(COL_SPRE_COSTOPRESENTACION))
            val spre_costounidadm1 = cursor.getString(cursor.getColumnIndexOrThrow(COL_SPRE_COSTOUNIDADM1))
            val spre_margen = cursor.getString(cursor.getColumnIndexOrThrow(COL_SPRE_MARGEN))
            val spre_preciom1 = cursor.getString(cursor.getColumnIndexOrThrow(COL_SPRE_PRECIOM1))
            val exi_marcado = cursor.getInt(cursor.getColumnIndexOrThrow(COL_EXI_MARCADO)) == 1
            // The REAL stock columns are read as Float, matching the Float values registerArticulo
            // and updateExistencia write.
            val exi_existencia = cursor.getFloat(cursor.getColumnIndexOrThrow(COL_EXI_EXISTENCIA))
            val exi_nuevaexistencia = cursor.getFloat(cursor.getColumnIndexOrThrow(COL_EXI_NUEVAEXISTENCIA))
            val exi_diferencia = cursor.getFloat(cursor.getColumnIndexOrThrow(COL_EXI_DIFERENCIA))
            val exi_existencia2 = cursor.getFloat(cursor.getColumnIndexOrThrow(COL_EXI_EXISTENCIA2))
            val exi_nuevaexistencia2 = cursor.getFloat(cursor.getColumnIndexOrThrow(COL_EXI_NUEVAEXISTENCIA2))
            val exi_diferencia2 = cursor.getFloat(cursor.getColumnIndexOrThrow(COL_EXI_DIFERENCIA2))
            val mar_nombre = cursor.getString(cursor.getColumnIndexOrThrow(COL_MAR_NOMBRE))
            val mon_descripcion = cursor.getString(cursor.getColumnIndexOrThrow(COL_MON_DESCRIPCION))
            val umc_descripcion = cursor.getString(cursor.getColumnIndexOrThrow(COL_UMC_DESCRIPCION))
            val umc_impresion = cursor.getString(cursor.getColumnIndexOrThrow(COL_UMC_IMPRESION))
            val umc_clavesat = cursor.getString(cursor.getColumnIndexOrThrow(COL_UMC_CLAVESAT))
            val um_descripcion = cursor.getString(cursor.getColumnIndexOrThrow(COL_UM_DESCRIPCION))
            val um_impresion = cursor.getString(cursor.getColumnIndexOrThrow(COL_UM_IMPRESION))
            val um_clavesat = cursor.getString(cursor.getColumnIndexOrThrow(COL_UM_CLAVESAT))
            val um_descripcion2 = cursor.getString(cursor.getColumnIndexOrThrow(COL_UM_DESCRIPCION2))
            val um_impresion2 = cursor.getString(cursor.getColumnIndexOrThrow(COL_UM_IMPRESION2))
            val um_clavesat2 = cursor.getString(cursor.getColumnIndexOrThrow(COL_UM_CLAVESAT2))
            val cantidad = cursor.getInt(cursor.getColumnIndexOrThrow(COL_CANTIDAD_INPUT))
            val tipoOperacion = cursor.getInt(cursor.getColumnIndexOrThrow(COL_TIPO_OPERACION))

            val cla1 = cursor.getString(cursor.getColumnIndexOrThrow(COL_CLA1))
            val cla2 = cursor.getString(cursor.getColumnIndexOrThrow(COL_CLA2))

            val inv_fechacaptura = cursor.getString(cursor.getColumnIndexOrThrow(COL_inv_fechacaptura))

            // Argument order must match the ArticulosAllData constructor exactly: fecha, cla1,
            // cla2, then the article fields in schema order, cantidad and tipoOperacion, and null
            // in the last position.
            val articulo = ArticulosAllData(inv_fechacaptura,cla1,cla2,art_id, art_codigo, art_codigoalterno, art_nombre, art_factor, art_idfiltro1, art_idfiltro2, art_idmarca, art_idclavesat, art_combo, art_paquete, art_idpater, art_oferta, art_idmoneda, spre_tipocambio, spre_costopresentacion, spre_costounidadm1, spre_margen, spre_preciom1, exi_marcado, exi_existencia, exi_nuevaexistencia, exi_diferencia, exi_existencia2, exi_nuevaexistencia2, exi_diferencia2, mar_nombre, mon_descripcion, umc_descripcion, umc_impresion, umc_clavesat, um_descripcion, um_impresion, um_clavesat, um_descripcion2, um_impresion2, um_clavesat2,cantidad,tipoOperacion,null)
            articulosList.add(articulo)
        }
        cursor.close()
        db.close()
        return articulosList
    }


    /**
     * Appends one carrito row per call with no delete first, so registering the same article code
     * twice gives two rows, and the update and delete methods below then act on both.
     */
    fun registerArticulo(articulo: ArticulosAllData,cla1:String, cla2:String): Boolean {
        val db = writableDatabase
        // art_id_local is left out so SQLite assigns it; cla1 and cla2 come from the parameters
        // and not from the articulo object.
        val values = ContentValues().apply {
            put(COL_inv_fechacaptura, articulo.inv_fechacaptura)
            put(COL_ART_ID, articulo.art_id)
            put(COL_ART_CODIGO, articulo.art_codigo)
            put(COL_ART_CODIGOALTERNO, articulo.art_codigoalterno)
            put(COL_ART_NOMBRE, articulo.art_nombre)
            put(COL_ART_FACTOR, articulo.art_factor)
            put(COL_ART_IDFILTRO1, articulo.art_idfiltro1)
            put(COL_ART_IDFILTRO2, articulo.art_idfiltro2)
            put(COL_ART_IDMARCA, articulo.art_idmarca)
            put(COL_ART_IDCLAVESAT, articulo.art_idclavesat)
            // Booleans are turned into 1 or 0 here, and obtenerArticulosDesdeSQLite reverses this
            // with == 1.
            put(COL_ART_COMBO, if (articulo.art_combo) 1 else 0)
            put(COL_ART_PAQUETE, if (articulo.art_paquete) 1 else 0)
            put(COL_ART_IDPATER, articulo.art_idpater)
            put(COL_ART_OFERTA, if (articulo.art_oferta) 1 else 0)
            put(COL_ART_IDMONEDA, articulo.art_idmoneda)
            put(COL_SPRE_TIPOCAMBIO, articulo.spre_tipocambio)
            put(COL_SPRE_COSTOPRESENTACION, articulo.spre_costopresentacion)
            put(COL_SPRE_COSTOUNIDADM1, articulo.spre_costounidadm1)
            put(COL_SPRE_MARGEN, articulo.spre_margen)
            put(COL_SPRE_PRECIOM1, articulo.spre_preciom1)
            put(COL_EXI_MARCADO, if (articulo.exi_marcado) 1 else 0)
            put(COL_EXI_EXISTENCIA, articulo.exi_existencia)
            put(COL_EXI_NUEVAEXISTENCIA, articulo.exi_nuevaexistencia)
            put(COL_EXI_DIFERENCIA, articulo.exi_diferencia)
            put(COL_EXI_EXISTENCIA2, articulo.exi_existencia2)
            put(COL_EXI_NUEVAEXISTENCIA2, articulo.exi_nuevaexistencia2)
            put(COL_EXI_DIFERENCIA2, articulo.exi_diferencia2)
            put(COL_MAR_NOMBRE, articulo.mar_nombre)
            put(COL_MON_DESCRIPCION, articulo.mon_descripcion)
            put(COL_UMC_DESCRIPCION, articulo.umc_descripcion)
            put(COL_UMC_IMPRESION, articulo.umc_impresion)
            put(COL_UMC_CLAVESAT, articulo.umc_clavesat)
            put(COL_UM_DESCRIPCION, articulo.um_descripcion)
            put(COL_UM_IMPRESION, articulo.um_impresion)
            put(COL_UM_CLAVESAT, articulo.um_clavesat)
            put(COL_UM_DESCRIPCION2, articulo.um_descripcion2)
            put(COL_UM_IMPRESION2, articulo.um_impresion2)
            put(COL_UM_CLAVESAT2, articulo.um_clavesat2)
            put(COL_CANTIDAD_INPUT, articulo.cantidad)
            put(COL_TIPO_OPERACION, articulo.tipoOperacion)
            put(COL_CLA1, cla1)
            put(COL_CLA2, cla2)
        }
        return try {
            db.insert(TABLE_CARRITO, null, values) != -1L
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            db.close()
        }
    }

    /**
     * Sets art_tipoOperacion on every carrito row whose art_codigo equals codigo; the other
     * columns keep their values.
     */
    fun updateProduct(codigo: String, tipoOperacion: Int): Boolean {
        val db = writableDatabase
        val values = ContentValues().apply {
            put(COL_TIPO_OPERACION, tipoOperacion)
        }
        return try {
            db.update(TABLE_CARRITO, values, "$COL_ART_CODIGO = ?", arrayOf(codigo)) != -1
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            db.close()
        }
    }

    /**
     * Writes the new stock figure and the input quantity to every carrito row matching codigo. A
     * null cantidad is stored as SQL NULL.
     */
    fun updateExistencia(codigo: String, nuevaExistencia: Float,cantidad:Int?): Boolean {
        val db = writableDatabase
        val values = ContentValues().apply {
            put(COL_EXI_NUEVAEXISTENCIA, nuevaExistencia)
            put(COL_CANTIDAD_INPUT, cantidad)
        }
        return try {
            val result=db.update(TABLE_CARRITO, values, "$COL_ART_CODIGO = ?", arrayOf(codigo))
            // The debug message contains only the column name, not the code or the values written.
            Log.d("entro","Actualizacion|" +
                    " a: $COL_EXI_NUEVAEXISTENCIA " +
                    "")
            result != -1
        } catch (e: Exception) {
            Log.d("no entro","no se actualizo")
            e.printStackTrace()
            false
        } finally {
            db.close()
        }
    }

    /**
     * Removes every carrito row whose code is in the list, binding each code as its own parameter.
     */
    fun deleteProductsByCodigo(codigos: List<String>): Boolean {
        val db = writableDatabase
        return try {
            // Builds one "?" per code: for ["A", "B", "C"] this gives "?,?,?", so the clause
            // becomes art_codigo IN (?,?,?) with the three codes bound in order.
            val placeholders = codigos.joinToString(separator = ",", transform = { "?" })
            val whereClause = "$COL_ART_CODIGO IN (" + placeholders + ")"
            db.delete(TABLE_CARRITO, whereClause, codigos.toTypedArray()) != -1
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            db.close()
        }
    }


    /**
     * A null where clause deletes every carrito row; the row count is ignored, so the result is
     * true unless an exception is thrown.
     */
    fun deleteDataTableArticulo(): Boolean {
        val db = writableDatabase
        return try {
            db.delete(TABLE_CARRITO, null, null)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            db.close()
        }
    }


    /**
     * Replaces the single stored row of remote connection settings; all six values are kept as
     * text, the port included, and getStoredDBData reads them back in the same order.
     */
    fun registerDB(
        servidor: String,
        puerto: String,
        usuario: String,
        contra: String,
        nombredb: String,
        nombremotor: String
    ): Boolean {
        val db = writableDatabase
        val values = ContentValues().apply {
            put(COL_SERVIDOR, servidor)
            put(COL_PUERTO, puerto)
            put(COL_USUARIO, usuario)
            put(COL_CONTRA, contra)
            put(COL_NOMBREDB, nombredb)
            put(COL_MOTOR, nombremotor)
        }
        return try {
            db.delete(TABLE_DB, null, null)
            db.insert(TABLE_DB, null, values) != -1L
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            db.close()
        }
    }

    /**
     * Replaces the single terminal row. Any null argument is stored as SQL NULL, and suct_id goes
     * into suct_id while suct_numero goes into the shared suct_numero column.
     */
    fun registerTER(
        suct_id: Int?,
        suct_numero: Int?,
        suct_letra: String?,
        suct_observaciones: String?,
    ): Boolean {
        val db = writableDatabase
        val values = ContentValues().apply {
            put(COL_ID_TERMINALDB, suct_id)
            put(COL_TERNUMERO, suct_numero)
            put(COL_TERLETRA, suct_letra)
            put(COL_TEROBSE, suct_observaciones)
        }
        return try {
            db.delete(TABLE_TERMINAL, null, null)
            db.insert(TABLE_TERMINAL, null, values) != -1L
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            db.close()
        }
    }

    /**
     * Replaces the single version row with the given value, writing it through COL_VERSION into
     * the version table's INTEGER column.
     */
    fun registerVER(version: String?): Boolean {
        val db = writableDatabase
        val values = ContentValues().apply {
            put(COL_VERSION, version)
        }
        return try {
            db.delete(TABLE_VERSION, null, null)
            db.insert(TABLE_VERSION, null, values) != -1L
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            db.close()
        }
    }

    /**
     * Returns the first version row, or null when the table is empty; cursor and database are
     * closed on both branches before returning.
     */
    fun getStoredVERData(): VersionData? {
        val db = readableDatabase
        val columns = arrayOf(COL_VERSION)
        val cursor = db.query(TABLE_VERSION, columns, null, null, null, null, null)
        return if (cursor.moveToFirst()) {
            val ver = cursor.getString(cursor.getColumnIndexOrThrow(COL_VERSION))
            cursor.close()
            db.close()
            VersionData(ver)
        } else {
            cursor.close()
            db.close()
            null
        }
    }

    /**
     * Returns the name and the two cla values of the first carrito row with this art_id, or null
     * when none matches or the read fails.
     */
    fun getClaData(idArticulo: Int): ClaData? {
        val db = readableDatabase
        // idArticulo is an Int, so the interpolated text is a plain number. With no ORDER BY,
        // SQLite decides which row comes first when several rows share the art_id.
        val query = "SELECT $COL_ART_NOMBRE, $COL_CLA1, $COL_CLA2 FROM $TABLE_CARRITO WHERE $COL_ART_ID=$idArticulo"
        val cursor = db.rawQuery(query, null)
        return try {
            if (cursor.moveToFirst()) {
                val artNombre = cursor.getString(cursor.getColumnIndexOrThrow(COL_ART_NOMBRE))
                val cla1 = cursor.getString(cursor.getColumnIndexOrThrow(COL_CLA1))
                val cla2 = cursor.getString(cursor.getColumnIndexOrThrow(COL_CLA2))
                ClaData(artNombre, cla1, cla2)
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e("getClaData", "Error al obtener datos: $e")
            null
        } finally {
            cursor.close()
            db.close()
        }
    }

    /**
     * Reads the single cliente row, or returns null when none is stored.
     */
    fun getStoredClienteData(): ClienteData? {
        val db = readableDatabase
        val columns = arrayOf(COL_NUMCLIENTE, COL_PASSCLIENTE)
        val cursor = db.query(TABLE_CLIENTE, columns, null, null, null, null, null)
        return if (cursor.moveToFirst()) {
            // numCliente is declared TEXT but read with getInt, so SQLite converts it: a stored
            // "123" comes back as 123.
            val numCliente = cursor.getInt(cursor.getColumnIndexOrThrow(COL_NUMCLIENTE))
            val passCliente = cursor.getString(cursor.getColumnIndexOrThrow(COL_PASSCLIENTE))
            cursor.close()
            db.close()
            ClienteData(numCliente, passCliente)
        } else {
            cursor.close()
            db.close()
            null
        }
    }

    /**
     * Reads the single sucursal row; idSucursalDB is stored as TEXT and read with getInt, in the
     * same way as numCliente.
     */
    fun getStoredSUCData(): SucursalData? {
        val db = readableDatabase
        val columns = arrayOf(COL_ID_SUCURSALDB, COL_SUCURSAL)
        val cursor = db.query(TABLE_SUCURSAL, columns, null, null, null, null, null)
        return if (cursor.moveToFirst()) {
            val idSuc = cursor.getInt(cursor.getColumnIndexOrThrow(COL_ID_SUCURSALDB))
            val sucursal = cursor.getString(cursor.getColumnIndexOrThrow(COL_SUCURSAL))
            cursor.close()
            db.close()
            SucursalData(idSuc, sucursal)
        } else {
            cursor.close()
            db.close()
            null
        }
    }

    /**
     * Returns the stored connection settings as DBData, or null until registerDB has run at least
     * once.
     */
    fun getStoredDBData(): DBData? {
        val db = readableDatabase
        val columns = arrayOf(COL_SERVIDOR, COL_PUERTO, COL_USUARIO, COL_CONTRA, COL_NOMBREDB, COL_MOTOR)
        val cursor = db.query(TABLE_DB, columns, null, null, null, null, null)
        return if (cursor.moveToFirst()) {
            val servidor = cursor.getString(cursor.getColumnIndexOrThrow(COL_SERVIDOR))
            val puerto = cursor.getString(cursor.getColumnIndexOrThrow(COL_PUERTO))
            val usuario = cursor.getString(cursor.getColumnIndexOrThrow(COL_USUARIO))
            val contra = cursor.getString(cursor.getColumnIndexOrThrow(COL_CONTRA))
            val nombredb = cursor.getString(cursor.getColumnIndexOrThrow(COL_NOMBREDB))
            val nombremotor = cursor.getString(cursor.getColumnIndexOrThrow(COL_MOTOR))
            cursor.close()
            db.close()
            DBData(servidor, puerto, usuario, contra, nombredb, nombremotor)
        } else {
            cursor.close()
            db.close()
            null
        }
    }

    /**
     * Looks for a version row equal to the given value and returns it, or null when none matches;
     * the value is bound as a parameter rather than placed in the SQL text.
     */
    fun getStoredVersionData(version: String): VersionData? {
        val db = readableDatabase
        val columns = arrayOf(COL_VERSION)
        val selection = "${COL_VERSION} = ?"
        val selectionArgs = arrayOf(version)
        val cursor = db.query(TABLE_VERSION, columns, selection, selectionArgs, null, null, null)
        return if (cursor.moveToFirst()) {
            val ver = cursor.getString(cursor.getColumnIndexOrThrow(COL_VERSION))
            cursor.close()
            db.close()
            VersionData(ver)
        } else {
            cursor.close()
            db.close()
            null
        }
    }

    /**
     * Same query and result as getStoredVERData: the first version row, or null on an empty table.
     */
    fun getStoredVersion1Data(): VersionData? {
        val db = readableDatabase
        val columns = arrayOf(COL_VERSION)
        val cursor = db.query(TABLE_VERSION, columns, null, null, null, null, null)
        return if (cursor.moveToFirst()) {
            val VER = cursor.getString(cursor.getColumnIndexOrThrow(COL_VERSION))
            cursor.close()
            db.close()
            VersionData(VER)
        } else {
            cursor.close()
            db.close()
            null
        }
    }

    /**
     * Returns the single terminal row as TerminalData, reading columns in the order registerTER
     * writes them: id, number, letter, remarks.
     */
    fun getStoredTerminalData(): TerminalData? {
        val db = readableDatabase
        val columns = arrayOf(COL_ID_TERMINALDB, COL_TERNUMERO, COL_TERLETRA, COL_TEROBSE)
        val cursor = db.query(TABLE_TERMINAL, columns, null, null, null, null, null)
        return if (cursor.moveToFirst()) {
            val terId = cursor.getInt(cursor.getColumnIndexOrThrow(COL_ID_TERMINALDB))
            val terNum = cursor.getInt(cursor.getColumnIndexOrThrow(COL_TERNUMERO))
            val terLetra = cursor.getString(cursor.getColumnIndexOrThrow(COL_TERLETRA))
            val terObs = cursor.getString(cursor.getColumnIndexOrThrow(COL_TEROBSE))
            cursor.close()
            db.close()
            TerminalData(terId, terNum, terLetra, terObs)
        } else {
            cursor.close()
            db.close()
            null
        }
    }

}
