package com.elvevo.app.views.snack_bar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.promo.PromoWaveModel;

/**
 * The home page's promotion bar (travel_lobby_snack_bar in fragment_home_page): the travel lobby
 * banner hands it a PromoWaveModel (text and colour from 612) through HomePageListener.showPromo.
 * Hidden until shown; show() keeps it on screen for DURATION_MS, a tap hides it sooner.
 */
public class SnackBar extends FrameLayout {

    private static final long DURATION_MS = 4000;

    private final TextView textView;
    private final Runnable hideRunnable = () -> setVisibility(View.GONE);

    public SnackBar(Context context) {
        this(context, null);
    }

    public SnackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(View.GONE);
        setOnClickListener(v -> {
            removeCallbacks(hideRunnable);
            hideRunnable.run();
        });
    }

    /** Sets the text and, when the model carries a parsable colour, the bar's background. */
    public SnackBar setData(PromoWaveModel promo) {
        textView.setText(promo.getText());
        if (!TextUtils.isEmpty(promo.getColor())) {
            try {
                setBackgroundColor(Color.parseColor(promo.getColor()));
            } catch (IllegalArgumentException ignored) {
                // An unknown colour string keeps the current background.
            }
        }
        return this;
    }

    public void show() {
        removeCallbacks(hideRunnable);
        setVisibility(View.VISIBLE);
        postDelayed(hideRunnable, DURATION_MS);
    }
}
