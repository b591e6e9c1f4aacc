package com.brilanix.mobile.baselibrary.support.utils.photoview;

/**
 * 旋转状态接口
 * 
 */

interface OnRotateListener {

	/**
	 * 提供旋转时有关信息
	 * 
	 * @param degrees
	 * @param focusX
	 * @param focusY
	 */
	void onRotate(float degrees, float focusX, float focusY);

}
