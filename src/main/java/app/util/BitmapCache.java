/*
 * Builds xUtils BitmapUtils loaders for image views. Each call creates a new instance, stores it
 * in the shared static field and returns it. getBitmapUtils uses the "Pack_Cache" disk cache, and
 * getBitmapUtilsByType uses "SMFApp_Cache" with placeholders chosen by type. Both use RGB_565
 * bitmaps, disk caching and a cache expiry taken from AppConstants.sessionTimeoutSeconds.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.lidroid.xutils.BitmapUtils;

public class BitmapCache {

    /**
     * Holds only the most recently built loader and is replaced on every call to either method.
     */
    private static BitmapUtils bitmapUtils;

    public static BitmapUtils getBitmapUtils(Context context) {

        bitmapUtils = new BitmapUtils(context, "Pack_Cache");
        bitmapUtils.configDefaultLoadingImage(R.mipmap.icon_user_onimage);
        bitmapUtils.configDefaultLoadFailedImage(R.mipmap.icon_user_onimage);
        bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
        bitmapUtils.configDiskCacheEnabled(true);
        bitmapUtils.configDefaultCacheExpiry(AppConstants.sessionTimeoutSeconds);

        return bitmapUtils;
    }


    public static BitmapUtils getBitmapUtilsByType(Context context, int type) {

        bitmapUtils = new BitmapUtils(context, "SMFApp_Cache");

        // A type other than typeOne, typeTwo or typeThree gets no loading or failure image
        // configured.
        if (AppConstants.typeOne == type) {
            bitmapUtils.configDefaultLoadingImage(R.mipmap.icon_user_onimage);
            bitmapUtils.configDefaultLoadFailedImage(R.mipmap.icon_user_onimage);
        } else if (AppConstants.typeTwo == type) {
            bitmapUtils.configDefaultLoadingImage(R.mipmap.service_home_card_icon);
            bitmapUtils.configDefaultLoadFailedImage(R.mipmap.service_home_card_icon);
        } else if (AppConstants.typeThree == type) {
            bitmapUtils.configDefaultLoadingImage(R.mipmap.image_loading);
            bitmapUtils.configDefaultLoadFailedImage(R.mipmap.image_error);
        }
        bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
        bitmapUtils.configDiskCacheEnabled(true);
        bitmapUtils.configDefaultCacheExpiry(AppConstants.sessionTimeoutSeconds);


        return bitmapUtils;
    }


}
