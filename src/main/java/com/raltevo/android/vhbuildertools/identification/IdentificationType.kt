package com.raltevo.android.vhbuildertools.identification

/**
 * The document the user identifies with in the server-driven login: an ID number or a passport.
 */
enum class IdentificationType {
    ID,
    PASSPORT
}
