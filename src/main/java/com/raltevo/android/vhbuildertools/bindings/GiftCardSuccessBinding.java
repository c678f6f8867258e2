package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.p;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import com.raltevo.android.vhbuildertools.giftcard4.GiftCardScreen;
import com.renletix.leumicard.R;

public class GiftCardSuccessBinding extends GiftCardSuccessBinding2 {
    private static final p.i bindingInfo = null;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.gift_card_success_img, 5);
    }

    public GiftCardSuccessBinding(com.raltevo.android.vhbuildertools.i0.b component, @NonNull View view) {
        this(component, view, p.b0(component, view, 6, bindingInfo, viewIdMap));
    }

    @Override // androidx.databinding.p
    public boolean K() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.p
    public void R() {
        synchronized (this) {
            // Sets bit 2, which is inside the mask of 3 used below, so all four texts rebind from
            // the current screen.
            this.dirtyFlags = 2L;
        }
        g0();
    }

    @Override // androidx.databinding.p
    protected boolean c0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.p
    protected void o() {
        String title;
        String secondaryButtonText;
        String subtitle;
        String primaryButtonText;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GiftCardScreen giftCardScreen = this.giftCard;
        // Bit 1 comes from setDetails and bit 2 from the reset above. If giftCard is null, all
        // four texts are cleared.
        long j2 = j & 3;
        if (j2 == 0 || giftCardScreen == null) {
            title = null;
            secondaryButtonText = null;
            subtitle = null;
            primaryButtonText = null;
        } else {
            title = giftCardScreen.getTitle();
            secondaryButtonText = giftCardScreen.getSecondaryButtonText();
            subtitle = giftCardScreen.getSubtitle();
            primaryButtonText = giftCardScreen.getPrimaryButtonText();
        }
        if (j2 != 0) {
            // Each text goes to a view with a different name: the primary button text to
            // titleText, and the title to footerText. Keep this mapping in step with the layout.
            BindingAdapters.setText(this.titleText, primaryButtonText);
            BindingAdapters.setText(this.subtitleText, secondaryButtonText);
            BindingAdapters.setText(this.amountText, subtitle);
            BindingAdapters.setText(this.footerText, title);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.GiftCardSuccessBinding2
    public void setDetails(GiftCardScreen giftCard) {
        this.giftCard = giftCard;
        synchronized (this) {
            // Bit 1 marks a new screen object. The text update below covers it because the mask is
            // 3.
            this.dirtyFlags |= 1;
        }
        g(10);
        super.g0();
    }

    private GiftCardSuccessBinding(com.raltevo.android.vhbuildertools.i0.b component, View view, Object[] objects) {
        // Slot 5, the success image, comes from the id map. Slots 1 to 4 are the text views
        // rebound on each pass.
        super(component, view, 0, (TextView) objects[3], (TextView) objects[4], (TextView) objects[2], (ImageView) objects[5], (TextView) objects[1]);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        this.footerText.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objects[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        k0(view);
        R();
    }
}
