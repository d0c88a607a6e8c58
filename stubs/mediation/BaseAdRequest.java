// Stand-in for the ads SDK's mediation ad configuration: what a mediation adapter is given for one request.
package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class BaseAdRequest {
    public final Context context;
    public final String bidResponse;
    public final Bundle serverParameters;
    public final Bundle mediationExtras;
    public final boolean isTesting;
    public final Location location;
    public final int taggedForChildDirected;
    public final int taggedForUnderAge;
    public final String maxAdContentRating;
    public final String watermark;

    public BaseAdRequest(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTesting,
            Location location, int taggedForChildDirected, int taggedForUnderAge, String maxAdContentRating, String watermark) {
        this.context = context;
        this.bidResponse = bidResponse;
        this.serverParameters = serverParameters;
        this.mediationExtras = mediationExtras;
        this.isTesting = isTesting;
        this.location = location;
        this.taggedForChildDirected = taggedForChildDirected;
        this.taggedForUnderAge = taggedForUnderAge;
        this.maxAdContentRating = maxAdContentRating;
        this.watermark = watermark;
    }
}
