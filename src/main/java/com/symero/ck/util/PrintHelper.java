/*
 * Prints plain text through the Java print API. The text is split into pages at form feeds and its
 * lines are wrapped to the page's imageable width. printString sets the font, shows the page and
 * print dialogs, calls paginate, and hands the pages to a Book. The Book's Printable draws one
 * page's lines and a bracketed page number. The font, its metrics and the page list are shared
 * static fields, so setFont must run before paginate, and each call replaces the earlier pages.
 */
package com.symero.ck.util;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class PrintHelper {

	/**
	 * Page delimiter: the form feed character.
	 */
	public static final String PAGE_DELIM = "\f";
	private static final String TAB = "\t";

	/**
	 * Prints a string to the printer.  Supports page delimitation by form feed characters.
	 * @param withText String text to print.
	 */
	public static void printString( String withText, Font withFont ) {

		setFont( withFont );

		HashPrintRequestAttributeSet attr = new HashPrintRequestAttributeSet();

		PrinterJob printerJob = PrinterJob.getPrinterJob();

		PageFormat normalFormat = printerJob.defaultPage();
		PageFormat pageFormat = printerJob.pageDialog(normalFormat);
		// The page dialog returns the given default format on cancel, so equal hash codes are
		// taken as cancel.
		if(pageFormat.hashCode()==normalFormat.hashCode()) return; // pressed cancel
		if(printerJob.printDialog()) {
			Book book = new Book();
			// Tabs become five spaces before measuring, so the measured widths match what is
			// drawn.
			String text = withText.replaceAll(TAB, "     ");
			pages = paginate(text, pageFormat);
			int pageCount = pages.size();
			// The Book holds pageCount pages of this Printable, and pageIndex selects that page's
			// list of lines.
			book.append(new Printable() {
				public int print(Graphics g, PageFormat pf, int pageIndex) {
					Graphics2D g2d = ( Graphics2D )g;
					g2d.translate(pf.getImageableX(), pf.getImageableY() );
					g2d.setFont(PRINT_FONT);
					int y = FONT_METRICS.getHeight();
					int step = y;
					Iterator it = (( ArrayList )pages.get( pageIndex )).iterator();
					while(it.hasNext()) {
						String line = ( String )it.next();
						g2d.drawString(line,0, y);
						y += step;
					}
					g2d.drawString("["+( pageIndex + 1 )+"]",0,( int )pf.getImageableHeight());
					return (pageIndex < pages.size()) ? Printable.PAGE_EXISTS : Printable.NO_SUCH_PAGE;
				}
			},pageFormat,pageCount);
			printerJob.setPageable(book);
			try {
				printerJob.print();
			}
			catch( Throwable pe ) {
				pe.printStackTrace();
				JOptionPane.showMessageDialog(null, "Unable to print. The printer reported an error.");
			}
		}
	}

	private static ArrayList paginate( String text, PageFormat pf ) {
		int y = FONT_METRICS.getHeight();
		int step = y;
		// Two line heights stay free at the bottom for the page number. For example, line height
		// 12 and imageable height 100 give a maxHeight of 76. y then rises 24, 36, 48, 60, 72, 84,
		// so the sixth line starts a new page.
		int maxHeight = (( int )pf.getImageableHeight())-(step*2);
		int maxWidth = ( int )pf.getImageableWidth();

		ArrayList result = new ArrayList();
		// Each chunk between form feeds starts on a fresh page; repeated form feeds yield no empty
		// chunk.
		StringTokenizer st = new StringTokenizer(text,PAGE_DELIM,false);
		while(st.hasMoreTokens()) {
			ArrayList pages = new ArrayList();
			ArrayList textLines = new ArrayList();
			pages.add(textLines);
			String s = st.nextToken();
			// Repeated newlines give no token, so blank lines inside a chunk are dropped.
			StringTokenizer st2 = new StringTokenizer(s,"\n",false);
			y = step;
			while(st2.hasMoreTokens()) {
				String textLine = st2.nextToken();
				int textLineWidth = FONT_METRICS.stringWidth(textLine);
				while(textLineWidth>maxWidth) {
					String textLeft = textLine;
					String textFits = "";
					// Cuts at the last space until the head fits. Where no space is left, the last
					// character is cut instead, so a long word breaks where it fits.
					while(textLineWidth>maxWidth) {
						int lastSpace = textLeft.lastIndexOf(' ');
						textFits = textLeft.substring(0,lastSpace>=0 ? lastSpace : textLeft.length()-1);
						textLineWidth = FONT_METRICS.stringWidth(textFits);
						textLeft = textFits;
					}
					textLines.add(textFits);
					y+=step;
					if(y>maxHeight) {
						textLines = new ArrayList();
						pages.add(textLines);
						y = step;
					}
					// The rest of the line after the fitted head is trimmed and measured again,
					// and the loop wraps it until it fits.
					textLine = textLine.substring(textFits.length(),textLine.length()).trim();
					textLineWidth=FONT_METRICS.stringWidth(textLine);
				}
				textLines.add(textLine);

				y+=step;
				if(y>maxHeight) {
					textLines = new ArrayList();
					pages.add(textLines);
					y = step;
				}
			}
			result.addAll(pages);
		}

		return result;
	}

	/**
	 * Serves only as the source of FontMetrics in setFont.
	 */
	private static JLabel lbl = new JLabel("t");
	private static Font PRINT_FONT;
	private static FontMetrics FONT_METRICS;
	private static ArrayList pages;

	private static void setFont( Font withFont ) {
		PRINT_FONT = withFont;
		FONT_METRICS = lbl.getFontMetrics( withFont );
	}


}
