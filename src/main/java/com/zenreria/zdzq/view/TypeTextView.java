package com.zenreria.zdzq.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The decibel meter's value text.
 */
public class TypeTextView extends AppCompatTextView {

    public TypeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
