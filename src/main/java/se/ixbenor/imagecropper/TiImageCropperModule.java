/*
 * Lets scripts crop an image with the SoundCloud crop activity and get the result through
 * callbacks. open stores the success and error callbacks, builds an intent from the source blob's
 * path and the optional size limits, and launches CropImageActivity. It registers this module as
 * the result handler. When the crop finishes, onResult loads the cropped output as a bitmap and
 * passes it to the success callback as a blob. A crop failure or a load exception goes to the
 * error callback instead. Both callbacks live in fields, so a second open before a result arrives
 * replaces the handlers for the first.
 */
package se.ixbenor.imagecropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiBlob;
import org.appcelerator.titanium.util.TiActivityResultHandler;
import org.appcelerator.titanium.util.TiActivitySupport;

public class TiImageCropperModule extends KrollModule
  implements TiActivityResultHandler {
  private static final String LCAT = "TiImageCropperModule";
  private static final boolean DBG = TiConfig.LOGD;
  private KrollFunction successCallback;
  private KrollFunction errorCallback;

  public static void onAppCreate( TiApplication app )
  {
    // put module init code that needs to run when the application is created
    Log.d(LCAT, "inside onAppCreate");
  }

  @Override public void onResult( Activity activity, int requestCode,
    int resultCode, Intent data )
  {
    Log.i(LCAT, "onResult Called");
    // Results for other request codes are ignored.
    if( requestCode == Crop.REQUEST_CROP )
    {
      if( resultCode == Activity.RESULT_OK )
      {
        Bitmap bitmap = null;
        try
        {
          // If loading fails, the error goes to the error callback, and no success follows.
          bitmap = MediaStore.Images.Media.getBitmap(
            activity.getContentResolver(), Crop.getOutput(data));
        }
        catch( Exception e )
        {
          onError(activity, requestCode, e);
          return;
        }
        // Without a success callback, the loaded bitmap is dropped.
        if( successCallback == null )
        {
          return;
        }
        KrollDict im = new KrollDict();
        im.put("image", TiBlob.blobFromImage(bitmap));
        im.put("source", this);
        successCallback.callAsync(getKrollObject(), im);
      }
      else if( resultCode == Crop.RESULT_ERROR )
      {
        // The toast shows even when no error callback was given.
        Toast.makeText(activity, Crop.getError(data).getMessage(),
          Toast.LENGTH_SHORT).show();
        if( errorCallback == null )
        {
          return;
        }
        KrollDict e = new KrollDict();
        e.put("error", Crop.getError(data).getMessage());
        e.put("source", this);
        errorCallback.callAsync(getKrollObject(), e);
      }
    }
  }

  @Override public void onError( Activity activity, int requestCode,
    Exception e )
  {
    Log.i(LCAT, "onError Called");
    if( errorCallback == null )
    {
      return;
    }
    KrollDict err = new KrollDict();
    err.put("error", e.getMessage());
    err.put("source", this);
    // callAsync queues the call instead of running it on this thread.
    errorCallback.callAsync(getKrollObject(), err);
  }

  // Methods
  public void open( KrollDict params )
  {
    TiApplication appContext = TiApplication.getInstance();
    Activity activity = appContext.getCurrentActivity();
    // The current activity must implement TiActivitySupport, or this cast throws
    // ClassCastException.
    TiActivitySupport support = (TiActivitySupport) activity;
    // A missing key leaves the field null, and the matching result is then skipped.
    this.successCallback = getCallback(params, "success");
    this.errorCallback = getCallback(params, "error");
    TiBlob imageData = getImageData(params, "image");
    String filePath = imageData.getNativePath();
    Uri source = Uri.parse(filePath);
    // Every crop writes to the same "cropped" file in the cache directory, overwriting the
    // previous one.
    File file = new File(activity.getCacheDir(), "cropped");
    Uri dest = Uri.fromFile(file);
    Intent intent = new Intent();
    intent.setData(source);
    intent.putExtra("output", dest);
    if( params.containsKeyAndNotNull("aspect_x") )
    {
      intent.putExtra("aspect_x", params.getInt("aspect_x"));
    }
    if( params.containsKeyAndNotNull("aspect_y") )
    {
      intent.putExtra("aspect_y", params.getInt("aspect_y"));
    }
    if( params.containsKeyAndNotNull("max_y") )
    {
      intent.putExtra("max_y", params.getInt("max_y"));
    }
    if( params.containsKeyAndNotNull("max_x") )
    {
      intent.putExtra("max_x", params.getInt("max_x"));
    }
    // "size" is applied last, so it overrides the earlier keys. With size 300 and aspect_x 4, the
    // intent ends with max 300 by 300 and aspect 1:1.
    if( params.containsKeyAndNotNull("size") )
    {
      intent.putExtra("max_x", params.getInt("size"));
      intent.putExtra("max_y", params.getInt("size"));
      intent.putExtra("aspect_x", 1);
      intent.putExtra("aspect_y", 1);
    }
    intent.setClass(activity, CropImageActivity.class);
    // Passing this routes the result back to onResult or onError here.
    support.launchActivityForResult(intent, Crop.REQUEST_CROP, this);
  }

  private KrollFunction getCallback( KrollDict params, String type )
  {
    if( params.containsKey(type) )
    {
      return (KrollFunction) params.get(type);
    }
    else
    {
      Log.e(LCAT, "Callback not found:" + type);
      return null;
    }
  }

  private TiBlob getImageData( KrollDict params, String name )
  {
    if( params.containsKey(name) )
    {
      return (TiBlob) params.get(name);
    }
    else
    {
      Log.e(LCAT, "Image not found: " + name);
      return null;
    }
  }
}
