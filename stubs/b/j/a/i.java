/* Fragment manager stand-in: hands on to androidx.fragment's. */
package b.j.a;

import androidx.fragment.app.FragmentManager;

public class i {
    final FragmentManager manager;

    public i(FragmentManager manager) {
        this.manager = manager;
    }
}
