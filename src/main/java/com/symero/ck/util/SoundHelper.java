/*
 * Plays short named sounds found on the classpath. On the first call, playSound fills a table that
 * maps each sound name to a file name. On each call it looks up the resource URL for the name,
 * resolving and caching it on first use, and hands it to one shared AudioPlayer. Names that are
 * not in the table are ignored without error.
 */
package com.symero.ck.util;

import java.net.URL;
import java.util.HashMap;

public class SoundHelper {

	private static final String SOUNDS_PATH = "com/symero/ck/util/sounds/";
	
	private static HashMap resources = null;
	private static HashMap resourceLocations = null;

	private static AudioPlayer player = new AudioPlayer(); 

	private static void initSounds() {
		resources = new HashMap();
		
		resourceLocations = new HashMap();
		resourceLocations.put("SAVE", "button.wav");
		resourceLocations.put("CLICK", "clickfast.wav");
		resourceLocations.put("EMPTY_TRASH", "safeclose.wav");
		resourceLocations.put("MOVE_TO_TRASH", "safeclose.wav");
	}
	
	public static void playSound(String soundName) {
		// The location table is the lazy-init flag, and initSounds creates both maps together, so
		// the URL cache exists from here on.
		if (resourceLocations == null) {
			initSounds();
		}
		URL soundReference = (URL) resources.get(soundName);
		if (soundReference == null) {
			String soundLocation = (String) resourceLocations.get(soundName);
			if (soundLocation != null) {
				soundReference = loadSoundReference(soundLocation);
				// If the classpath lookup fails, a null is cached, so the lookup is retried next
				// time and nothing is played.
				resources.put(soundName, soundReference);
			}
		}
		if (soundReference != null) {
			player.play(soundReference, false);
		}
	}

	private static URL loadSoundReference(String fileName) {
		// Get a resource URL using the fully-qualified file name.
		ClassLoader cl = SoundHelper.class.getClassLoader();
		// The path is resolved from the classpath root, e.g. "button.wav" becomes
		// com/symero/ck/util/sounds/button.wav.
		return cl.getResource(SOUNDS_PATH + fileName); 
	}
	
} // end class SoundHelper
