package com.sydetec.droid.common.location;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Handler;

import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.r;
import com.google.android.gms.common.api.t;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.i;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.d;
import com.google.android.gms.maps.model.e;
import com.sydetec.droid.common.registry.MapHost;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.LocationUtils;
import com.sydetec.util.ErrorLogger;

import org.apache.log4j.Logger;

/**
 * Shows the device location on a map, follows better fixes as they arrive, and shows place markers
 * with info dialogs. The client connects in the constructor.
 */
public class LocationMapController
implements com.google.android.gms.location.g
{

  /**
   * Public so MapReadyTask and MapFragmentLoader can assign it. It stays null until a fragment
   * yields a map.
   */
  public com.google.android.gms.maps.c map;
  final MapHost host;
  p client;
  /**
   * Cached fix. It is written by getLastKnownLocation and by incoming locations that LocationUtils
   * rates better.
   */
  private Location lastLocation;
  private AlertDialog dialog;
  private Place place;

  private MarkerOptions markerOptions = new MarkerOptions();
  private d circle = null;
  LocationRequest locationRequest;

  @SuppressWarnings("deprecation")
  public LocationMapController(MapHost host)
  {
    this.host = host;
    connectClient(host.getActivity());
    locationRequest = LocationRequest.a();
    locationRequest.a(102);
    locationRequest.a(5000L);
    locationRequest.b(2000L);
    // Same settings as ConnectionCallbacks.requestUpdates, which replaces this object when the
    // client connects.
    locationRequest.a(25.0F);
  }

  @SuppressWarnings("deprecation")
  private void connectClient(Context ctx) {
    try{
        // The callbacks keep a reference back to this controller so they can pass it to the
        // client.
        ConnectionCallbacks connectionCallbacks = new ConnectionCallbacks(this);
        client = new q(ctx)
         .a((r)  connectionCallbacks)
         .a((t) connectionCallbacks)
         .a(i.a)
         .b();
        client.b();
    }catch(Throwable e){
       ErrorLogger.printIfPresent(e);
    }
  }


      /**
       * Does nothing until a location is cached, because refreshMap hands lastLocation to the
       * host.
       */
      final void updateMap() {
          if(lastLocation != null){
              refreshMap();
          }
      }
      
      private Logger logger(){
          return Logger.getLogger(this.getClass());
      }
      
      /**
       * Returns without drawing when no location is available.
       */
      private void drawRadiusPins(){
          Location nLocation = this.getLastKnownLocation();
          if(nLocation == null){
              return;
          }
          LatLng nLatLng = new LatLng(nLocation.getLatitude(),nLocation.getLongitude());
          circle = map.a((new CircleOptions()).a(nLatLng).a(10000.0).b(0).a(0));
          e boundsBuilder = new e();
          // Points at bearings 0, 90, 180 and 270 degrees go into the bounds, one on each side of
          // the circle.
          boundsBuilder.a(LocationUtils.destinationPoint(circle.a(), circle.b(), 0.0D));
          boundsBuilder.a(LocationUtils.destinationPoint(circle.a(), circle.b(), 90.0D));
          boundsBuilder.a(LocationUtils.destinationPoint(circle.a(), circle.b(), 180.0D));
          boundsBuilder.a(LocationUtils.destinationPoint(circle.a(), circle.b(), 270.0D));
          com.google.android.gms.maps.a_2 cameraUpdate = com.google.android.gms.maps.b.a(boundsBuilder.a(), 5);
          map.a(cameraUpdate);
      }

      public Place getPlace()
      {
        return this.place;
      }

    public void addMarker(MarkerOptions markerOptions){
      if(map != null){
        map.a(markerOptions);
      }
    }

    public void setPlace(Place place)
      {
        this.place = place;

      }
      
      /**
       * Returns true once location is enabled, even while the map is still loading. Returns false
       * when the settings prompt is shown instead.
       */
      public boolean attachMap(SupportMapFragment fragment){
              
        boolean drawn=false;
        if(!AndroidUtils.isLocationEnabled(host.getActivity())){
             AlertDialogBuilder builder = new AlertDialogBuilder(host.getActivity());
            // A new dialog is built only when none is showing, so repeated calls do not stack
            // prompts.
            if(dialog == null || !dialog.isShowing()){
                dialog = builder.setIcon(host.getIcon()).setTitle("Enable Location Sharing").setMessage("You do not have location sharing turned on. You need to share your location with "+host.getMapTitle()+" to see relevant content around your location. Turn on now?").setPositiveButton("YES", new OpenSettingsListener(this)).setNeutralButton("NO", null).create();
                dialog.show();
            }
        }else{
            client.b();
            Handler mapLoadHandler = new Handler();
            final Runnable mapTask = new MapReadyTask(this, fragment);
            if ( fragment != null ) {
               this.map = fragment.b();
               // The map is not ready yet, so MapReadyTask retries once after 5 seconds.
               if ( this.map == null ) {
                   mapLoadHandler.postDelayed(mapTask, 5000);
               }else{
                   updateMap();
               }
             }
          
            drawn=true;
        }
        return drawn;
      }
      
      
      /**
       * Without a fragment the map field is left as it is. Only the location check and the prompt
       * apply.
       */
      public boolean attachDefaultMap() {
          return attachMap(null);
    }

    public void stopUpdates()
      {
        if (client.d()) client.c();
      }

      /**
       * Returns null while location is disabled and leaves the cache untouched. Otherwise it
       * refreshes lastLocation from the client, or from LocationUtils when client.d() is false.
       */
      public Location getLastKnownLocation()
      {
        if(AndroidUtils.isLocationDisabled(host.getActivity())){
            return null;
        }
        if(client.d()){
            lastLocation = i.b.a(client);
            return lastLocation;
        }else{
            lastLocation = LocationUtils.getBestLocation(host.getActivity());
            return lastLocation;
        }
      }

      /**
       * Needs both client.d() and a cached fix.
       */
      public boolean hasLocation()
      {
        return client.d() && lastLocation != null;
      }

      /**
       * Requires map to be non-null. The host gets the location and the circle is redrawn only
       * once the host reports the map ready.
       */
      public void refreshMap()
      {
        map.a(true);
        map.a(1);
         if(host.getMap() != null){
             map.a(host.getMap());
         }
         map.a(new InfoWindowListener(this));
         if(host.isMapReady()){
            host.onLocationChanged(lastLocation);
            drawRadiusPins();
         }
      }

      /**
       * When no place is set, uses a "Current Location" place built from the last fix. Returns
       * without drawing when there is no fix, and drawing errors are logged.
       */
      public void showPlace(){
        Location nLocation = this.getLastKnownLocation();
          if(nLocation == null){
              return;
          }
          if(getPlace() == null){
              Place p = new Place();
              p.setName("Current Location");
              p.setLatitude(nLocation.getLatitude());
              p.setLongitude(nLocation.getLongitude());
              this.setPlace(p);
          }
          Place pl = this.getPlace();
          try{
          LatLng nLatLng =
            new LatLng(pl.getLatitude(),pl.getLongitude());
          circle = map.a((new CircleOptions()).a(nLatLng).a(10000.0).b(0).a(Color.parseColor("#7FBF7F")));
          
              MarkerOptions opt = new MarkerOptions();
              opt.a(com.google.android.gms.maps.model.b.a(120f));
              LatLng newGPSPoint = nLatLng;
              opt.a(newGPSPoint);
              opt.a(pl.getName());
              this.addMarker(opt);
          }catch(Throwable th){
              logger().error(th);
          }
      }
      
      /**
       * Function gets called back from the location listener
       * whenever it receives location update.
       */
      @Override
      public void a(Location newLocation)
      {
        // Ignored until the host map is ready. With no map or the screen off, nothing changes.
        if(host.isMapReady()){
          if(map != null && AndroidUtils.isScreenOn(host.getActivity())){
              // Only a fix rated better than the cached one moves the marker options and circle.
              // The map is refreshed either way.
              if(LocationUtils.isBetterLocation(newLocation, lastLocation)){
                lastLocation = newLocation;
                double newLat = newLocation.getLatitude();
                double newLong = newLocation.getLongitude();
                LatLng newGPSPoint = new LatLng(newLat, newLong);
                 // Failures here are ignored so the refresh below still runs.
                 try{
                    markerOptions.a(newGPSPoint);
                    if(circle != null){
                      circle.a(newGPSPoint); 
                    }
                }catch(Throwable th){

               }
             }
             if(map != null){
                this.refreshMap();
             }
           }
        }
      }
}
