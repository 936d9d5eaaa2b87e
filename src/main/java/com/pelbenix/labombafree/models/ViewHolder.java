/*
 * Plain container of view references for one cell: an image, a text, an image used as a remove
 * button and the enclosing relative layout.
 */
package com.pelbenix.labombafree.models;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewHolder {
	public ImageView imageView;
	public TextView textView;
	public ImageView removeButton;
	public RelativeLayout cellContainer;
}
