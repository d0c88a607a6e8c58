/*
 * Subclass of BaseAdRequest whose constructor takes an AdExtras argument after the ten request
 * values.
 */
package app.ads;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import adcore.AdExtras;

import mediation.BaseAdRequest;

public class ExtrasAdRequest extends BaseAdRequest {

  /**
   * The first ten arguments go to BaseAdRequest by position, unchanged.
   */
  public ExtrasAdRequest(Context context, String adUnitId, Bundle ad,
      Bundle server, boolean keywords, Location getLocation,
      int location, int birthday, String gender, String isTesting, AdExtras getLocation2) {
    // Parameter names do not match the slots they fill, so match each argument to BaseAdRequest by
    // position.
    super(context, adUnitId, ad, server, keywords, getLocation, location, birthday, gender, isTesting);
  }

}
