/*
 * Shows the avatar choices in a grid: the screen inflates its layout, finds the grid view and
 * hands it an AvatarAdapter built with this activity as its context.
 */
package com.pelbenix.labombafree;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.pelbenix.labombafree.adapters.AvatarAdapter;

public class SelectAvatarActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_select_avatar);

	    GridView gridview = (GridView) findViewById(R.id.gridview);
	    
	    AvatarAdapter gridadapter = new AvatarAdapter(this);
	    
	    gridview.setAdapter(gridadapter);
	}
}
