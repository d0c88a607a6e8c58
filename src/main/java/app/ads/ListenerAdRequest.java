/*
 * Builds a BaseAdRequest from the constructor's arguments. The trailing content URL string fills
 * the base constructor's last string slot, and the earlier nine arguments keep their order.
 */
package app.ads;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import ads.AdEventListener;

import mediation.BaseAdRequest;

public class ListenerAdRequest extends BaseAdRequest {

  public ListenerAdRequest(Context context, String adUnitId, Bundle ad,
      Bundle server, boolean keywords,
      Location orConstructor, int location,
      int birthday, String gender, AdEventListener isTesting, String contentUrl) {
    super(context, adUnitId, ad, server, keywords, orConstructor, location, birthday, gender, contentUrl);
  }

}
