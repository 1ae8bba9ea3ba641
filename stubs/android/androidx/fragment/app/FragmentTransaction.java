// Stand-in for AndroidX FragmentTransaction (not served by the registry): wraps the framework's FragmentTransaction.
package androidx.fragment.app;

public class FragmentTransaction {
    final android.app.FragmentTransaction t;

    FragmentTransaction(android.app.FragmentTransaction t) { this.t = t; }

    public FragmentTransaction add(int containerViewId, Fragment fragment) { t.add(containerViewId, fragment); return this; }
    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) { t.add(containerViewId, fragment, tag); return this; }
    public FragmentTransaction replace(int containerViewId, Fragment fragment) { t.replace(containerViewId, fragment); return this; }
    public FragmentTransaction show(Fragment fragment) { t.show(fragment); return this; }
    public FragmentTransaction hide(Fragment fragment) { t.hide(fragment); return this; }
    public int commit() { return t.commit(); }
    public int commitAllowingStateLoss() { return t.commitAllowingStateLoss(); }
}
