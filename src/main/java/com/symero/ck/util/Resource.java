package com.symero.ck.util;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

/**
 * Provides access to resources relative to this class.  This is useful to access resources in a 
 * properties type of folder.  Use Resource.getResourceContent(<filename>)
 */
public class Resource {

  /**
   * Retrieves the resource content.
   * @return StringBuffer of the contents of the file indicated by resourceName.
   * @param resourceName String name of resource, which is in this package.
   */
  public static StringBuffer getResourceContent( String resourceName ) {
    // When no reader is returned, the result is an empty buffer rather than null.
    StringBuffer resource = null;
    try {
      resource = new StringBuffer();
      BufferedReader br = getBufferedReader(resourceName);
      if( br != null ) {
        String line;
        while( null != ( line = br.readLine() )) {
          resource.append(line+"\n");
        }
        br.close();
      }
    }
    catch( IOException ioe ) {
      ioe.printStackTrace();
    }
    return resource;
  }

  /**
   * Retrieves the bufferedReader for the resource by loading the current classloader, then using the reference to get the resource.
   * @return BufferedReader of the resource.
   * @param resourceName String name of resource, which is in this package.
   */
  private static BufferedReader getBufferedReader( String resourceName ) {
    try {
      ClassLoader cl = Resource.class.getClassLoader();
      // Relative to the class-path root, e.g. "help.properties" resolves to
      // com/symero/ck/util/help.properties.
      URL url = cl.getResource(RESOURCE_PATH+resourceName);
      // A missing resource gives no reader, which callers read as empty content.
      if( url == null ) return null;
        DataInputStream is = new DataInputStream(url.openConnection().getInputStream());
        // Decodes with the platform default charset.
        return new BufferedReader(new InputStreamReader(is));
    }
    catch( IOException ioe ) {
      ioe.printStackTrace();
    }
    return null;
  }

  /**
   * Retrieves the resource content as an ArrayList.
   * @return ArrayList lines of the resource.
   * @param resourceName String name of resource, which is in this package.
   */
  public static ArrayList getResourceContentAsArray( String resourceName ) {
    ArrayList resource = null;
    try {
      // Lines are stored without terminators, unlike getResourceContent, which appends "\n".
      resource = new ArrayList();
      BufferedReader br = getBufferedReader(resourceName);
      if( br != null ) {
        String line;
        while( null != ( line = br.readLine() )) {
          resource.add(line);
        }
        br.close();
      }
    }
    catch( IOException ioe ) {
      ioe.printStackTrace();
    }
    return resource;
  }

  public static final String SEPARATOR = System.getProperty("file.separator");
  public static final String RESOURCE_PATH = "com/symero/ck/util/";
  /**
   * A util folder under the working directory, separate from the class-path resource folder.
   */
  public static final File HOME_DIR = new File(System.getProperty("user.dir") + File.separator + "util");

}
