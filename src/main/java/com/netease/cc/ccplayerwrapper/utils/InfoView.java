/*
 * A plain TextView subclass adding no behavior; both constructors only pass their arguments up.
 */
package com.netease.cc.ccplayerwrapper.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class InfoView extends TextView {
	

	public InfoView(Context context) {
		super(context);
	}

	public InfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
