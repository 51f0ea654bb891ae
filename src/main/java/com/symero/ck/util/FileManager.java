package com.symero.ck.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.rtf.RTFEditorKit;

public class FileManager {

	static String sep = System.getProperty("file.separator");

	/**
	 * Reads the text content of a file.
	 * @return StringBuffer of file contents.
	 * @param withFile File file to read.
	 */
	public static StringBuffer readFile(final File withFile) throws IOException {
		StringBuffer result = new StringBuffer();
		BufferedReader in = new BufferedReader( new FileReader(withFile) );
		String text;
		while( ( text = in.readLine() ) != null ) {
			// Every line gets "\n", so "\r\n" endings become "\n" and a last line without a
			// terminator gains one. An empty file gives an empty buffer.
			result.append(text+"\n");
		}
		in.close();
		return result;
	}

	/**
	 * Reads the text content of a file.
	 * @return StringBuffer of file contents.
	 * @param withFile File file to read.
	 */
	public static StringBuffer readFileUnicode(final File withFile) throws IOException {
		StringBuffer result = new StringBuffer();
		// UTF-16 decoding follows a byte-order mark if one is present and reads big-endian
		// otherwise.
		InputStreamReader reader = new InputStreamReader(new FileInputStream(withFile), "UTF-16");
		BufferedReader in = new BufferedReader( reader );
		String text;
		while( ( text = in.readLine() ) != null ) {
			result.append(text+"\n");
		}
		in.close();
		return result;
	}

	/**
	 * Writes String contents to a file.
	 * @param withFile File file to write.
	 * @param withFileContent String content of file.
	 */
	public static void writeFile(final File withFile, final String withFileContent) throws IOException {
		// Overwrites any existing content.
		writeFile(withFile, withFileContent, false);
	}

	/**
	 * Writes String contents to a file.
	 * @param withFile File file to write.
	 * @param withFileContent String content of file.
	 * @param append boolean true if it should appended to the end of the existing file.
	 */
	public static void writeFile(final File withFile, final String withFileContent, final boolean append) throws IOException {
		// The absolute form has a parent even for a bare name, whose getParentFile() is null.
		if (! withFile.getAbsoluteFile().getParentFile().exists()) {
			withFile.getAbsoluteFile().getParentFile().mkdirs();
		}
		// FileWriter encodes with the platform default charset.
		FileWriter writer = new FileWriter( withFile, append );
		BufferedWriter out = new BufferedWriter(writer);
		out.write(withFileContent);
		out.close();
	}

	/**
	 * Writes String contents to a file using the Unicode UTF-16 standard.
	 * @param withFile File file to write.
	 * @param withFileContent String content of file.
	 */
	public static void writeFileUnicode(final File withFile, final String withFileContent) throws IOException {
		if (! withFile.getAbsoluteFile().getParentFile().exists()) {
			withFile.getAbsoluteFile().getParentFile().mkdirs();
		}
		// The UTF-16 encoder writes a big-endian byte-order mark first, which readFileUnicode
		// accepts.
		OutputStreamWriter writer = new OutputStreamWriter( new FileOutputStream(withFile), "UTF-16" );
		BufferedWriter out = new BufferedWriter(writer);
		out.write(withFileContent);
		out.close();
	}

	/**
	 * Writes StyledDocument to RTF file.
	 * @param withFile File file to write.
	 * @param doc DefaultStyledDocument styled document.
	 */
	public static void writeRTF(File withFile, DefaultStyledDocument doc) throws IOException {
	           try {
	                   RTFEditorKit kit = new RTFEditorKit();
	                   // Writes the whole document, from offset 0 to its length, and closes the file.
	                   FileOutputStream out = new FileOutputStream(withFile);
	                   try {
	                   	kit.write(out,doc, 0, doc.getLength());
	                   }
	                   finally {
	                   	out.close();
	                   }
	           }
	           catch(BadLocationException b) {
	           	// Wrapped so callers handle one exception type; the offending offset is not kept.
	           	throw(new IOException("Bad Location Exception"));
	           }
	}

}
