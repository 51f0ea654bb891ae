package com.symero.ck;

import javax.swing.JMenuBar;

/**
 * The application's menu bar.
 */
public class BasicMenuBar extends JMenuBar {
}
