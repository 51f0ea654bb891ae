package com.symero.ck.util;

import java.awt.geom.Rectangle2D;

/**
 * A window's place and size as fractions of the working screen area.
 */
public class RelativeRectangle extends Rectangle2D.Double {

	public RelativeRectangle(double x, double y, double width, double height) {
		super(x, y, width, height);
	}
}
