package com.example.ksbk.mybaseproject.location;

import android.app.Activity;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.b_2;
import com.example.ksbk.mybaseproject.permission.PermissionCallback;
import com.example.ksbk.mybaseproject.permission.PermissionManager;
import com.example.ksbk.mybaseproject.permission.Permissions;

public class LocationHelper {
    public LocationClient locationClient = null;
    Activity activity;
    public LocationHelper(Activity activity) {
        locationClient = new LocationClient(activity.getApplicationContext());
        this.activity=activity;
        initLocationOption();
    }
    private void initLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.a("WGS84");
        option.a(1000);
        option.a(true);
        option.b(true);
        option.c(true);
        option.d(true);
        option.e(true);
        option.g(false);
        option.f(false);
        option.h(false);
        locationClient.setLocOption(option);
    }
    public void stop() {
        locationClient.c();
    }
    public void requestLocation(final b_2 listener) {
        PermissionManager.getInstance().requestPermissions(activity, Permissions.locationPermissions, new PermissionCallback() {
            @Override
            public void onGranted() {
                locationClient.b(listener);
                locationClient.b();
            }

            @Override
            public void onDenied(String namedPermission) {

            }
        });
    }

}
