/*
 * Draws a fixed title string inside the left edge of an edit text and keeps typed text to its
 * right. The title's text, color, size and left offset come from styled attributes. Its height is
 * measured once when the view is built. Each onDraw widens the left padding to fit the title and
 * paints it vertically centred.
 */
package com.zendatia.hxsdlibrary.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.zendatia.hxsdlibrary.R;

public class EditTextLeftTitle extends AppCompatEditText {

    private String titleText;
    private int titleTextColor;
    private float titleTextSize;
    private Paint mPaint;
    private Context mContext;
    private float titleTextPaddingLeft;
    private int txtHeight;
    private int mInitPaddingLeft;
    public EditTextLeftTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public EditTextLeftTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);

    }

    public EditTextLeftTitle(Context context) {
        super(context);
        init(context,null);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext=context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.EditTextLeftTitleField);
       titleText=typedArray.getString(R.styleable.EditTextLeftTitleField_titleText);
       if(titleText==null){
           titleText="";
       }
       // A missing color attribute yields 0, a fully transparent color, so the title is invisible
       // unless titleTextColor is set.
       titleTextColor=typedArray.getColor(R.styleable.EditTextLeftTitleField_titleTextColor,0);
       titleTextPaddingLeft= typedArray.getDimension(R.styleable.EditTextLeftTitleField_titleTextPaddingLeft,0);
       titleTextSize=typedArray.getDimension(R.styleable.EditTextLeftTitleField_titleTextSize,0);
       typedArray.recycle();
        initPaint();
    }

    private void initPaint() {
        mPaint=new Paint();
        mPaint.setAntiAlias(true);
        // A missing or zero titleTextSize falls back to the edit text's own text size.
        if(titleTextSize>0){
            mPaint.setTextSize(titleTextSize);
        }else{
            mPaint.setTextSize(getTextSize());
        }
        mPaint.setColor(titleTextColor);
        Rect bounds=new Rect();

        // Without the titleText attribute the title is empty, so only titleTextPaddingLeft is added.
        mPaint.getTextBounds(titleText,0,titleText.length(),bounds);
        txtHeight = bounds.height();
        // The padding is captured once so onDraw rebuilds it from this base and the title width is
        // not added again on every frame.
        mInitPaddingLeft = getPaddingLeft();


    }

        @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Example: titleTextPaddingLeft 10, title width 50.6 and initial padding 20 give (int)
        // 60.6 + 20 = 80.
        int paddingLeft = (int) (titleTextPaddingLeft+mPaint.measureText(titleText))+mInitPaddingLeft;
        setPadding(paddingLeft,getPaddingTop(),getPaddingRight(),getPaddingBottom());
        // The title x is measured from the view's edge, not after the original padding. With
        // height 100 and txtHeight 30, integer division gives baseline 65 - 3 = 62.
        canvas.drawText(titleText,titleTextPaddingLeft,(getHeight()+txtHeight)/2-3,mPaint);
        canvas.restore();

    }

}
