// Stand-in for the ads SDK's request configuration (outside code that can't be had): the child-directed tag
// (kind) and the under-age-of-consent tag (flag); the content rating and test device ids are not kept.
package app.settings;

import java.util.List;

public class LocaleConfig {
    public final int kind;
    public final int flag;

    public LocaleConfig(int kind, int flag, String maxAdContentRating, List testDeviceIds) {
        this.kind = kind;
        this.flag = flag;
    }
}
