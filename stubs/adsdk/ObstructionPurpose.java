// Stand-in for the Open Measurement friendly obstruction purpose.
package adsdk;

public enum ObstructionPurpose {
    NOT_VISIBLE
}
