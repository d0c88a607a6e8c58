/*
 * Maps a night-mode radio selection to a stored preference: the default button passes null, dark
 * passes true and light passes false to NightModeStore.setNightMode. Any other checked id,
 * including the -1 that a cleared RadioGroup reports, returns without storing anything. One shared
 * instance serves every group.
 */
package app.settings;

import android.widget.RadioGroup;

import checks.Checks;

import com.lorlabex.amortiza.R;
import com.lorlabex.amortiza.ui.settings.NightModeFragment;

import theme.NightModeStore;

public final class NightModeRadioListener implements RadioGroup.OnCheckedChangeListener {

	public static final NightModeRadioListener INSTANCE = new NightModeRadioListener();

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int radio) {
		int _default = NightModeFragment.DEFAULT_MODE;
		Checks.checkParameter(radioGroup, "$noName_0");
		NightModeStore mode;
		Boolean value;
		switch (radio) {
			case R.id.radio_default:
				mode = NightModeStore.INSTANCE;
				// Null rather than a boolean means the mode follows the default.
				value = null;
				break;
			case R.id.radio_dark:
				mode = NightModeStore.INSTANCE;
				value = Boolean.TRUE;
				break;
			case R.id.radio_light:
				mode = NightModeStore.INSTANCE;
				value = Boolean.FALSE;
				break;
			default:
				return;
		}
		mode.setNightMode(value);
	}
}
