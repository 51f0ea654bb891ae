package com.symero.ck.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JWindow;

public class Splasher extends JWindow
	implements Runnable
{

	// Image
	Image m_image;

	// Width and Height of window.
	int iWidth;
	int iHeight;

	// Amount of time while splash will display.
	int m_iSplashTimeInMilliseconds;

	// For threaded display
	Thread m_splasherThread;

	/**
	 * With fOwnThread false the constructor does not return until the image has loaded and the
	 * whole splash time has passed.
	 */
	public Splasher( JFrame jParent, Image splashImage, int iSplashTimeInMilliseconds, boolean fOwnThread )
	{
		super(jParent);

		// Hang on to the image.
		m_image = splashImage;

		// Hang on to the amount of time we want to spend.
		m_iSplashTimeInMilliseconds = iSplashTimeInMilliseconds;

		// Conditionally start the splash thread.
		if ( true == fOwnThread )
		{
			m_splasherThread = new Thread( this, "Splasher" );
			m_splasherThread.start();
		}
		else
		{
			this.run();
		}
	}
	
	// Waits for the image, shows the centered window for the splash time, then disposes it.
	public void run()
	{
		MediaTracker mt = new MediaTracker(this);

		mt.addImage(m_image, 0);

		try
		{
			// An interrupt skips the wait, and the image width and height may then still be -1.
			mt.waitForID(0);

		} // end try block
		catch ( InterruptedException ie ) { }

		iWidth = m_image.getWidth(null);
		iHeight = m_image.getHeight(null);

		// Set the window's background color
		this.setBackground(Color.white);

		// Set the window's bounds, centering the window
		this.setSize(iWidth, iHeight);
		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize(); 
		this.setLocation((screenDim.width - iWidth) / 2, (screenDim.height - iHeight) / 2);
		
		// Show the long awaited window.
		this.show();

		// Sleep a while.
		try { Thread.sleep( m_iSplashTimeInMilliseconds ); } catch ( InterruptedException ie ) { }

		// Also reached when the sleep is interrupted, so the window closes early instead of
		// staying open.
		this.dispose();
	}

	public void paint(Graphics g)
	{
		// Draw the image.
		if ( null != m_image )
		{
			g.drawImage( m_image, 0, 0, null );
		} // if image

		g.setColor(Color.darkGray);
		// The border sits just inside the image edge: a 300x200 image gets a rectangle from 0,0 to
		// 299,199.
		g.drawRect(0, 0, iWidth - 1, iHeight - 1);
	}
	
}
