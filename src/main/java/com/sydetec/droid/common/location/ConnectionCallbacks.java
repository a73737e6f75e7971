package com.sydetec.droid.common.location;

import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.r;
import com.google.android.gms.common.api.t;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.i;

/**
 * Connection callbacks for LocationMapController's client, kept apart so the controller itself
 * implements only the location listener.
 */
class ConnectionCallbacks
  implements r, t
{
  final LocationMapController owner;
  
  ConnectionCallbacks(LocationMapController owner){
   this.owner = owner;
  }
  
  /**
   * Rebuilds the request with the constructor's settings, replacing owner.locationRequest before
   * passing it to the client.
   */
  private void requestUpdates () {
    owner.locationRequest = LocationRequest.a();
    owner.locationRequest.a(102);
    owner.locationRequest.a(5000L);
    owner.locationRequest.b(2000L);
    owner.locationRequest.a(25.0F);
    i.b.a(owner.client, owner.locationRequest, owner);
  }

  public void a(int param)
  {
  }

  public void a(Bundle bundle)
  {
    requestUpdates();
  }

  /**
   * Both branches need the host activity. A SendIntentException is only printed.
   */
  public void a(ConnectionResult result) {
    if (result.a()) {
      try {
        result.a(owner.host.getActivity(), 9000);
      } catch (IntentSender.SendIntentException e) {
        e.printStackTrace();
      }
    } else {
      com.google.android.gms.common.d.a(result.c(), owner.host.getActivity(), 11).show();
    }
  }
}
