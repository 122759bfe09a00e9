// Stand-in for Baidu location's LocationClient: reports what the platform's LocationManager last knows, or a failed result.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started)
                return;
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners))
                listener.onReceiveLocation(location);
            // A scan span of 1000 ms or more asks for a result every span; less asks for one.
            if (started && option.scanSpan >= 1000)
                handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void start() {
        if (started)
            return;
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    /**
     * Reads only the fix the platform already holds and never starts a new one, unlike Baidu's
     * client, which runs its own positioning.
     */
    private BDLocation locate() {
        BDLocation result = new BDLocation();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            if (option.openGps && option.locationMode != LocationClientOption.LocationMode.Battery_Saving)
                last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null && option.locationMode != LocationClientOption.LocationMode.Device_Sensors)
                last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            last = null;
        }
        if (last == null)
            return result;
        result.locType = LocationManager.GPS_PROVIDER.equals(last.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        // Coordinates stay WGS84 whatever type was set, whereas Baidu's client converts them to
        // the requested type.
        result.latitude = last.getLatitude();
        result.longitude = last.getLongitude();
        if (option.isNeedAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(result.latitude, result.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    result.city = addresses.get(0).getLocality();
                    result.district = addresses.get(0).getSubLocality();
                }
            } catch (java.io.IOException e) {
                // No address: city and district stay empty.
            }
        }
        return result;
    }
}
