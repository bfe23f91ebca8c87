/*
 * Performs HTTP requests through the MIDP Connector API, or reads classpath resources when the URL
 * starts with "/", and returns the body as a string or streams it to a ResultParser. Every
 * convenience overload funnels into the four-argument doRequest, which chooses the method,
 * attaches the shared cookie and Basic credentials from HttpAbstractUtil, and stores any
 * Set-cookie value back into that shared state. getInputStream is a lighter path that hands the
 * open stream to the caller.
 */
package com.peldedex.util;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class HttpUtil extends HttpAbstractUtil
{
  public static final String NETWORK_WAIT_MESSAGE 
    = "Making network connection, please wait ...";

  public static final String NETWORK_ERROR_MESSAGE 
    = "Network Error, please try later.";
  
  /**
   * Static, so it accumulates across all instances; only the unparsed string path of doRequest
   * adds to it, counting characters read.
   */
  private static long totalBytes = 0;
  
  public HttpUtil()
  {
    super();
  }
  
  public String doPost(String url) throws IOException, Exception
  {
    return this.doPost (url, null);
  }
  
  public String doGet(String url) throws IOException, Exception
  {
    return this.doRequest (url, null, "GET");
  }
  
  public String doGet(String url, ResultParser resultParse)
    throws IOException, Exception
  {
    // URLs containing "Listener" past position 0 are sent as POST, all others as GET.
    return this.doRequest (url, resultParse, (url.indexOf("Listener")>0?"POST":"GET"));
  }
  
  public String doPost(String url, ResultParser resultParse) 
    throws IOException, Exception
  {
    return this.doRequest (url, resultParse, "POST");
  }
  
  public String doPost(String url, ResultParser resultParse, byte[] body) 
    throws IOException, Exception
  {
    return this.doRequest (url, resultParse, "POST", body);
  }
  
  public String doRequest(String url, ResultParser resultParse, String method) 
  throws IOException, Exception
  {
    return this.doRequest (url, resultParse, method, null);
  }
   
  public String doRequest(String url, ResultParser resultParse, String method,
      byte[] body) 
    throws OutOfMemoryError, IOException, Exception
  {
    HttpConnection connection    = null;
    DataInputStream dataInStream = null;
    ByteArrayOutputStream byteOutStream = null;
    InputStream inputStream      = null;
    OutputStream outstream       = null;
    OutputStream bodyOut         = null;
    String rtn                   = "";
    String data                  = "";
    try 
    {
      if(!url.startsWith("/"))
      {
        data = (url.indexOf("|")>-1)?url.substring(url.indexOf("|")+1, url.length()):"";
        url = (url.indexOf("|")>-1)?url.substring(0, url.indexOf("|")):url;
        data = (url.indexOf(",")>-1)?url.substring(url.indexOf(",")+1, url.length()):data;
        url = StringUtil.replace((url.indexOf(",")>-1)?url.substring(0, url.indexOf(",")):url, " ", "%20");

        connection       = (HttpConnection)Connector.open (url);      
        connection.setRequestMethod (method);
        // Content-Length starts at 0 and is overwritten only in the body branch below.
        connection.setRequestProperty("Content-Length", "0");
        connection.setRequestProperty("Connection", "close");
        connection.setRequestProperty("Pragma", "no-cache");
        connection.setRequestProperty("Content-Language", "en-US");

        if((cookie != null) && (cookie.length()>0))
        {
          connection.setRequestProperty("Cookie", cookie);
        }
        // An empty username, the initial value, skips the Authorization header; otherwise
        // "username:password" is Base64 encoded.
        if (username.length()>0)
        {
          StringBuffer text = new StringBuffer();
          text.append(username);
          text.append(":");
          text.append(password);
          Base64 encoder = new Base64();
          String encodedPwd = encoder.encode(text.toString().getBytes());
          connection.setRequestProperty("Authorization", "Basic "+encodedPwd );
        }

        // With a body, the response is read here and returned directly: the data split from the
        // URL is not sent, Set-cookie is not stored and the ResultParser is ignored, though
        // finally still closes everything.
        if(body != null)
        {
          connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
          connection.setRequestProperty("Content-Length", ""+body.length);
          bodyOut = connection.openOutputStream();
          bodyOut.write(body);
          
          String response = "";
          inputStream = connection.openInputStream ();    
          byteOutStream = new ByteArrayOutputStream();
          int ch = -1;
          while ((ch = inputStream.read()) != -1)
          {
            byteOutStream.write(ch);
            // Each byte becomes one char, so the text is not decoded from any multi-byte charset.
            response += (char)ch;
          }
          
          return response;
        }
        else
        {
          if( method.equals("GET"))
          {
            inputStream = connection.openInputStream ();    
          }
          else
          {
            // For POST and any other non-GET method, the data split off the URL is written as the
            // request body before reading; an empty string is written when there was none.
            connection.setRequestProperty("X-If-No-Redirect","true");    
            outstream = connection.openOutputStream();
            outstream.write(String.valueOf(data).getBytes());
            inputStream = connection.openInputStream ();    
          }
        }
        
        // The stored cookie is then sent on every later request from any instance.
        String cookieSetting = connection.getHeaderField("Set-cookie");
        if(cookieSetting != null)
        {
          // keep only the name=value part of the cookie
          int end = cookieSetting.indexOf(';');
          cookie = (end > -1) ? cookieSetting.substring(0, end) : cookieSetting;
        }
      }
      else
      {
        // Local paths are loaded as classpath resources through String's class, with no cookie or
        // credential handling.
        inputStream = url.getClass().getResourceAsStream(url);
      }
      
      CustomInputStream input = new CustomInputStream(inputStream);
      
      // Without a parser the whole stream is read into a string and counted in totalBytes; with
      // one, the parser consumes the stream and the method returns an empty string.
      if(resultParse == null)
      {
        StringBuffer serverResponse = new StringBuffer();
        int ch = -1;
        try
        {
          while ((ch = input.read()) != -1)
          {
            serverResponse.append((char)ch);
          }
        }
        catch(IOException ioex)
        {
          throw ioex;
        }
        rtn = serverResponse.toString();
        totalBytes += rtn.length();
        if( inputStream != null )
        {
          inputStream.close();
          inputStream = null;
        }
      }
      else
      {
        resultParse.parse(input);
      }
    } 
    catch (IOException ioex) 
    {
      Log.error(ioex.toString());
      throw ioex;
    } 
    catch (OutOfMemoryError oomr) 
    {
      Log.error(oomr.toString());
      System.gc();
      System.gc();
      throw oomr;
    } 
    catch (Exception ex) 
    {
      throw ex;
    } 
    finally 
    {
      // Runs on success, the early return and exceptions, closing whatever was opened.
      if( connection != null )
      {
        connection.close();
        connection = null;
      }
      if( bodyOut != null )
      {
        bodyOut.close();
        bodyOut = null;
      }
      if( byteOutStream != null )
      {
        byteOutStream.close();
        byteOutStream = null;
      }
      if( outstream != null )
      {
        outstream.close();
        outstream = null;
      }
      if( dataInStream != null )
      {
        dataInStream.close();
        dataInStream = null;
      }
      if( inputStream != null )
      {
        inputStream.close();
        inputStream = null;
      }
    } 

    return rtn;
  }

  /**
   * Opens a GET connection or classpath resource and returns the raw stream, which the caller must
   * close; on success the connection is not closed here, and on failure any error is wrapped in a
   * plain Exception.
   */
  public static InputStream getInputStream(String url) 
  throws IOException, Exception
  {
    HttpConnection connection = null;
    InputStream inputStream   = null;
    try 
    {
      if(!url.startsWith("/"))
      {
        connection = (HttpConnection)Connector.open (url);      
        connection.setRequestMethod ("GET");
        inputStream = connection.openInputStream ();   
      }
      else
      {
        inputStream = url.getClass().getResourceAsStream(url);
      }
    }
    catch (Exception ex) 
    {
      if( connection != null )
      {
        connection.close();
      }
      throw new Exception("Error while accessing site: "+ex.toString());
    }

    return inputStream;
  }
}
