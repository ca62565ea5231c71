/*
 * Lets the user type feedback and sends it by email together with a short device summary. The send
 * item in the options menu reaches sendFeedback through onOptionsItemSelected. sendFeedback
 * rejects blank text with a toast, appends the app version code, SDK level and device model, and
 * opens a chooser for a mailto intent. setHasOptionsMenu in onViewCreated is what makes the menu
 * callbacks run, and onPause hides the soft keyboard before the screen goes away.
 */
package app.remote.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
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
import com.dalvaren.manager.BannerAdFragment;

public class FeedbackFragment extends BannerAdFragment {

    private void sendFeedback() {
        // sendFeedback is private and is called only from onOptionsItemSelected, while the view
        // exists, so getView is expected to be non-null here.
        final String text = ((EditText) getView().findViewById(R.id.text)).getText().toString();
        // The text is trimmed before the check, so input made only of spaces or newlines counts as
        // empty. For example, "  \n" becomes "", which shows the toast and returns before any
        // intent is built.
        if (text.trim().equals("")) {
            Toast.makeText(getActivity(), getString(com.dalvaren.view.R.string.textToastTextErr), Toast.LENGTH_SHORT).show();
            return;
        }
        // Starts empty so that if the package lookup throws, the mail still carries the user's
        // text and footer, just without the device block.
        String debug = "";
        try {
            // Yields text such as "( AppVersion : 12, OsVersion : 30, Model : X )". If
            // getPackageInfo throws, this assignment never completes and debug stays "".
            debug = "( " + "AppVersion : " + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(),
                    0).versionCode + ", ";
            debug += "OsVersion : " + Build.VERSION.SDK_INT + ", ";
            debug += "Model : " + Build.MODEL + " )";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // ACTION_SENDTO with a mailto Uri limits the chooser to apps that handle mailto addresses.
        // The recipient comes from a string resource.
        Intent intent = new Intent(
                Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", getString(com.dalvaren.view.R.string.textEmailAdress), null
        )
        );
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(com.dalvaren.view.R.string.textEmailSubject));
        // The body is the trimmed text, then the footer resource, then the debug string, joined
        // with no separator other than what the footer itself contains.
        intent.putExtra(Intent.EXTRA_TEXT, text.trim() + getString(com.dalvaren.view.R.string.textEmailFin) + debug);
        try {
            // If no app can take the intent, the ActivityNotFoundException is caught and shown as
            // a toast instead of crashing.
            startActivity(Intent.createChooser(intent, getString(com.dalvaren.view.R.string.textEmailTitle)));
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(getActivity(), getString(com.dalvaren.view.R.string.textEmailNoActivity), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(com.dalvaren.view.R.menu.suggestion_actions, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(com.dalvaren.view.R.layout.suggestion, viewGroup, false);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // Returning false for any other item lets the framework pass that item on to other
        // handlers.
        if (menuItem.getItemId() != com.dalvaren.view.R.id.action_send) {
            return false;
        }
        sendFeedback();
        return true;
    }

    @Override
    public void onPause() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                ((EditText) getView().findViewById(R.id.text)).getWindowToken(),
                0
        );
        super.onPause();
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }
}
