/* Fragment state pager adapter stand-in: hands on to androidx.fragment's. */
package b.j.a;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class n extends FragmentStatePagerAdapter {
    public n(i fm) {
        super(fm.manager);
    }

    public abstract Fragment c(int position);

    public abstract int a();

    public CharSequence a(int position) {
        return null;
    }

    public void b() {
        notifyDataSetChanged();
    }

    public Parcelable c() {
        return super.saveState();
    }

    @Override
    public Fragment getItem(int position) {
        return c(position);
    }

    @Override
    public int getCount() {
        return a();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return a(position);
    }

    @Override
    public Parcelable saveState() {
        return c();
    }
}
