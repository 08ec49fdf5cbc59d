/*
 * Base behavior for a child of a CoordinatorLayout in which every hook does nothing by default.
 * Boolean queries return false, saved state is the empty BaseSavedState, and nested scroll only
 * adds up the consumed distances. Subclasses override the hooks they need.
 */
package app.core;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior {
	public void onAttachedToLayoutParams(ChildLayoutParams params) {
	}

	public void onDetachedFromLayoutParams() {
	}

	public boolean allowScroll(View target, int axes, int type) {
		return false;
	}

	public boolean blocksInteractions(View child) {
		return false;
	}

	public boolean onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
		return false;
	}

	public boolean getInsetDodgeRect(Rect rect, View child) {
		return false;
	}

	public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
		return false;
	}

	public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
		return false;
	}

	public void onReset(CoordinatorLayout parent, View child) {
	}

	public void onRestoreInstanceState(View child, Parcelable state) {
	}

	/**
	 * Returns the shared empty saved state rather than null.
	 */
	public Parcelable onSaveInstanceState(View child) {
		return View.BaseSavedState.EMPTY_STATE;
	}

	public void onStopNestedScroll(View view, View target, int type) {
	}

	public boolean onTouchEvent(View child, MotionEvent event) {
		return false;
	}

	/**
	 * Returning false declines every nested scroll unless a subclass overrides this.
	 */
	public boolean onStartNestedScroll(CoordinatorLayout parent, View child, int x, int y, int type) {
		return false;
	}

	/**
	 * Adds dxConsumed to consumed[0] and dyConsumed to consumed[1], so consumed must hold at least
	 * two elements. For example, dxConsumed 5 on an array of {2, 0} gives {7, 0}.
	 */
	public void onNestedScroll(CoordinatorLayout coordinatorLayout, View target, int type, int dxConsumed, int dyConsumed, int[] consumed) {
		consumed[0] += dxConsumed;
		consumed[1] += dyConsumed;
	}

	public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
	}

	public boolean layoutDependsOn(View view, View view1) {
		return false;
	}
}
