/*
 * Six connection strings, all var, so they can be changed after construction.
 */
package com.example.versatilapp.data

data class DBData(
    var servidor: String,
    var puerto: String,
    var usuario: String,
    var contra: String,
    var nombredb: String,
    var nombremotor: String

)
