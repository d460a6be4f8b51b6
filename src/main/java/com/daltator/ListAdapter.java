/*
 * Adapts a list of Model places to rows that show name, address, distance in miles and a category
 * icon. getView reuses recycled row views through a Holder stored as the view's tag, so
 * findViewById runs only when a row is first inflated. The icon comes from the first
 * comma-separated category token that matches a known name, case ignored, and falls back to a
 * default image when none does. The adapter holds the caller's list itself, not a copy.
 */
package com.daltator;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {
	private ArrayList<Model> explorearry;
	private LayoutInflater inflater;
	private Context mcontext;

	public ListAdapter(Context c, ArrayList<Model> arr) {
		this.mcontext = c;
		explorearry = arr;
		inflater = LayoutInflater.from(mcontext);
	}

	/**
	 * The row count follows the list's current size.
	 */
	public int getCount() {

		return explorearry.size();
	}

	/**
	 * Returns the position itself, boxed, not the Model at that position; callers that want the
	 * place must index the list.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		Holder holder;

		// A null convertView means no row is free for reuse, so the layout is inflated and its
		// child views are cached in a new Holder.
		if (null == vi) {
			vi = inflater.inflate(R.layout.raw_list, null);

			holder = new Holder();
			holder.txtname = (TextView) vi.findViewById(R.id.txt_name);
			holder.txtadd = (TextView) vi.findViewById(R.id.txt_add);
			holder.txtdist = (TextView) vi.findViewById(R.id.txt_dist);
			holder.imagview = (ImageView) vi.findViewById(R.id.imagview);
			vi.setTag(holder);
		} else {
			holder = (Holder) vi.getTag();
		}
		holder.txtname.setText(explorearry.get(position).getName());
		holder.txtadd.setText(explorearry.get(position).getAddress());
		// Distance is shown with a fixed mi suffix; no unit conversion happens here.
		holder.txtdist.setText(explorearry.get(position).getDistance() + " "
				+ "mi");

		boolean flag = false;

		// Tokens are split on commas only and are not trimmed, so "coffee, bars" yields " bars",
		// which matches no branch because of its leading space.
		String[] strarray = explorearry.get(position).getCatagory().toString()
				.split(",");

		Log.i("TAG", "Value of Flag" + flag);
		for (int i = 0; i < strarray.length; i++) {
			Log.i("TAG", "Trying for " + strarray[i].toString());
			// Once a token has matched, later tokens are skipped, so the first match wins: for
			// "pizza,hotels,bars", "pizza" matches nothing, "hotels" sets the hotel icon and
			// "bars" is ignored.
			if (flag) {
				continue;
			}

			// Setting Flag Code starts

			// Restaraunt Catagory
			if (strarray[i].equalsIgnoreCase("indpak")
					|| strarray[i].equalsIgnoreCase("afghani")
					|| strarray[i].equalsIgnoreCase("newamerican")
					|| strarray[i].equalsIgnoreCase("sandwiches")
					|| strarray[i].equalsIgnoreCase("seafood")
					|| strarray[i].equalsIgnoreCase("italian")
					|| strarray[i].equalsIgnoreCase("japanese")
					|| strarray[i].equalsIgnoreCase("greek")
					|| strarray[i].equalsIgnoreCase("mexican")
					|| strarray[i].equalsIgnoreCase("Restaurant")) {
				flag = true;
				holder.imagview.setImageResource(R.drawable.restaurant_big);

			} else if (strarray[i].equalsIgnoreCase("juicebars")) {
				flag = true;
				holder.imagview.setImageResource(R.drawable.juice_bar_big);
			} else if (strarray[i].equalsIgnoreCase("coffee")
					|| strarray[i].equalsIgnoreCase("Coffee Shop")) {
				flag = true;
				holder.imagview.setImageResource(R.drawable.coffee_big);
			} else if (strarray[i].equalsIgnoreCase("hotels")
					|| strarray[i].equalsIgnoreCase("Hotel")) {
				flag = true;
				holder.imagview.setImageResource(R.drawable.hotel_big);
			} else if (strarray[i].equalsIgnoreCase("transport")
					|| strarray[i].equalsIgnoreCase("autorepair")
					|| strarray[i].equalsIgnoreCase("bodyshops")
					|| strarray[i].equalsIgnoreCase("tires")
					|| strarray[i].equalsIgnoreCase("Auto Repair")) {
				flag = true;
				holder.imagview.setImageResource(R.drawable.car_repair_big);

			} else if (strarray[i].equalsIgnoreCase("golf")
					|| strarray[i].equalsIgnoreCase("mini_golf")
					|| strarray[i].equalsIgnoreCase("Golf Course")) {
				flag = true;
				holder.imagview.setImageResource(R.drawable.golf_course_big);

			} else if (strarray[i].equalsIgnoreCase("shopping")
					|| strarray[i].equalsIgnoreCase("shoppingcenters")
					|| strarray[i].equalsIgnoreCase("Shopping Center")) {
				flag = true;
				holder.imagview.setImageResource(R.drawable.shopping_big);

			} else if (strarray[i].equalsIgnoreCase("hospitals")
					|| strarray[i].equalsIgnoreCase("vet")
					|| strarray[i].equalsIgnoreCase("physicians")) {
				flag = true;
				holder.imagview.setImageResource(R.drawable.hospital_big);

			} else if (strarray[i].equalsIgnoreCase("servicestations")
					|| strarray[i].equalsIgnoreCase("Service Center")) {
				flag = true;
				holder.imagview.setImageResource(R.drawable.gas_big);

			}

			else if (strarray[i].equalsIgnoreCase("bars")
					|| strarray[i].equalsIgnoreCase("danceclubs")
					|| strarray[i].equalsIgnoreCase("musicvenue")
					|| strarray[i].equalsIgnoreCase("wine_bars")
					|| strarray[i].equalsIgnoreCase("pubs")
					|| strarray[i].equalsIgnoreCase("lounges")
					|| strarray[i].equalsIgnoreCase("Bar")) {
				flag = true;
				holder.imagview.setImageResource(R.drawable.bar_big);

			} else if (strarray[i].equalsIgnoreCase("nightlife")
					|| strarray[i].equalsIgnoreCase("musicvenues")
					|| strarray[i].equalsIgnoreCase("stadiumarenas")
					|| strarray[i].equalsIgnoreCase("Night Life / Entertainment")) {
				flag = true;
				holder.imagview.setImageResource(R.drawable.entertainment_big);

			} else if (strarray[i].equalsIgnoreCase("airport")
					|| strarray[i].equalsIgnoreCase("Airport")) {
				flag = true;
				holder.imagview.setImageResource(R.drawable.airport_big);

			}

			else if (strarray[i].equalsIgnoreCase("Company")) {
				flag = true;
				holder.imagview.setImageResource(R.drawable.company_big);

			}

			else if (strarray[i].equalsIgnoreCase("Home")) {
				flag = true;
				holder.imagview.setImageResource(R.drawable.home_big);

			} else if (strarray[i].equalsIgnoreCase("Hospital")) {
				flag = true;
				holder.imagview.setImageResource(R.drawable.hospital_big);

			} else if (strarray[i].equalsIgnoreCase("Starbucks")) {
				flag = true;
				holder.imagview.setImageResource(R.drawable.starbucks_big);

			}

			// Setting Flag Code Ends

		}

		// The image must be set on every call because a recycled row still shows the icon of its
		// earlier place; the default covers categories with no matching token, such as an empty
		// string, which splits to one empty token.
		if (!flag) {
			Log.i("TAG", "Inside Default Image");
			holder.imagview.setImageResource(R.drawable.default_big);
		}

		return vi;
	}

	/**
	 * Caches a row's child views so a reused row skips findViewById.
	 */
	public class Holder {
		TextView txtname;
		TextView txtadd;
		ImageView imagview;
		TextView txtdist;

	}
}
