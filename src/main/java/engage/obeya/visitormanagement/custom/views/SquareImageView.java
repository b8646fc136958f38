/*
 * An ImageView that lets its parent measure it normally and then forces its height to equal the
 * resulting width.
 */
package engage.obeya.visitormanagement.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

//Layout ImageView which will always draw as a square.
public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure must run first so that getMeasuredWidth holds this pass's width. For
        // example, a 300 by 500 measure becomes 300 by 300, and heightMeasureSpec is ignored.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());

    }
}
