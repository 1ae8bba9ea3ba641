// Stand-in for AndroidX Fragment (not served by the registry): the framework's Fragment, attached and shown through the framework's FragmentManager.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
    /** Child fragments attached to this one, under the AndroidX type. */
    public void onAttachFragment(Fragment childFragment) { }

    @Override
    public void onAttachFragment(android.app.Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof Fragment) onAttachFragment((Fragment) childFragment);
    }
}
