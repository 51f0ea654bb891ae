/*
 * Holds Swing helpers and layout constants. One pair of methods rewrites look-and-feel defaults
 * and then refreshes a component tree. Others convert between pixel rectangles and fractions of
 * the usable screen, whose size comes from getScreenSize; that method needs CommodityKey's app
 * frame to exist. The mouse-modifier tests pick a key by platform. The static block overrides
 * several of the non-final constants when running on Windows.
 */
package com.symero.ck.util;

import com.symero.ck.CommodityKey;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

public class UIHelper {
	/**
	 * Every look-and-feel key whose text ends in ".font" gets the same font. Only components under
	 * rootComponent are refreshed; other windows keep their old UI until they are updated.
	 */
	public static void setDefaultFont(Component rootComponent, Font font) {
		UIDefaults defaults = UIManager.getLookAndFeelDefaults();
		// The flat list alternates key and value, the layout that putDefaults expects.
		List newDefaults = new ArrayList();
		Iterator it = defaults.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next().toString();
			if (key.endsWith(".font")) {
				newDefaults.add(key);
				newDefaults.add(font);
			}
		}
		defaults.putDefaults(newDefaults.toArray());
		SwingUtilities.updateComponentTreeUI(rootComponent);		
	}

	/**
	 * Only a key already among the look-and-feel defaults is replaced, matched by its toString
	 * text. An unknown key adds nothing, but the tree is still refreshed.
	 */
	public static void setDefault(Component rootComponent, String keyString, Object objValue) {
		UIDefaults defaults = UIManager.getLookAndFeelDefaults();
		List newDefaults = new ArrayList();
		Iterator it = defaults.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next().toString();
			if (key.equals(keyString)) {
				newDefaults.add(key);
				newDefaults.add(objValue);
			}
		}
		defaults.putDefaults(newDefaults.toArray());
		SwingUtilities.updateComponentTreeUI(rootComponent);		
	}

	public static Object getDefault(String keyString) {
		return UIManager.getLookAndFeelDefaults().get(keyString);
	}

	/**
	 * Example: a usable screen of 1280x1000 and a 400x300 window give (440, 350).
	 */
	public static Point getCenteredStartingPoint(int width, int height) {
		Dimension d = getScreenSize();
		Point p = new Point((d.width - width) / 2, (d.height - height) / 2);
		return p;
	}
	/**
	 * Each value is a fraction of the usable screen. A window at (250, 200) sized 500x400 on a
	 * 1000x800 screen gives 0.25, 0.25, 0.5, 0.5. The window must be showing for
	 * getLocationOnScreen to work.
	 */
	public static RelativeRectangle getRelativeRectangle(Window window) {
		Dimension screen = getScreenSize();
		Point point = window.getLocationOnScreen();
		return new RelativeRectangle(((double) point.x) / screen.width, ((double) point.y) / screen.height, ((double) window.getSize().width) / screen.width, ((double) window.getSize().height) / screen.height);
	}
	
	public static Dimension getScreenSize() {
		// Screen size minus the insets (e.g. taskbar) of the app frame's screen.
		Dimension fullScreen = Toolkit.getDefaultToolkit().getScreenSize();
		Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(CommodityKey.getAppFrame().getGraphicsConfiguration());
		// Example: a 1920x1080 screen with a 40-pixel bottom taskbar and no side insets yields
		// 1920x1040.
		int workingX = fullScreen.width - (insets.left+insets.right);
		int workingY = fullScreen.height - (insets.top+insets.bottom);
		return new Dimension(workingX, workingY);
	}

	/**
	 * Reverses convertToRelative. The int casts truncate, so a round trip can lose up to one pixel
	 * per value. Null input returns null.
	 */
	public static Rectangle convertToActual(RelativeRectangle relativeRectangle) {
		if (relativeRectangle != null) {
			Dimension screen = getScreenSize();
			return new Rectangle((int) (screen.width * relativeRectangle.x),  (int) (screen.height * relativeRectangle.y), (int) (screen.width * relativeRectangle.width), (int) (screen.height * relativeRectangle.height));
		}
		return null;
	}

	public static RelativeRectangle convertToRelative(Rectangle rectangle) {
		if (rectangle != null) {
			Dimension screen = getScreenSize();
			return new RelativeRectangle(((double) rectangle.x) / screen.width, ((double) rectangle.y) / screen.height, ((double) rectangle.width) / screen.width, ((double) rectangle.getSize().height) / screen.height);
		}
		return null;
	}

	/**
	 * The copy modifier is Ctrl on Windows and Alt elsewhere.
	 */
	public static boolean isCopyKeyPressed(MouseEvent e) {
		if (Build.IS_WINDOWS) {
			return e.isControlDown();
		} else {
			return e.isAltDown();
		}
	}

	/**
	 * Both branches test Ctrl, so the result is the same on every platform.
	 */
	public static boolean isDiscontiguousSelectKeyPressed(MouseEvent e) {
		if (Build.IS_WINDOWS) {
			return e.isControlDown();
		} else {
			return e.isControlDown();
		}
	}

	/**
	 * On Windows, AWT reports a right-button event as meta-down. Elsewhere the platform's popup
	 * trigger is used, which is set only on the press or release event that the platform treats as
	 * the trigger.
	 */
	public static boolean isPopupKeyPressed(MouseEvent e) {
		if (Build.IS_WINDOWS) {
			return e.isMetaDown();
		} else {
			return e.isPopupTrigger();
		}
	}
	
	public static int getMenuShortcutKeyMask() {
		return Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();    		
	}

	public static Color FLAG_BKG_COLOR = new Color(255, 204, 102);
	public static Color FLAG_TOOLBAR_BKG_COLOR = new Color(252, 225, 174);
	
	/**
	 * Both start false. The static block sets them true only on Windows, and only when the toolkit
	 * supports that frame state.
	 */
	public static boolean MAXIMIZE_ALLOWED = false;
	public static boolean ICONIFIED_ALLOWED = false;
	
	/**
	 * Fields left non-final here can be overridden by the static block; the final ones keep the
	 * same value on every platform.
	 */
	public static int TABLE_ROW_HEIGHT = 20;
	public static final int CARD_GAP_WIDTH = 6;
	public static final int CARD_GAP_UNSELECTABLE_WIDTH = 12;
	public static final int CORNER_DIAMETER = 10;
	public static int GUTTER = 6;
	public static int SMALL_BUTTON_PADDING = 2;
	public static int TOOL_BAR_BUTTON_PADDING = 8;
	public static int TOGGLE_BAR_BUTTON_PADDING = 12;
	public static Insets PROJECT_PANEL_INSETS = new Insets(4,8,8,8);
	public static int TABBED_PANE_TOP_PADDING = 0;
	public static int FLAG_EAR_HEIGHT_PADDING = 0;
	public static int APP_WIDTH_MIN = 325;
	public static int APP_HEIGHT_MIN = 490;
	
	public static Color PANEL_HIGHLIGHT_COLOR = new Color(220,220,220);
	public static Color BORDER_HIGHLIGHT_COLOR = new Color(210,210,210);
	public static Color UNSELECTED_TAB_COLOR;

	static {
		if (Build.IS_WINDOWS) {
			FLAG_EAR_HEIGHT_PADDING = 1;
			
			SMALL_BUTTON_PADDING = 0;
			TOOL_BAR_BUTTON_PADDING = 4;
			TOGGLE_BAR_BUTTON_PADDING = 6;
			PROJECT_PANEL_INSETS = new Insets(8,8,8,8);
			TABBED_PANE_TOP_PADDING = 8;

			if (Toolkit.getDefaultToolkit().isFrameStateSupported(Frame.MAXIMIZED_BOTH)) {
				MAXIMIZE_ALLOWED = true;
			}
			if (Toolkit.getDefaultToolkit().isFrameStateSupported(Frame.ICONIFIED)) {
				ICONIFIED_ALLOWED = true;
			}

			// this displays differently on windows based on settings
			if (Build.IS_WINDOWS_2000) {
				PANEL_HIGHLIGHT_COLOR = new Color(222,218,211);
			} else {
				// This is read from the current look-and-feel when the class loads, and it is null
				// if that key is absent.
				PANEL_HIGHLIGHT_COLOR = (Color) getDefault("TabbedPane.light");
			}

			APP_WIDTH_MIN = 280;
			APP_HEIGHT_MIN = 495;
		}

		// Runs on every platform, after the Windows overrides, and shares the same Color object as
		// BORDER_HIGHLIGHT_COLOR.
		UNSELECTED_TAB_COLOR = BORDER_HIGHLIGHT_COLOR;
	}
} // end class UIHelper
