// Stand-in for the capricorn ArcMenu view: a button in the bottom-left corner that fans the added
// items out on a quarter circle; an item click folds them away and reaches the item's listener.
package com.capricorn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

public class ArcMenu extends ViewGroup {

	private static final int ITEM_DP = 48;
	private static final int CONTROL_DP = 64;
	private static final int RADIUS_DP = 160;

	private final Button mControl;
	private final List<View> mItems = new ArrayList<View>();
	private Dialog mDialog;
	private boolean mExpanded;

	public ArcMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		mControl = new Button(context);
		mControl.setText("Menu");
		mControl.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (!mExpanded) {
					doExpand();
					return;
				}
				setExpanded(false);
				if (mDialog != null) {
					mDialog.dismiss();
				}
			}
		});
		addView(mControl);
	}

	/**
	 * The dialog hosting the menu; closing the menu with its button dismisses it.
	 */
	public void setDialog(Dialog dialog, Activity activity) {
		mDialog = dialog;
	}

	public void addItem(View item, final OnClickListener listener) {
		item.setVisibility(mExpanded ? VISIBLE : INVISIBLE);
		item.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				setExpanded(false);
				listener.onClick(v);
			}
		});
		mItems.add(item);
		addView(item);
	}

	public void doExpand() {
		setExpanded(true);
	}

	/**
	 * Items switch visibility at once, with no animation here, whereas the capricorn library's
	 * ArcMenu animates them out along the arc and back.
	 */
	private void setExpanded(boolean expanded) {
		mExpanded = expanded;
		mControl.setText(expanded ? "Close" : "Menu");
		for (View item : mItems) {
			item.setVisibility(expanded ? VISIBLE : INVISIBLE);
		}
	}

	private int dp(int value) {
		return Math.round(value * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int control = dp(CONTROL_DP);
		int item = dp(ITEM_DP);
		mControl.measure(MeasureSpec.makeMeasureSpec(control, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(control, MeasureSpec.EXACTLY));
		for (View v : mItems) {
			v.measure(MeasureSpec.makeMeasureSpec(item, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(item, MeasureSpec.EXACTLY));
		}
		int side = control / 2 + dp(RADIUS_DP) + item;
		setMeasuredDimension(
				resolveSize(side + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(side + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	/**
	 * The control sits in the bottom-left corner; items go from straight above it (first) to
	 * straight right of it (last).
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int control = mControl.getMeasuredWidth();
		int cx = getPaddingLeft() + control / 2;
		int cy = (b - t) - getPaddingBottom() - control / 2;
		mControl.layout(cx - control / 2, cy - control / 2, cx + control / 2, cy + control / 2);

		int item = dp(ITEM_DP);
		int room = Math.min((r - l) - getPaddingRight() - cx, cy - getPaddingTop()) - item / 2;
		int radius = Math.max(Math.min(dp(RADIUS_DP), room), (control + item) / 2);
		int count = mItems.size();
		for (int i = 0; i < count; i++) {
			double angle = count == 1 ? Math.PI / 4 : Math.PI / 2 * i / (count - 1);
			int x = cx + (int) Math.round(radius * Math.sin(angle));
			int y = cy - (int) Math.round(radius * Math.cos(angle));
			mItems.get(i).layout(x - item / 2, y - item / 2, x + item / 2, y + item / 2);
		}
	}
}
