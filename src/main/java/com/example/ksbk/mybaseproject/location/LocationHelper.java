/*
 * Wraps a LocationClient set up for high-accuracy fixes in WGS84 coordinates, with address,
 * description and POI details. requestLocation first asks PermissionManager for the location
 * permissions. Only once they are granted does it register the listener and start the client. stop
 * ends the client.
 */
package com.example.ksbk.mybaseproject.location;

import android.app.Activity;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.BDLocationListener;
import com.example.ksbk.mybaseproject.permission.PermissionCallback;
import com.example.ksbk.mybaseproject.permission.PermissionManager;
import com.example.ksbk.mybaseproject.permission.Permissions;

public class LocationHelper {
    public LocationClient locationClient = null;
    Activity activity;
    public LocationHelper(Activity activity) {
        // The client receives the application context; the activity itself is kept only for the
        // permission request.
        locationClient = new LocationClient(activity.getApplicationContext());
        this.activity=activity;
        initLocationOption();
    }
    private void initLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("WGS84");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
    }
    public void stop() {
        locationClient.stop();
    }
    /**
     * The listener is never called if permission is denied, because onDenied does nothing. Each
     * granted call registers the listener again before starting the client.
     */
    public void requestLocation(final BDLocationListener listener) {
        PermissionManager.getInstance().requestPermissions(activity, Permissions.locationPermissions, new PermissionCallback() {
            @Override
            public void onGranted() {
                locationClient.registerLocationListener(listener);
                locationClient.start();
            }

            @Override
            public void onDenied(String namedPermission) {

            }
        });
    }

}
