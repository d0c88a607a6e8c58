/*
 * Adds no behaviour of its own: the constructor hands all ten arguments, in the same order and
 * unchanged, to the BaseAdRequest constructor.
 */
package app.ads;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import mediation.BaseAdRequest;

public class BasicAdRequest extends BaseAdRequest {

  public BasicAdRequest(Context context, String adUnitId, Bundle ad,
      Bundle server, boolean keywords, Location getLocation,
      int location, int birthday, String gender, String isTesting) {
    super(context, adUnitId, ad, server, keywords, getLocation, location, birthday, gender, isTesting);
  }

}
