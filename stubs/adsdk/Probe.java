// Stand-in for an ads SDK internal type.
package adsdk;

public class Probe {
}
