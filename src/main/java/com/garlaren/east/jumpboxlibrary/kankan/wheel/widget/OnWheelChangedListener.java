package com.garlaren.east.jumpboxlibrary.kankan.wheel.widget;

/**
 * Wheel changed listener interface.
 * <p>The onChanged() method is called whenever current wheel positions is changed:
 * <li> New Wheel position is set
 * <li> Wheel view is scrolled
 */
public interface OnWheelChangedListener {

	/**
	 * Gets both the previous and the new position of the wheel.
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
	
}
