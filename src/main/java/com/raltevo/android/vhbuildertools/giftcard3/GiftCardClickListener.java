/*
 * Callback that receives the tapped gift card panel and its row position.
 */
package com.raltevo.android.vhbuildertools.giftcard3;

import com.elvevo.app.models.response.Interface504Response;

interface GiftCardClickListener {
    void onItemClick(Interface504Response.DO.Pnl.Pnls item, int position);
}
