package com.example.versatilapp.data

/**
 * Price is kept as a String; only inv_fechacaptura may be null.
 */
data class ArticulosData (
    val art_id: Int, //id del articulo
    val art_codigo: String, //codigo del articulo
    val art_codigoalterno:String,
    val art_nombre: String,//descripcion del articulo
    val exi_existencia: Float,//existencia
    val spre_preciom1: String,//precio
    val inv_fechacaptura: String?

    )
