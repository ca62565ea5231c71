package common;

import androidx.fragment.app.Fragment;

/**
 * Base class of the app's screens. A plain androidx Fragment: HomeTelec builds each screen by
 * class name through the FragmentFactory, so subclasses keep a public no-arg constructor.
 */
public class BaseFragment extends Fragment {
}
