package com.raltevo.android.vhbuildertools.promo

/**
 * A promotion message the home page shows in its wave banner: the text and its colour (a colour
 * string such as "#RRGGBB"), e.g. the travel lobby's snackbar text and colour from 612.
 */
data class PromoWaveModel(
        val text: String,
        val color: String
)
