/*
 * A TextInputLayout subclass. Its two constructors that take attributes pass them to init, which
 * obtains them against the CustomTextInputLayout styleable and then recycles the TypedArray.
 */
package engage.obeya.visitormanagement.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

import engage.obeya.visitormanagement.R;

import java.util.HashMap;

public class CustomTextInputLayout extends TextInputLayout {

    /**
     * Static, so one map is shared by every instance for as long as the class is loaded.
     */
    static HashMap<String, Typeface> typefaceHashMap = new HashMap<>();

    /**
     * Instances created in code have no attribute set, so this constructor skips init.
     */
    public CustomTextInputLayout(Context context) {
        super(context);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextInputLayout);
            typedArray.recycle();
        }
    }





}
