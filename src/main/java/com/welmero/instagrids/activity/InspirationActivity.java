/*
 * Shows a swipeable gallery of image files bundled in the app's assets, with a styled title and a
 * back button that closes the screen. onCreate prepares the window, inflates the layout and then
 * attaches the inner pager adapter. The adapter reads image display options through the activity's
 * application field, so that field is set before the adapter is created.
 */
package com.welmero.instagrids.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.welmero.instagrids.R;
import com.welmero.instagrids.app.ApplicationClass;

public class InspirationActivity extends AppCompatActivity {

    //Objects
    private ApplicationClass application;

    //Override Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // Transparent status and navigation bars need API 21 or later; older devices keep their
        // default bar colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // The gradient fills the window, so it also shows behind the transparent system bars.
        window.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.drawable_gradient));
        setContentView(R.layout.activity_inspiration);
        application = ((ApplicationClass) getApplication());
        ViewPager viewPagerInspiration = findViewById(R.id.viewPagerInspiration);
        viewPagerInspiration.setAdapter(new InspirationPagerAdapter(getApplicationContext()));
        AppCompatTextView textViewTitle = findViewById(R.id.textViewTitle);
        textViewTitle.setTypeface(application.getTypeface(getString(R.string.inspiration_title_font)));
        findViewById(R.id.imageViewBack).setOnClickListener(view -> onBackClick(view));
    }

    //Additional Methods
    private void onBackClick(View view) {
        finish();
    }

    //Classes
    // Pages through the inspiration images bundled in the app's assets
    public class InspirationPagerAdapter extends PagerAdapter {

        /**
         * Array order is page order, so page 0 shows inspirations_4.jpg, and the length gives four
         * pages.
         */
        String[] imageFileNames = {"inspirations_4.jpg", "inspirations_1.jpg", "inspirations_2.jpg", "inspirations_3.jpg"};

        LayoutInflater inflater;

        InspirationPagerAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return imageFileNames.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the view that instantiateItem returns, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of child_view_pager to be a RelativeLayout; any other
            // root type throws ClassCastException here.
            container.removeView((RelativeLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // attachToRoot is false because the view is added to the container explicitly a few
            // lines below.
            View parentView = inflater.inflate(R.layout.child_view_pager, container, false);
            AppCompatImageView imageView = parentView.findViewById(R.id.imageView);
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("assets://inspirations/" + imageFileNames[position], imageView, application.getDisplayOptions());
            container.addView(parentView);
            return parentView;
        }
    }

}
