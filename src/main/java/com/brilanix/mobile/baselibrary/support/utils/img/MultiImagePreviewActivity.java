/*
 * Shows a swipeable set of images passed in the intent, starting at a chosen page, with a
 * "current/total" counter and a back button. onCreate inflates the layout, then initView finds the
 * views, wires the listeners and loads the data, in that order. The adapter builds one zoomable
 * PhotoView per page and loads it through Glide, and onPageSelected keeps the counter in step with
 * the pager.
 */
package com.brilanix.mobile.baselibrary.support.utils.img;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brilanix.mobile.baselibrary.R;
import com.brilanix.mobile.baselibrary.support.ActivitySupport;
import com.brilanix.mobile.baselibrary.support.utils.photoview.PhotoView;

import java.util.ArrayList;

public class MultiImagePreviewActivity extends ActivitySupport implements
		ViewPager.OnPageChangeListener {
	private RelativeLayout rl_title;
	private ImageView img_back;
	private TextView tv_mark;
	private ViewPager viewPager;
	private ArrayList<String> imgPaths;
	private int selected_index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview);
		initView();
	}
	
	protected void initView() {
		rl_title = (RelativeLayout) findViewById(R.id.rl_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_mark = (TextView) findViewById(R.id.tv_mark);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		initListener();
		initData();
	}

	protected void initListener()
	{
		// Clicks go to onClick, which defers to ActivitySupport first and then finishes when the
		// back icon was tapped.
		img_back.setOnClickListener(this);
		viewPager.setOnPageChangeListener(this);
	}

	protected void initData()
	{
		// This is null when the extra is missing; the adapter then reports zero pages and the
		// counter is left unset.
		imgPaths = getIntent().getStringArrayListExtra("default_list");
		selected_index = getIntent().getIntExtra("selected_index", 0);
		// The adapter is attached before setCurrentItem so the pager has pages to move to.
		viewPager.setAdapter(mPagerAdapter);

		if (imgPaths != null && imgPaths.size() > 0) {
			viewPager.setCurrentItem(selected_index);
			// The int sum runs before string concatenation: selected_index 2 with 5 paths gives
			// 2+1 = 3, shown as "3/5".
			tv_mark.setText(selected_index + 1 + "/" + imgPaths.size());
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == img_back) {
			finish();
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (imgPaths != null && imgPaths.size() > 0) {
			tv_mark.setText(position + 1 + "/" + imgPaths.size());
		}
	}

	/**
	 * The adapter reads imgPaths at call time, so it works even though it is created before
	 * initData fills the list.
	 */
	private PagerAdapter mPagerAdapter = new PagerAdapter() {

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return (view == object);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			// Removes the page view made by instantiateItem, which also serves as the page's key
			// object.
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return imgPaths == null ? 0 : imgPaths.size();
		}

		@Override
		public View instantiateItem(ViewGroup container, int position)
		{
			PhotoView photoPreview = new PhotoView(MultiImagePreviewActivity.this);
			photoPreview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
			String path = imgPaths.get(position);
	        photoPreview.enable();
			if(path.indexOf("http://") != 0 && path.indexOf("https://") != 0)
				path = "file://" +path;
			// Caches on disk but not in memory, shows the default ad image while loading and on
			// failure, and fits the image inside the view.
			Glide.with(MultiImagePreviewActivity.this)
					.load(path)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.skipMemoryCache(true)
					.error(getResources().getDrawable(R.mipmap.ic_default_adimage)).placeholder(getResources().getDrawable(R.mipmap.ic_default_adimage)).fitCenter().into(photoPreview);
			container.addView(photoPreview);
			return photoPreview;
		}
	};

	/**
	 * Required by the listener interface; scrolling needs no handling here.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

}
