package com.zendatia.hxsdlibrary.Common;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Display;

/**
 * 把一些与屏幕密度屏幕尺寸相关的工具方法集合在一起。什么叫和与屏幕密度屏幕尺寸相关？ 比如dp和px转换，sp和px转换，以及获取screen
 * width和screen height，获取
 * 方式就是靠WindowManager类，里面还有很多其它有趣的方法，读者可参考官方文档度娘一下。
 */
public class DensityUtil {

    /**
     * Static helpers only. Throwing here also stops creation through reflection.
     */
    private DensityUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return int
     */
    public static int getScreenWidth(Context context) {
        // The context must be an Activity. Any other Context fails the cast.
        @SuppressWarnings("deprecation") int width = ((Activity) context).getWindowManager().getDefaultDisplay()
                .getWidth();
        return width;
    }

    /**
     * 获取屏幕高度
     *
     * @param context
     * @return int
     */
    public static int getScreenHeight(Context context) {
        // Returns 0 when the context, window manager or display is missing. A non-null context
        // must still be an Activity.
        if(context!=null&&((Activity) context).getWindowManager()!=null){
            @SuppressWarnings("deprecation")
            Display display=((Activity) context).getWindowManager().getDefaultDisplay();
            if(display!=null){
                return display.getHeight();
            }

        }
        return 0;
    }

    /**
     * 通过 TypedValue 获取系统当前 dp 转版本的 px 值
     *
     * @param dpVal 希望获取的 dp 值
     * @return TypedValue.COMPLEX_UNIT_PX int
     */
    public static int dp2px(Context context, float dpVal) {
        if(context!=null&&context.getResources()!=null){
            // The result is truncated toward zero. For example, 1.5 dp at density 1.5 gives 2.25
            // px and is returned as 2.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources()
                    .getDisplayMetrics());
        }
        return 0;

    }

    /**
     * 通过 TypedValue 获取系统当前 sp 转版本的 px 值
     *
     * @param spVal 希望获取的 sp 值
     * @return TypedValue.COMPLEX_UNIT_PX int
     */
    public static int sp2px(Context context, float spVal) {
        if(context!=null&&context.getResources()!=null){
            // Uses the scaled density, so the user's font size setting changes the result.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, context.getResources()
                    .getDisplayMetrics());
        }
        return 0;

    }

    /**
     * px转dip
     *
     * @param context
     * @param pxValue
     * @return float
     */
    public static float px2dp(Context context, float pxValue) {
        float dp=0;
        if(context!=null&&context.getResources()!=null){
            // For example, 30 px at density 2 gives 15 dp. Without resources the result stays 0.
            final float scale = context.getResources().getDisplayMetrics().density;
            dp= pxValue / scale;

        }
        return dp;

    }

    /**
     * px转sp
     *
     * @param pxValue
     * @return float
     */
    public static float px2sp(Context context, float pxValue) {
        if(context!=null&&context.getResources()!=null){
            // Divides by scaledDensity, so the font scale affects the result, unlike px2dp.
            return pxValue / context.getResources().getDisplayMetrics().scaledDensity;
        }
        return 0;

    }
}
