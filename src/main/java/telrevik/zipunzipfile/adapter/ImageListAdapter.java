/*
 * Binds rows made of a caption and an image into an adapter-backed view. getCount counts the items
 * list, while getView reads names and imageUrls at the same position, so both must hold at least
 * as many entries as items. A row layout is inflated only when no recycled view is offered. Its
 * child views are cached in a ViewHolder stored as the view's tag.
 */
package telrevik.zipunzipfile.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import telrevik.zipunzipfile.R;

public class ImageListAdapter extends BaseAdapter {
	ArrayList<String> items = new ArrayList<String>();
	ArrayList<String> names = new ArrayList<String>();
	ArrayList<String> imageUrls = new ArrayList<String>();
	private Activity activity;
	int screenWidth;
	private static LayoutInflater inflater = null;
	SparseBooleanArray checkedStates;

	public ImageListAdapter(Activity activity, ArrayList<String> items,ArrayList<String> imageUrls,ArrayList<String> names) {
		this.activity = activity;
		this.items = items;
		this.names=names;
		this.imageUrls=imageUrls;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		checkedStates = new SparseBooleanArray(items.size());
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * Returns the position itself, boxed as an Integer, rather than the string stored at that
	 * position.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		DisplayMetrics displayMetrics = activity.getResources()
				.getDisplayMetrics();
		screenWidth = displayMetrics.widthPixels;

		ViewHolder holder;
		// A null convertView means no recycled row is available. The layout is inflated and its
		// two views looked up once, then later calls take them from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.list_appstore, parent, false);
			holder = new ViewHolder();

			holder.logo = convertView
					.findViewById(R.id.imglogo);
			
			holder.title = convertView
					.findViewById(R.id.txtname);

			convertView.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();
		}

		holder.title.setText(names.get(position));
		// Picasso shows the launcher drawable until the image at imageUrls[position] arrives. It
		// then scales the image to the ImageView's measured size and crops the overflow evenly on
		// both sides.
		Picasso.with(activity).load(imageUrls.get(position)).fit().placeholder(R.drawable.launcher)
				.centerCrop().into(holder.logo);
		
		System.gc();
		return convertView;

	}

	/**
	 * Caches one row's image and caption views. SplashListAdapter uses it too, so every layout it
	 * binds must carry the imglogo and txtname ids.
	 */
	static class ViewHolder {

		ImageView logo;
		TextView title;

	}

}
