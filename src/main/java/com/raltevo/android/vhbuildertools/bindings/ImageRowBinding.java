/*
 * Abstract binding holding a title text view and a left and a right image view for a row, with no
 * variables and no inflate helper. A concrete subclass supplies the views through the protected
 * constructor.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Both images share the type ImageView, so passing them in the wrong order compiles without
     * error.
     */
    protected ImageRowBinding(Object bindingComponent, View view, int i, AppCompatTextView titleText, ImageView leftImage, ImageView rightImage) {
        super(bindingComponent, view, i);
        this.titleText = titleText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
