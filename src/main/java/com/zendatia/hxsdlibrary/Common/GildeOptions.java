/*
 * Lazily builds and caches three Glide request options, each created on its first request and
 * reused after that. The grid and banner options share one image for the placeholder and error
 * states, while the icon option uses a separate icon for both.
 */
package com.zendatia.hxsdlibrary.Common;

import com.bumptech.glide.request.RequestOptions;
import com.zendatia.hxsdlibrary.R;

public class GildeOptions {
    private static RequestOptions Grid_WX_Option;

    public static RequestOptions getGrid_WX_Option(){
        // Built only while the field is null, so every later call returns this same instance.
        if(Grid_WX_Option==null){
            Grid_WX_Option =new RequestOptions();
            Grid_WX_Option.placeholder(R.drawable.default_diagram).error(R.drawable.default_diagram);
        }
        return Grid_WX_Option;
    }

    /**
     *  Banner
     */
    private static RequestOptions bannerOptions;
    /**
     *  Banner
     */
    public static RequestOptions getBannerOptions(){
        if(bannerOptions==null){
            bannerOptions =new RequestOptions();
            bannerOptions.placeholder(R.drawable.default_diagram).error(R.drawable.default_diagram);
        }
        return bannerOptions;
    }

    /**
     *  Icon
     */
    private static RequestOptions iconOptions;
    /**
     *  Icon
     */
    public static RequestOptions getIconOptions(){
        if(iconOptions==null){
            iconOptions =new RequestOptions();
            // Icon loads show the same image while loading and after a failure.
            iconOptions.placeholder(R.mipmap.icon_def).error(R.mipmap.icon_def);
        }
        return iconOptions;
    }
}
