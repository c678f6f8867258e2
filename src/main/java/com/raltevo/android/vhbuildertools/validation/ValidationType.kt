package com.raltevo.android.vhbuildertools.validation

/** The kind of document an identification field holds. */
enum class ValidationType {
    IdNumber,
    Passport
}
