package com.symero.ck.util;

/**
 * Build is a helper for providing version and other build characteristic information.
 */
public class Build {

	/**
	 * 30 minutes: 1000 ms × 60 × 30 = 1,800,000 ms.
	 */
	public static final int TRIAL_MAX_MILLIS_PER_SESSION = 1000 * 60 * 30;

	protected final static String MAJOR = "1";
	protected final static String MINOR = "9";
	protected final static String BUILD = "84";

	public static String ITEM_NUMBER = "425";

	public static boolean IS_WINDOWS = false;
	public static boolean IS_WINDOWS_2000 = false;
	public static boolean IS_MAC_OS_X = false;

	/**
	 * Returns the complete version string.  The form is Major.Minor.Build.
	 * @return the complete version string.
	 */
	public static String getCompleteVersionString() {
		return new String(MAJOR+"."+MINOR+"."+BUILD);
	}

	/**
	 * Returns the main version string.  The form is Major.Minor.
	 * @return the main version string.
	 */
	public static String getBasicVersionString() {
		return new String(MAJOR+"."+MINOR);
	}

	/**
	 * Returns whether this is running on Windows.
	 * @return true if it is running on windows.
	 */
	public static boolean isWindows() {
		return IS_WINDOWS;
	}

	/**
	 * Returns whether this is running on Mac.
	 * @return true if it is running on mac.
	 */
	public static boolean isMac() {
		return IS_MAC_OS_X;
	}

	/**
	 * Returns a product key.  
	 * @return a product key.
	 */
	public static String getProductKey() {
		if(productKey == null) {
			// Built once and cached, e.g. user "user" in zone "UTC" gives "user-UTC". A missing
			// property is appended as "null".
			productKey = new StringBuffer().append(System.getProperty("user.name")).append("-").append(System.getProperty("user.timezone")).toString();
		}
		return productKey;
	}

	/**
	 * Return whether we are a trial-ware.
	 * @returns true if on trial.
	 */
	public static boolean isTrial() {
		return isTrial;
	}

	/**
	 * Sets the state to unlocked.
	 */
	public static void unlock() {
		isTrial = false;
	}

	/**
	 * Sets the starting point for the trial duration.
	 * @param value long the start of the trial.
	 */
	public static void setTrialStart(long value) {
		trialStart = value;
	}

	/**
	 * Gets the days since the trial start.
	 * @returns int the days since the start was set.
	 */
	public static int getDaysFromTrialStart() {
		long gap = System.currentTimeMillis()-trialStart;

		if(gap < 0) return 100; // start lies in the future

		// Divides by 1000 × 60 × 60 × 20 = 72,000,000 ms, so each unit counted is 20 hours.
		return (int) (gap / (1000 * 60 * 60 * 20));
	}

       /**
      * Refers to a dot in the version string.
      */
       private final static String SEPARATOR = ".";

       // get the current operating system and set the version flags...
       //
	static {
		String n = System.getProperty("os.name");
		   n = n.toLowerCase();

		if(n.startsWith("windows")) {
			IS_WINDOWS = true;
			// Compares the raw os.name, so this match is case-sensitive, unlike the lowercased
			// prefix checks.
			if(System.getProperty("os.name").equals("Windows 2000")) {
			  IS_WINDOWS_2000 = true;
			}
		}
		else
		if(n.startsWith("mac os x")) {
			IS_MAC_OS_X = true;
		}
		if(IS_WINDOWS) {
			// Must follow the OS checks above, since it reads IS_WINDOWS.
			ITEM_NUMBER = "421";
		}
		// Until setTrialStart is called, the trial start is epoch 0.
		isTrial = true;
		trialStart = 0;
	      productKey = null;
	}

       private static boolean isTrial;
       private static long trialStart;
       private static String productKey;
}
