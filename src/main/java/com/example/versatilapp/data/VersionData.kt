package com.example.versatilapp.data

/**
 * The shop database's version, as stored locally and as read from the shop database.
 */
data class VersionData(val version: String)
