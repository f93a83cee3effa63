package ru.bs.bsgo.training.view.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Squares itself from its height: after the normal measure the width is set to the measured
 * height, so an 80 px tall view is measured 80 by 80 whatever width its parent offered.
 */
public class SquareImageViewHeight extends androidx.appcompat.widget.AppCompatImageView {


    public SquareImageViewHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Taken after super.onMeasure so the height reflects the parent's constraints.
        int height = getMeasuredHeight();
        //Set a square layout.
        setMeasuredDimension(height, height);
    }

    public SquareImageViewHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
