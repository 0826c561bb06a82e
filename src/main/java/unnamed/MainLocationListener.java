/*
 * Uses location updates to let the main screen start its first content load. Each fix is saved on
 * the activity and in AppConfig.location. While no content exists, a fix or a disabled provider
 * starts the content loader on a new thread, unless a load is already running.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.raldevex.maimaibao.client1557291.main;

public final class MainLocationListener
  implements LocationListener
{
  private main activity;

  public MainLocationListener(main activity)
  {
    this.activity = activity;
  }

  public final void onLocationChanged(Location location)
  {
    main.setLocation(this.activity, location);
    // Stored as "latitude,longitude"; for example, 31.2 and 121.5 give "31.2,121.5".
    AppConfig.location = main.getLocation(this.activity).getLatitude() + "," + main.getLocation(this.activity).getLongitude();
    if (main.getContent(this.activity) == null)
    {
      ContentHelper.printDebug("locationManager.removeUpdates");
      // Only a fix from the network provider stops updates. Fixes from other providers leave this
      // listener registered.
      if ("network".equals(location.getProvider()))
        main.getLocationManager(this.activity).removeUpdates(this);
      if (!main.isLoading(this.activity))
      {
        ContentHelper.printDebug("loadContent 3");
        // The loading flag is set before the thread starts, so a later callback sees it and does
        // not start a second load.
        main.setLoading(this.activity, true);
        new Thread(main.getContentLoader(this.activity)).start();
      }
    }
  }

  public final void onProviderDisabled(String provider)
  {
    // A disabled provider still triggers the load, so the screen is not left waiting for a fix
    // that cannot come.
    if ((main.getContent(this.activity) == null) && (!main.isLoading(this.activity)))
    {
      main.setLoading(this.activity, true);
      new Thread(main.getContentLoader(this.activity)).start();
    }
  }

  public final void onProviderEnabled(String provider)
  {
  }

  public final void onStatusChanged(String provider, int status, Bundle extras)
  {
    // OUT_OF_SERVICE and TEMPORARILY_UNAVAILABLE each log their own message and return. AVAILABLE
    // leaves the switch and logs the message after it. Any other status logs nothing.
    switch (status)
    {
    default:
      return;
    case LocationProvider.OUT_OF_SERVICE:
      ContentHelper.logInfo("GPS", "当前GPS状态为服务区外状态");
      return;
    case LocationProvider.TEMPORARILY_UNAVAILABLE:
      ContentHelper.logInfo("GPS", "当前GPS状态为暂停服务状态");
      return;
    case LocationProvider.AVAILABLE:
    }
    ContentHelper.logInfo("GPS", "当前GPS状态为可见状态");
  }
}
