/*
 * Callback that receives the pocket panel a user clicked.
 */
package com.raltevo.android.vhbuildertools.pockets

import com.elvevo.app.models.response.Interface606Response

interface PocketClickListener {
    fun onPocketClicked(pocket: Interface606Response.PocketPanel)
  }
