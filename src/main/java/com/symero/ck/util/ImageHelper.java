/*
 * Maps fixed image keys to GIF files under the images folder on the class path. Each ImageIcon is
 * loaded on first request and kept for later calls. getImage builds both maps lazily on its first
 * call. A key with no file mapping returns null, and nothing is cached for it.
 */
package com.symero.ck.util;

import java.util.HashMap;

import javax.swing.ImageIcon;

public class ImageHelper {

	private static final String IMAGES_PATH = "com/symero/ck/util/images/";

	public static ImageIcon getImage( String imageName ) {
		// initImages creates both maps together, so checking one covers both.
		if(imageLocations==null) initImages();
		ImageIcon icon = ( ImageIcon )images.get( imageName );
		if( icon == null ) {
			String imageLocation = ( String )imageLocations.get( imageName );
			if( imageLocation != null ) {
				icon = loadImage( imageLocation );
				images.put( imageName, icon );
			}
		}
		return icon;
	}

	protected static ImageIcon loadImage( String fileName ) {
		ClassLoader cl = ImageHelper.class.getClassLoader();
		// The path is relative to the class-path root, e.g. "LOGO" loads
		// com/symero/ck/util/images/logo.gif.
		return new ImageIcon( cl.getResource( IMAGES_PATH + fileName ) );
	}

	/**
	 * Keys are the names callers pass to getImage; values are file names relative to IMAGES_PATH.
	 */
	private static void initImages() {
		images = new HashMap();
		imageLocations = new HashMap();
		imageLocations.put( "LOGO", "logo.gif");
		imageLocations.put( "LOGO_OVER", "logo_over.gif");
		imageLocations.put( "LOGO_ICON", "logo_icon.gif");
		imageLocations.put( "LOGO_STAMP", "logo_stamp.gif");
		imageLocations.put( "LOGO_SPLASH", "splash.gif");
		imageLocations.put( "ICON_CHECK", "check.gif");
		imageLocations.put( "ICON_CALENDAR", "calendar.gif");
		imageLocations.put( "ICON_GLOBE", "globe.gif");
		imageLocations.put( "ICON_REFERENCE", "reference.gif");
		imageLocations.put( "ICON_COPY", "copy.gif");
	}

	private static HashMap images = null;
	private static HashMap imageLocations = null;

}
