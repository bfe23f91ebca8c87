/*
 * Writes messages to standard output, prefixing log entries with "LOG: ", errors with "ERR: ", and
 * debug text with nothing.
 */
package com.peldedex.util;

public class Log
{
  public static void add(String event)
  {
    System.out.println("LOG: "+event);  
  }

  public static void debug(String event)
  {
    System.out.println(event);  
  }

  public static void error(String event)
  {
    System.out.println("ERR: "+event);  
  }
}
