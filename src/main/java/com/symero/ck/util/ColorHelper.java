package com.symero.ck.util;

import java.awt.Color;
import java.util.Random;

/**
 * This class manages colors and provides a palette of default colors.
 */
public class ColorHelper {

	// -- color helpers
	public static Color getRandomColor() {
		// nextInt(255) gives 0..254, so no channel ever reaches 255.
		return new Color(rand.nextInt(255),rand.nextInt(255),rand.nextInt(255));
	}

	public static void resetPaletteColor() {
		cursor = 0;
	}

	public static Color getNextPaletteColor() {
		// Wraps before the last slot, so only indices 0..6 are returned. Slot 7 is never filled by
		// the static block.
		if(cursor==colors.length-1) {
			cursor = 1;
			return colors[0];
		}
		else {
			return colors[cursor++];
		}
	}

		/**
       * Returns a lighter version of the color passed to it.
       * @param f Color color to lighten.
       * @return Color a lighter color.
	*/

	public static Color lighter(Color f) {
		return lighter(f,.2f);
	}

       /**
	* Returns a lighter version of the color passed to it.
       * @param f Color color to lighten.
       * @param d float amount to lighten.
       * @return Color a lighter color.
	*/

	public static Color lighter(Color f,float d) {
		// Pure white comes back unchanged as the same instance.
		if(f.getRGB()==Color.white.getRGB()) return f;
		// Every call reuses the shared hsb array, so concurrent calls write the same buffer.
		hsb = Color.RGBtoHSB(f.getRed(),f.getGreen(),f.getBlue(),hsb);
		// Lightens by lowering saturation, floored at 0.08, with brightness unchanged. E.g.
		// saturation 0.5 and d 0.2 give 0.3.
		hsb[1] = Math.max(.08f,hsb[1]-d);
		return Color.getHSBColor(hsb[0],hsb[1],hsb[2]);
	}

	/**
       * Returns a darker version of the color passed to it.
       * @param f Color color to darken.
       * @return Color a darker color.
	*/

	public static Color darker(Color f) {
		return darker(f,.2f);
	}

	/**
	 * Returns a darker version of the color passed to it.
	 * @param f Color color to darken.
	 * @param d float ratio of amount between 0 and 1 to darken.
	 * @return Color a darker color.
	 */

	public static Color darker(Color f,float d) {
		if(f.getRGB()==Color.black.getRGB()) return f;
		hsb = Color.RGBtoHSB(f.getRed(),f.getGreen(),f.getBlue(),hsb);
		// Lowers brightness by d, but not below 0.
		hsb[2] = Math.max(0f, hsb[2]-d);
		return Color.getHSBColor(hsb[0],hsb[1],hsb[2]);
	}

	// adjustable palette --
	//
	static float[] hsb = new float[3];
	static int cursor = 0;
	static Color[] colors = new Color[8];
	static int ct = 0;
	static {
		colors[ct++] = new Color(105,180,255);
		colors[ct++] = new Color(255,105,105);
		colors[ct++] = new Color(105,255,105);
		colors[ct++] = new Color(255,187,51);
		colors[ct++] = new Color(180,105,255);
		colors[ct++] = new Color(255,255,105);
		colors[ct++] = new Color(105,255,255);
	}

	static final Random rand = new Random();

}
