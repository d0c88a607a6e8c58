package app.ads;

import ads.AdResult;

/**
 * Callback that receives a result.
 */
public interface ResultCallback {
  /**
   * Implementations receive the AdResult handed over by whoever runs the request.
   */
  public abstract void onResult(AdResult result);
}
