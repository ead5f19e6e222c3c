/*
 * Reads the device's last known location and publishes it through a LiveData that callers reach
 * via getLocationLiveData(). init() asks for fine and coarse location permission when neither is
 * granted. start() and refresh() lead to requestLocation(), which picks GPS when it is enabled,
 * otherwise the network provider, and posts any non-null cached fix to mutableLocation. Only the
 * cached fix is read and no updates are registered, so a new value appears only when refresh() or
 * start() runs again.
 */
package app.main.inject;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LocationTracker {
    public final Activity activity;

    public Location lastLocation;
    public final LiveData<Location> locationLiveData;
    /**
     * Field initializers run before the constructor body, so lastLocation is still null here and
     * the LiveData starts out holding null.
     */
    public final MutableLiveData<Location> mutableLocation = new MutableLiveData<>(lastLocation);

    public LocationTracker(Activity activity) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        // locationLiveData is the same object as mutableLocation, exposed under the read-only
        // LiveData type so holders of it cannot post values.
        this.locationLiveData = mutableLocation;
        this.activity = activity;
    }

    /** Asks for the location permission when it is not granted yet. */
    public final void init() {
        if (!hasPermission()) {
            // The user's answer arrives in the activity's onRequestPermissionsResult with request
            // code 104; nothing in this class reacts to it, so start() has to be called again
            // after a grant.
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 104);
        }
    }

    /** Reads the location now; without the permission there is nothing to read. */
    public final void start() {
        if (hasPermission()) {
            refresh();
        }
    }

    private boolean hasPermission() {
        // Either permission is enough: with only coarse location granted this still returns true,
        // and the network provider can then supply a fix.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public final void refresh() {
        this.requestLocation();
    }

    public final LiveData<Location> getLocationLiveData() {
        return this.locationLiveData;
    }

    // Publishes the last known location, preferring GPS over the network provider.
    @SuppressLint("MissingPermission")
    public final void requestLocation() {
        LocationManager locationManager = (LocationManager) this.activity.getSystemService(Context.LOCATION_SERVICE);
        Intrinsics.checkNotNull(locationManager);
        // true asks for the enabled providers only, so a disabled GPS leaves the network provider.
        List providers = locationManager.getProviders(true);
        Intrinsics.checkNotNullExpressionValue(providers, "locationManager!!.getProviders(true)");
        String providerName;

        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            providerName = LocationManager.GPS_PROVIDER;
        } else {
            if (!providers.contains(LocationManager.NETWORK_PROVIDER)) {
                // With neither GPS nor the network provider enabled, a short toast is shown and
                // nothing is published, so observers keep the previous value.
                Toast.makeText(this.activity, "\u6ca1\u6709\u53ef\u7528\u7684\u4f4d\u7f6e\u63d0\u4f9b\u5668", Toast.LENGTH_SHORT).show();
                return;
            }

            providerName = LocationManager.NETWORK_PROVIDER;
        }

        // getLastKnownLocation returns a cached fix and can be null, for example when the provider
        // has not produced one yet; then the LiveData is left unchanged.
        Location location = locationManager.getLastKnownLocation(providerName);
        if (location != null) {
            // setValue must run on the main thread, so requestLocation() and its callers must be
            // called from it.
            this.mutableLocation.setValue(location);
        }

    }
}
