/*
 * Supplies a three-page swipeable pager whose pages come from fixed layout resources.
 * instantiateItem builds a page and adds it to the container, and destroyItem removes it again.
 * The returned view also serves as the page key that isViewFromObject compares. Text views take
 * their typefaces from static fields of Main, read each time a page is built.
 */
package com.alrovel.vbpune.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrovel.vbpune.R;
import com.alrovel.vbpune.activities.Main;

public class SlidingImage_Adapter extends PagerAdapter
{

    private LayoutInflater inflater;
    private Context context;
    /**
     * Page order; its length is the page count, so valid positions are 0 to 2.
     */
    private int[] layoutes={
            R.layout.slidinglayout1,
            R.layout.slidinglayout2,
            R.layout.slidinglayout3
    };

    public SlidingImage_Adapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return layoutes.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each call inflates and styles all three layouts, then adds and returns only the one at
        // position. A position of 3 or more makes views[position] throw.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // On each layout the first text view gets the bold typeface and the rest get the normal
        // one.
        View viewLayout1 = inflater.inflate(layoutes[0], container, false);
        TextView t1 = viewLayout1.findViewById(R.id.t1);
        TextView t2 = viewLayout1.findViewById(R.id.t2);
        TextView t3 = viewLayout1.findViewById(R.id.t3);
        TextView t4 = viewLayout1.findViewById(R.id.t4);
        TextView t5 = viewLayout1.findViewById(R.id.t5);
        TextView t6 = viewLayout1.findViewById(R.id.t6);
        t1.setTypeface(Main.tf_bold);
        t2.setTypeface(Main.tf_normal);
        t3.setTypeface(Main.tf_normal);
        t4.setTypeface(Main.tf_normal);
        t5.setTypeface(Main.tf_normal);
        t6.setTypeface(Main.tf_normal);

        View viewLayout2 = inflater.inflate(layoutes[1], container, false);
        TextView tt1 = viewLayout2.findViewById(R.id.tt1);
        TextView tt2 = viewLayout2.findViewById(R.id.tt2);
        TextView tt3 = viewLayout2.findViewById(R.id.tt3);
        tt1.setTypeface(Main.tf_bold);
        tt2.setTypeface(Main.tf_normal);
        tt3.setTypeface(Main.tf_normal);

        View viewLayout3 = inflater.inflate(layoutes[2], container, false);
        TextView v2 = viewLayout3.findViewById(R.id.v2);
        v2.setTypeface(Main.tf_normal);

        View[] views = new View[]{viewLayout1, viewLayout2, viewLayout3};
        container.addView(views[position]);

        return  views[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A plain equality check is enough because instantiateItem returns the view itself as the
        // key.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no adapter state across recreation.
        return null;
    }


}
