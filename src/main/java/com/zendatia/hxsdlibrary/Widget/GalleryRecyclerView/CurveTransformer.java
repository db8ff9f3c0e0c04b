/*
 * Curves horizontal gallery items along an arc: the further an item's fraction is from 0, the more
 * it shrinks, tilts, drops, shifts sideways and fades. Vertical orientation leaves items
 * unchanged.
 */
package com.zendatia.hxsdlibrary.Widget.GalleryRecyclerView;

import android.support.v7.widget.OrientationHelper;
import android.view.View;

/**
 * 用于画廊RecyclerView变换实现
 */
public class CurveTransformer implements GalleryLayoutManager.ItemTransformer {
    private static final String TAG = "CurveTransformer";
    public static final int ROTATE_ANGEL = 7;

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        int orientation = layoutManager.getOrientation();
        if (orientation == OrientationHelper.VERTICAL) {
        } else {

            int itemWidth = item.getWidth();
            int itemHeight = item.getHeight();
            item.setPivotX(itemWidth/2f);
            // The pivot sits at the bottom centre, so scaling and rotation keep the item's base
            // anchored.
            item.setPivotY(itemHeight);
            float mScale=0.1f;
            // At fraction 1, scale is 0.9, rotation 7 degrees and alpha 0.8.
            float scale= 1-Math.abs(fraction)*mScale;
            item.setScaleY(scale);
            item.setScaleX(scale);
            item.setRotation(fraction*ROTATE_ANGEL);
            double rad=2*Math.PI*ROTATE_ANGEL/360;
            // For width 200 at fraction 1, sin(0.122) * 100 lowers the item by about 12.2 px.
            float translationY= (float) (Math.sin(rad*Math.abs(fraction))*itemWidth/2);
            item.setTranslationY(translationY);
            // For width 200 at fraction 1, 100 * 0.1 / cos(0.122) is about 10.07 px.
            float translationX= (float) (itemWidth/2f*(1-scale)/Math.cos(rad*fraction));
            item.setTranslationX(translationX);
            if (fraction>0){
                item.setTranslationX(-item.getTranslationX());
            }
            item.setAlpha(1-Math.abs(fraction)*0.2f);

        }
    }
}
