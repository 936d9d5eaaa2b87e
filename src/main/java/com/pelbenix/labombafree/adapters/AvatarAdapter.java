/*
 * Supplies drawable resource IDs for an avatar picker grid. The constructor resolves avatar
 * numbers to drawables named by the pattern av%04d. In the free build (Constants.IS_FREE) it uses
 * a fixed subset; otherwise it uses 1 to Constants.NUMBER_AVATARS. getCount, getItem and getView
 * all read that one list by position, and getFreeAvatar maps the same position back to its avatar
 * number in the subset.
 */
package com.pelbenix.labombafree.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelbenix.labombafree.R;
import com.pelbenix.labombafree.helpers.Constants;

import java.util.ArrayList;
import java.util.Locale;

public class AvatarAdapter extends BaseAdapter {
	private ArrayList<Integer> imageIds = new ArrayList<Integer>();
    private Activity context;
    
    // avatar numbers available in the free version
    ArrayList<Integer> validAvatars = new ArrayList<Integer>();
	
	public AvatarAdapter(Activity context) {
		
		if (Constants.IS_FREE)
		{
			validAvatars.add(2);
			validAvatars.add(31);
			validAvatars.add(10);
			validAvatars.add(36);
			validAvatars.add(11);
			validAvatars.add(42);
			validAvatars.add(20);
			validAvatars.add(46);
			validAvatars.add(50);
			validAvatars.add(21);
			validAvatars.add(51);
			validAvatars.add(27);
			validAvatars.add(71);
			validAvatars.add(73);
			validAvatars.add(34);
			validAvatars.add(78);
			validAvatars.add(80);
			validAvatars.add(65);
			validAvatars.add(82);
			validAvatars.add(67);
			validAvatars.add(86);
			validAvatars.add(88);
			validAvatars.add(94);
			validAvatars.add(97);
			validAvatars.add(104);

			for (int i=0; i < validAvatars.size();i++)
			{
				// Zero-pads to four digits, so avatar 31 becomes the resource name av0031.
				String s = String.format(Locale.US, "av%04d", validAvatars.get(i));
				// getIdentifier resolves the name at run time and yields 0 when no drawable of
				// that name exists.
				int rid = context.getResources().getIdentifier(s, "drawable", context.getPackageName());	
				this.imageIds.add(rid);	
			}
		} else
		{		
			// Avatars are numbered from 1, so with 115 avatars this builds av0001 to av0115.
			for (int i=0; i < Constants.NUMBER_AVATARS; i++)
			{
				String s = String.format(Locale.US, "av%04d", (i+1));
				int rid = context.getResources().getIdentifier(s, "drawable", context.getPackageName());	
				this.imageIds.add(rid);	
			}
		}
		
		this.context = context;
	}
	
	public int getFreeAvatar(int position)
	{
		return validAvatars.get(position);
	}
	
	@Override
	public int getCount() {
		return imageIds.size();
	}

	@Override
	public Object getItem(int position) {
		return imageIds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			// inflate a new view
			LayoutInflater inflater = context.getLayoutInflater();
			rowView = inflater.inflate(R.layout.avatar_cell, null, true);
			ImageView iv = (ImageView) rowView.findViewById(R.id.ivAvatarCell);
			iv.setImageResource(imageIds.get(position));		
		} else {
			// view already defined, reuse it
			ImageView iv = (ImageView) rowView.findViewById(R.id.ivAvatarCell);
			iv.setImageResource(imageIds.get(position));			
		}
		return rowView;
	}

}
