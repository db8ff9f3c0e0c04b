/*
 * Callback contract for cropping: supplies the activity and crop parameters, then receives the
 * cropped Uri, a cancel or a failure.
 */
package com.zendatia.hxsdlibrary.Widget.imgCrop;

import android.app.Activity;
import android.net.Uri;

public interface CropHandler
{
	public Activity getContext();

	public CropParams getCropParams();

	public void onPhotoCropped(Uri uri);

	public void onCropCancel();

	public void onCropFailed(String message);
}
