// Stand-in for the Open Measurement impression type.
package adsdk;

public enum ImpressionType {
    BEGIN_TO_RENDER, DEFINED_BY_JAVASCRIPT, ONE_PIXEL, UNSPECIFIED
}
