// Stand-in for AndroidX AppCompatActivity (not served by the registry): the framework's Activity by way of the FragmentActivity stand-in.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    /** As in AppCompat, whose Kotlin callers use the result without a null check (the view with this id, or null). */
    @Override
    @androidx.annotation.NonNull
    public <T extends android.view.View> T findViewById(int id) {
        return super.findViewById(id);
    }
}
