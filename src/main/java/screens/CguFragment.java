/*
 * Inflates the terms-of-use layout and returns it unattached. The container is passed so the
 * layout's own parameters apply, and the fragment adds no behaviour of its own.
 */
package screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvaren.view.R;

import common.BaseFragment;

/**
 * Terms of use screen (CGU): shows the terms text.
 */
public class CguFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.cgu, container, false);
	}
}
