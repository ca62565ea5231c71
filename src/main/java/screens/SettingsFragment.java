/*
 * Builds the settings screen and links each control two ways with PreferenceStore under the shared
 * GROUP. Each control is first set from the stored value, and only after that is its listener
 * attached, so loading the screen never writes anything back. The vibration box stores "1" or "0".
 * The infrared box goes through setSelectDevice. The Wi-Fi radio group stores "Manu" or "Auto" and
 * turns the IP field on or off to match. Every edit of the IP field is stored trimmed.
 */
package screens;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.dalvaren.view.R;

import common.BaseFragment;
import common.PreferenceStore;

/**
 * Settings screen, the only writer of the values the remote reads: vibration on key press
 * ("vibe" = "1"), Wi-Fi search automatic or manual ("wifi" = "Manu") with the TV's IP ("ip"), and
 * the infrared mode.
 */
public class SettingsFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.settings, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final PreferenceStore store = PreferenceStore.getInstance(requireContext());
		final String group = PreferenceStore.GROUP;

		CheckBox vibe = view.findViewById(R.id.settings_vibe);
		// Only the exact string "1" turns vibration on, so a missing value or any other value
		// shows the box unchecked.
		vibe.setChecked("1".equals(store.getValue(group, "vibe")));
		vibe.setOnCheckedChangeListener((button, checked) -> store.setValue(group, "vibe", checked ? "1" : "0"));

		CheckBox infrared = view.findViewById(R.id.settings_infrared);
		// Set before the listener below is attached, so restoring the state does not call
		// setSelectDevice again.
		infrared.setChecked(store.shouldSelectDevice());
		infrared.setOnCheckedChangeListener((button, checked) -> store.setSelectDevice(checked));

		final EditText ip = view.findViewById(R.id.settings_ip);
		ip.setText(store.getValue(group, "ip"));
		RadioGroup wifi = view.findViewById(R.id.settings_wifi);
		// Any stored value other than "Manu", including none at all, counts as automatic search.
		boolean manual = "Manu".equals(store.getValue(group, "wifi"));
		wifi.check(manual ? R.id.settings_wifi_manual : R.id.settings_wifi_auto);
		// The IP is editable only in manual mode, and the listener below keeps this in step
		// whenever the mode changes.
		ip.setEnabled(manual);
		wifi.setOnCheckedChangeListener((radioGroup, checkedId) -> {
			boolean isManual = checkedId == R.id.settings_wifi_manual;
			store.setValue(group, "wifi", isManual ? "Manu" : "Auto");
			ip.setEnabled(isManual);
		});
		ip.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable s) {
				store.setValue(group, "ip", s.toString().trim());
			}
		});
	}
}
