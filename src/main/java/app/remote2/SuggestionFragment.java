/*
 * Takes free text from the suggestion screen and hands it to an email app through an ACTION_SENDTO
 * chooser, with the app version code, SDK level and device model appended to the body. The send
 * item in the options menu triggers sendFeedback, and onPause hides the soft keyboard.
 */
package app.remote2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.htc.R;

import common.BaseFragment;

public class SuggestionFragment extends BaseFragment {

    /**
     * Text that is empty or only whitespace shows a toast and sends nothing. Otherwise the body is
     * the trimmed text, then the textEmailFin string, then appInfo.
     */
    private void sendFeedback() {

        EditText editText = getView().findViewById(R.id.text);
        String inputText = editText.getText().toString();
        String trimmedText = inputText.trim();
        // appInfo stays "" if the package lookup fails, so the email still goes out without device
        // details.
        String appInfo = "";

        if (trimmedText.equals("")){
            Toast.makeText(getActivity(), getString(com.dalvaren.view.R.string.textToastTextErr),Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            // With versionCode 12, SDK 33 and model X, appInfo becomes "( AppVersion : 12,
            // OsVersion : 33, Model : X )".
            appInfo = "( AppVersion : " + String.valueOf(packageInfo.versionCode) + ", ";
            appInfo += "OsVersion : " + String.valueOf(android.os.Build.VERSION.SDK_INT) + ", ";
            appInfo += "Model : " + android.os.Build.MODEL + " )";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",getString(com.dalvaren.view.R.string.textEmailAdress), null));
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(com.dalvaren.view.R.string.textEmailSubject));
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, inputText.trim() + getString(com.dalvaren.view.R.string.textEmailFin) + appInfo);
        try {
            // If no app can handle the intent, the catch below shows a toast instead of letting
            // the exception crash the fragment.
            startActivity(Intent.createChooser(emailIntent, getString(com.dalvaren.view.R.string.textEmailTitle)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), getString(com.dalvaren.view.R.string.textEmailNoActivity), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(com.dalvaren.view.R.menu.suggestion_actions, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(com.dalvaren.view.R.layout.suggestion, container, false);
    }

    /**
     * Nothing is written to outState, and the base implementation is not called.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == com.dalvaren.view.R.id.action_send) {
            sendFeedback();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        // The keyboard is hidden using the EditText's window token before pausing, so it does not
        // stay open over the next screen.
        EditText editText = getView().findViewById(R.id.text);

        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This call lets onCreateOptionsMenu add the send action.
        setHasOptionsMenu(true);
    }
}
