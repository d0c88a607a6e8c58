// Stand-in for the Open Measurement session context type.
package adsdk;

public enum SessionKind {
    HTML, JAVASCRIPT
}
