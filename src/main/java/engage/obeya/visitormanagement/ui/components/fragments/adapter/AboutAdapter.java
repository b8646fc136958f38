/*
 * Pages a ViewPager through a list of image locations, inflating one item_about page per entry and
 * loading its image with Picasso. instantiateItem returns the page view itself as the page key,
 * which is why isViewFromObject compares by identity and destroyItem removes that same object.
 */
package engage.obeya.visitormanagement.ui.components.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import engage.obeya.visitormanagement.R;

import java.util.List;

public class AboutAdapter extends PagerAdapter {

    private Context context;
    private List<String> stringList;

    public AboutAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false, so the explicit addView below is what puts the page
        // into the pager.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_about, container, false);

        ImageView imageView = view.findViewById(R.id.about_image);
        Picasso.get().load(stringList.get(position)).into(imageView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires each page's root, inflated from item_about, to be a ConstraintLayout.
        container.removeView((ConstraintLayout) object);
    }

    public void setData(List<String> stringList) {
        // Stores the new list by reference without copying, so getCount follows its size right
        // away.
        this.stringList = stringList;
        notifyDataSetChanged();
    }

}
