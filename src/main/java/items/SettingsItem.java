/*
 * Holds a settings row's title resource and an optional icon resource.
 */
package items;

/**
 * A row of the settings list: its title and, when it has one, its icon.
 */
public final class SettingsItem {
    public final int titleRes;
    public final Integer iconRes;

    public SettingsItem(int titleRes, Integer iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    /** Kotlin's default arguments: bit 2 of mask leaves the icon out. */
    public SettingsItem(int titleRes, Integer iconRes, int mask) {
        // Only the value 2 in mask matters: masks 2 and 3 drop the icon, while 0 and 1 keep the
        // one passed.
        this(titleRes, (mask & 2) != 0 ? null : iconRes);
    }
}
