/*
 * Builds the share screen, whose button opens the system share chooser with the app name as
 * subject and the store link as text. The chooser also opens by itself the first time the screen
 * is created. It does not open again when the fragment is recreated from saved state, such as
 * after a rotation.
 */
package screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvaren.view.R;

import common.BaseFragment;

/**
 * Share screen: offers the app's store link through the share chooser, once on opening and again
 * from its button.
 */
public class ShareFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.share, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.findViewById(R.id.share_button).setOnClickListener(v -> shareApp());
		// savedInstanceState is null only on a fresh creation, so a recreated fragment does not
		// pop the chooser open a second time.
		if (savedInstanceState == null) {
			shareApp();
		}
	}

	private void shareApp() {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
		send.putExtra(Intent.EXTRA_TEXT, getString(R.string.market_link));
		startActivity(Intent.createChooser(send, getString(R.string.share_title)));
	}
}
