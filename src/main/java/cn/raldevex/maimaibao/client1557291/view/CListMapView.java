/*
 * Shows a map with an overlay for the device's location and holds the state that outside listeners
 * and tasks read through static accessors. bind stores the activity and page parameters, turns off
 * the side menu's touch handling and creates the application-wide map manager on first use. It
 * then builds a location client, location overlay and location data around the map view. After
 * that it posts a MapSetupTask, tells the activity the page is loaded, wires the locate button and
 * registers five listeners on the activity. The map view and its container are static, so all
 * instances share them and each bind replaces the map view.
 */
package cn.raldevex.maimaibao.client1557291.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.MyApplication;
import cn.raldevex.maimaibao.client1557291.R;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentListResult;
import unnamed.LocationCallback;
import unnamed.LocationReceiver;
import unnamed.MapButtonClickListener;
import unnamed.MapDestroyListener;
import unnamed.MapInitListener;
import unnamed.MapPauseHelper;
import unnamed.MapPauseListener;
import unnamed.MapRefreshListener;
import unnamed.MapSetupTask;
import unnamed.MapStateRestorer;

public class CListMapView extends LinearLayout {
    private BaseActivity activity;
    /**
     * Static, so getMapView hands it out without an instance; every bind overwrites it.
     */
    private static MapView mapView = null;
    private static View mapContainer = null;
    private ContentListResult pageParams = new ContentListResult();
    /**
     * Changed only through setLocated.
     */
    private boolean located = false;
    private Handler handler = new Handler();
    private LocationData locationData = null;
    private ImageView locateButton = null;
    private MyLocationOverlay locationOverlay = null;
    private LocationClient locationClient = null;
    private MapController mapController = null;
    private LocationCallback locationCallback = null;
    /**
     * Starts at -1; only setMarkerIndex changes it.
     */
    private int markerIndex = -1;
    /**
     * Built during field initialisation around this view and registered with the location client
     * in bind.
     */
    private LocationReceiver locationReceiver = new LocationReceiver(this);
    /**
     * Handed out by reference through getMarkers, so callers add to or read this same list.
     */
    private List markers = new ArrayList();

    public static int setMarkerIndex(CListMapView view, int markerIndex) {
        view.markerIndex = markerIndex;
        return markerIndex;
    }

    /**
     * Stores the container in the static field shared by all instances and returns it.
     */
    public static View setMapContainer(View container) {
        CListMapView.mapContainer = container;
        return container;
    }

    public static MapView getMapView() {
        return mapView;
    }

    public static ContentListResult getPageParams(CListMapView view) {
        return view.pageParams;
    }

    public static LocationCallback setLocationCallback(CListMapView view, LocationCallback locationCallback) {
        view.locationCallback = locationCallback;
        return locationCallback;
    }

    public static boolean setLocated(CListMapView view, boolean located) {
        view.located = located;
        return located;
    }

    public static View getMapContainer() {
        return mapContainer;
    }

    public static MapController getMapController(CListMapView view) {
        return view.mapController;
    }

    public static LocationCallback getLocationCallback(CListMapView view) {
        return view.locationCallback;
    }

    public static List getMarkers(CListMapView view) {
        return view.markers;
    }

    public static BaseActivity getActivity(CListMapView view) {
        return view.activity;
    }

    public static boolean isLocated(CListMapView view) {
        return view.located;
    }

    public static LocationClient getLocationClient(CListMapView view) {
        return view.locationClient;
    }

    public static MyLocationOverlay getLocationOverlay(CListMapView view) {
        return view.locationOverlay;
    }

    public static ImageView getLocateButton(CListMapView view) {
        return view.locateButton;
    }

    public static Handler getUiHandler(CListMapView view) {
        return view.handler;
    }

    public static LocationData getLocationData(CListMapView view) {
        return view.locationData;
    }

    public static int getMarkerIndex(CListMapView view) {
        return view.markerIndex;
    }

    public CListMapView(Context context) {
        super(context);
        inflate(context, R.layout.clist_map, this);
    }

    /**
     * The side menu's drag gesture is turned off, so that drags move the map.
     */
    public final void bind(BaseActivity callerActivity, ContentListResult pageParams) {
        this.activity = callerActivity;
        this.pageParams = pageParams;
        this.activity.slidingLayout.setTouchable(false);
        MyApplication myApplication = (MyApplication) this.activity.getApplication();
        // The map engine is created once per application
        if (myApplication.mapManager == null) {
            myApplication.mapManager = new BMapManager(this.activity.getApplication());
            // The key comes from the application object; later binds skip this block and reuse the
            // same manager.
            myApplication.mapManager.init(myApplication.mapKey, new MapInitListener());
        }
        // The map view is looked up in this instance's layout and written to the static field,
        // replacing any earlier one.
        mapView = (MapView) findViewById(R.id.map_view);
        this.mapController = mapView.getController();
        this.locateButton = (ImageView) findViewById(R.id.locate_button);
        this.locationClient = new LocationClient(this.activity);
        // The receiver is registered before the client is returned by getLocationClient to any
        // caller.
        this.locationClient.registerLocationListener(this.locationReceiver);
        this.locationOverlay = new MyLocationOverlay(mapView);
        this.locationData = new LocationData();
        // The overlay gets the same LocationData instance that getLocationData returns later.
        this.locationOverlay.setData(this.locationData);
        mapView.getOverlays().add(this.locationOverlay);
        // Redraws the map after the overlay has been added to its overlay list.
        mapView.refresh();
        // The setup task runs later on the looper, after bind has finished wiring the button and
        // the listeners.
        this.handler.post(new MapSetupTask(this));
        this.activity.onPageLoaded(this.pageParams);
        this.locateButton.setOnClickListener(new MapButtonClickListener(this));
        this.activity.addListener(new MapPauseHelper(this));
        this.activity.addListener(new MapPauseListener(this));
        this.activity.addListener(new MapDestroyListener(this));
        this.activity.addListener(new MapRefreshListener(this));
        this.activity.addListener(new MapStateRestorer(this));
    }

    /**
     * Static, and it reads locationClient, so it works only after bind has created the client;
     * before that it throws a NullPointerException. It turns GPS on, sets the coordinate type
     * string, a scan span of 5000, priority 0 and no cache, then hands the options to the client.
     */
    public static void configureLocationOption(CListMapView cListMapView) {
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setOpenGps(true);
        locationClientOption.setCoorType("bd09ll");
        locationClientOption.setScanSpan(5000);
        locationClientOption.setPriority(0);
        locationClientOption.disableCache(true);
        cListMapView.locationClient.setLocOption(locationClientOption);
    }
}
