package com.goodiebag.pinview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for the Pinview library's pin-entry view, which no registry here serves: a numeric
 * field whose value is what was typed.
 */
public class Pinview extends EditText {

    /**
     * This is a single field, whereas the library's Pinview is a layout holding one box per digit.
     */
    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public String getValue() {
        return getText().toString();
    }
}
