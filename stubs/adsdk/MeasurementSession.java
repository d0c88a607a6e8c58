// Stand-in for the Open Measurement ad session type.
package adsdk;

public abstract class MeasurementSession {
}
