// Stand-in for AndroidX FragmentManager (not served by the registry): wraps the framework's FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) { this.manager = manager; }

    public FragmentTransaction beginTransaction() { return new FragmentTransaction(manager.beginTransaction()); }
    public boolean executePendingTransactions() { return manager.executePendingTransactions(); }
    public Fragment findFragmentByTag(String tag) { return (Fragment) manager.findFragmentByTag(tag); }
}
