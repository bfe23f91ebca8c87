package com.peldedex.foundation;

import com.peldedex.util.HttpUtil;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.HttpConnection;

public class DataProcessor {
    Vector models = new Vector();
    ModelParser parser = new ModelParser();
    HttpConnection connection = null;
    
            /**
             * models becomes the parser's own Vector, which is cleared and refilled on each parse,
             * so a vector returned earlier by getModels changes with the next load.
             */
            public void loadModels(String feedUrl) throws IOException, Exception{
            HttpUtil http = new HttpUtil();//create an HttpUtil object
            http.doGet(feedUrl,parser);//get data from feedUrl and parse the xml feed
            models = parser.getItems();//store all the parsed models in vector models
            

        }
            public void createConnection(){
                
            }

            public Vector getModels()
      {
            return this.models;
      }

}
