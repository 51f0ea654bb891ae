package com.symero.ck.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

/**
 * Posts form-encoded text to one URL and keeps the answer.
 */
public class HttpHelper {

	public HttpHelper(URL withURL) {
		url = withURL;
	}

	/**
	 * Sends withContent by HTTP POST and reads the whole answer. An unreachable host or an HTTP
	 * error status throws IOException.
	 */
	public void doPost(String withContent) throws IOException {
		if (urlConnection == null) urlConnection = url.openConnection();
		urlConnection.setDoOutput(true);
		urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStreamWriter out = new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8");
		out.write(withContent);
		out.close();

		response = new StringBuffer();
		BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
		String line;
		while ((line = in.readLine()) != null) {
			response.append(line + "\n");
		}
		in.close();
	}

	public StringBuffer getResponse() {
		return response;
	}

	public void setURLConnection(URLConnection value) {
		urlConnection = value;
	}

	private URL url;
	private URLConnection urlConnection;
	private StringBuffer response;
}
