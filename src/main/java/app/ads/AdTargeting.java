/*
 * Declares getters that expose targeting data for an ad request, such as demographics, keywords,
 * location, and flags for child-directed or test serving.
 */
package app.ads;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface AdTargeting {

  public abstract int getAge();

  public abstract Date getBirthday();

  public abstract int getGender();

  public abstract Set getKeywords();

  public abstract Location getLocation();

  public abstract boolean isChildDirected();

  public abstract boolean isTesting();

}
