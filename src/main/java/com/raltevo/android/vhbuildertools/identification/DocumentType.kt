package com.raltevo.android.vhbuildertools.identification

/**
 * The document the user picks to scan on the identification-by-document screen. value is what
 * the scan request (interface 674) sends as the document type; NONE until an option is picked.
 */
enum class DocumentType(val value: Int) {
    NONE(0),
    ID(1),
    LICENSE(2)
}
