// Stand-in for AndroidX FragmentActivity (not served by the registry): the framework's Activity with getSupportFragmentManager over the framework's FragmentManager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private FragmentManager fragments;

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) fragments = new FragmentManager(getFragmentManager());
        return fragments;
    }
}
