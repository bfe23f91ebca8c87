/*
 * Turns an XML feed into a Vector of Model objects and turns the feed's date strings into Date
 * values. parse walks the XmlParser element by element and keeps the fields of the record being
 * read in local variables. Each time the record element's name comes up, it builds a Model from
 * those fields, adds it if its title is not empty, and clears the fields. The record still open
 * when the document ends is added the same way. parseDate picks a date layout from the string's
 * length and its number of space-separated parts, then hands the numbers to getCal, which builds
 * the Date through a Calendar in the given time zone.
 */
package com.peldedex.foundation;

import com.peldedex.model.Model;
import com.peldedex.util.CustomInputStream;
import com.peldedex.util.Log;
import com.peldedex.util.ResultParser;
import com.peldedex.util.StringUtil;
import com.peldedex.util.TimeUtil;
import com.peldedex.util.XmlParser;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

public class ModelParser implements ResultParser {

    /**
     * Name of the element that marks a record. It starts as item and switches to status, Model or
     * company when one of those elements is met. Like feed, parse does not reset it, so a later
     * call starts with the value left by the previous document.
     */
    private String name = "item";
    /**
     * Passed unchanged to each new XmlParser.
     */
    private boolean doGc =  false;
    /**
     * Kind of section being read, set from the last item, status, Model, user or company element;
     * it decides which of the field rules below apply.
     */
    private String feed = "";
    /**
     * Filled by parse. The same Vector object is cleared and refilled on each call, so any caller
     * holding it sees the new results.
     */
    private Vector items = new Vector();
    /**
     * Kept in a field rather than a local so close can reach it.
     */
    XmlParser xml;
   

    public Vector getItems(){
        return items;
    }
    public void parse(CustomInputStream in) throws IOException,Exception {
        try {
            xml = new XmlParser(in,doGc);
            String id ="",
                    title = "",
                    description = "",
                    price = "",
                    attribute1 = "",
                    attribute2 = "";
            int promoted = 0;
            String username="",userdesc="",userimage="";
            int locationid = -1;
            String locationname = "",
                    locationdesc = "",
                    latitude="",
                    longitude="",
                    link = "",
                    category = "",
                    image = "",
                    thumb = "";
            java.util.Date date = null;
            String data = "";
            // Drops the results of any earlier call before reading.
            items.removeAllElements();

            // parse() returns 0 at the end of the document
            while (xml.parse() != 0) {
                data = xml.getName();
                if( data.equals("item") ||
                        data.equals("status") ||
                        data.equals("Model") ||
                       data.equals("user") ||
                         data.equals("company")
                        )
                {
                    // A user element changes feed but not name, so its fields are read under the
                    // user rules while records are still split on the earlier record element.
                    feed = data;
                    if( data.equals("status")||
                        data.equals("Model")||
                        data.equals("company"))
                            {
                        name = data;
                            }
                    // The fields gathered so far form one Model; the title check keeps out a Model
                    // built before any title was read.
                    if( data.equals(name) ){
                        Model model = new Model(id, title,description,  link, date, image);
                        if( (name.equals("item")||name.equals("status")||name.equals("Model")||name.equals("company") )&& title.length() > 0)
                            items.addElement(model);
                    }
                    // Runs after the Model is built so the next record starts from empty strings,
                    // a null date and locationid -1; without it, values would carry over into the
                    // next record.
                    if( data.equals(name) )  {
                        id ="";
                        title="";
                        description="";
                        price = "";
                        promoted = 0;
                        image = "";
                        thumb = "";
                        username="";
                        userdesc = "";
                        userimage = "";
                        locationid = -1;
                        locationname = "";
                        latitude = "";
                        longitude = "";
                        link ="";
                        category = "";
                        date = null;
                    }
                }
                //详细模块数据的解析
                if( feed.equals("item") ||
                        feed.equals("status") ||
                        feed.equals("Model") ||
                       feed.equals("company")
            ){

                // Matching is on the end of the name, so any element ending in id, such as userid,
                // also sets id, and a later one overwrites an earlier one.
                if( data.equalsIgnoreCase("id") || data.toLowerCase().endsWith("id") ) id = xml.getText();
                // Any name containing title, in any letter case, sets the title, as do ti and
                // name.
                if( data.toLowerCase().indexOf("title") > -1
                    ||
                    data.toLowerCase().equals("ti")
                    ||
                    data.equalsIgnoreCase("name") )
                    title = xml.getText();
                // The conditional binds looser than ||, so for status records only a text element
                // sets the description, while for other records any name containing description,
                // or de, does.
                if(name.equals("status")? data.equals("text"):data.indexOf("description") > -1
                    ||
                    data.equals("de")
                    )
                        description = xml.getText();
                if(data.equals("link")
                    ||
                    data.equals("li")
                    )
                        link = xml.getText();
                // This rule and the description rules all assign, so whichever of these elements
                // comes last in a record wins.
                if(data.equals("content:encoded")
                    ||
                    data.equals("c:d")) description = xml.getText(); // Description
                // The same text goes into category and, when it is a whole number, into promoted;
                // a non-numeric value leaves promoted at its previous value.
                if(data.equals("category")||
                    data.equals("promoted")||
                    data.equals("ca")
        ){
                    category = xml.getText();
                    try{
                        promoted = Integer.parseInt(category);
                    }catch(Exception e){}
                    }
                if(data.equals("price")||
                    data.equals("pr")
              )   price = xml.getText();

            if(data.equals("attribute1")
                    ||
                    data.equals("a1")
                    )
                        attribute1 = xml.getText();
            if(data.equals("attribute2")
                ||
                data.equals("a2")
                )
                    attribute2 = xml.getText();

            // Both image and thumb take the element text; for media:thumbnail, thumb is then
            // replaced by the attribute value.
            if(data.equals("image")||
                data.equals("im") ||
                data.equals("thumb") ||
                data.equals("media:thumbnail")
                ||
                data.equals("profile_image_url")
                ){
                thumb =   image = xml.getText();
                if(  data.equals("media:thumbnail")||
                    data.equals("m:t") )
                        thumb = xml.getAttributeValue(data);
                // Pulls the address out of a url= pair. From url="x.jpg" w="5", the +5 skips url=
                // and the quote, and the cut stops at the next quote, giving x.jpg. Without a
                // quote, everything after url= is kept.
                if( thumb.indexOf("url=") > -1) {
                    if( thumb.indexOf("\"") > -1 ){
                         thumb = thumb.substring(thumb.indexOf("url=")+5);
                         thumb = thumb.substring(0, thumb.indexOf("\"") );
                    } else thumb = thumb.substring(thumb.indexOf("url=")+4);
                }
            }

            // Enclosure elements give their address only through the attribute value, which is cut
            // out the same way as for thumbnails.
            if(data.equals("enclosure")||data.equals("en")){
                thumb = xml.getAttributeValue(data);
            if( thumb.indexOf("url=") > -1) {
                if( thumb.indexOf("\"") > -1 ){
                     thumb = thumb.substring(thumb.indexOf("url=")+5);
                     thumb = thumb.substring(0, thumb.indexOf("\"") );
                } else thumb = thumb.substring(thumb.indexOf("url=")+4);
            }
            }
                if(data.equals("artist"))
                    description = xml.getText();
                if(data.equals("slug")) link = xml.getText();
                // Source, landline, address and district each add a new line to the description
                // instead of replacing it.
                if(data.equals("source"))
                    description += "\n" + xml.getText();
                // Coordinates are carried on the link: link L with point 12.5 45.1 becomes
                // L|12.5,45.1.
                if(data.equals("georss:point")){
                    String tmp = xml.getText();
                    link += "|"+StringUtil.replace(tmp, " ", ",");
                }
                if(data.equals("location")){}
                if(data.equals("landline"))
                    description += "\n" + xml.getText();
                if(data.equals("address"))
                    description += "\n" + xml.getText();
                if(data.equals("district"))
                    description += "\n" + xml.getText();
                 if(data.equals("province")){}
                // Latitude adds a bar and longitude adds a comma, so a latitude followed by a
                // longitude gives L|lat,lon, the same shape a georss:point produces.
                if(data.equals("longitude")||data.equals("lo") ){
                    longitude = xml.getText();
                    link += ","+longitude;
                }
                if(data.equals("latitude")||data.equals("la") ){
                    latitude = xml.getText();
                    link += "|"+latitude;
                }
                if(data.equals("date")||
                    data.equals("da")||
                    data.equals("created_at")||
                    data.equals("pubDate")||
                    data.equals("dc:date")){
                    String tmp = xml.getText();
                    try{
                    // Only the first date element in a record is kept; later ones are ignored
                    // until the record is reset.
                    date = date == null? parseDate(tmp):date;
                    }catch( Exception e){ Log.error(e.toString()); }
                }
                } // item
                    if(feed.equals("user") ){
                        // A screen_name makes the user name the title and moves any earlier title
                        // into the description.
                        if( data.equals("screen_name")){
                            username = xml.getText() ;
                            description = title.equals("")? description: title;
                            title = username;
                        }
                        if( data.equals("description")) userdesc = xml.getText() ;
                        if( data.equals("profile_image_url")){
                            userimage = xml.getText() ;
                            if( thumb.endsWith("")) thumb = userimage;
                        }
                    }

                    if(feed.equals("media") ){
                        if( data.equals("link")) image = xml.getText() ;
                        if( data.equals("thumb")) thumb = xml.getText() ;
                    }
                } // end while
                    // The last record has no following record element to close it, so it is built
                    // and added here under the same title rule.
                    Model model = new Model(id, title,description,  link, date, image);
                    if(  (name.equals("item")||name.equals("status")||name.equals("Model")||name.equals("company") ) && title.length() > 0)
                            items.addElement(model);

            id = "";
            title = description = price = attribute1 = attribute2 = null;
            promoted = 0;
            username=userdesc=userimage=locationname=locationdesc=latitude=longitude=null;
            locationid = -1;
            link = category = image = thumb = null;
            date = null;
            data = null;
            model = null;
        } finally {
            // Runs whether parsing finishes or throws, so the XmlParser is closed even on failure.
            close();
        }
    }
    /**
     * Clears the field after closing, so a second call does nothing.
     */
    public void close() throws IOException{
    if(xml!=null) xml.close();
        xml = null;
    }

        /**
         * Failures while reading the string are logged and answered with the current date, so a
         * bad date gives a record dated now.
         */
        public static Date parseDate(String date)
        {
            Date pubDate = new Date();
            try{
            int day = 0,month = 0,year = 0,hour=0,mi=0,sec=0;
            // positions of the fields in a space separated date
            int day1 = 2,mo = 1,yr = 5,tim = 3,tz = 4;
            // The default positions fit a six-part string with no comma, such as Wed Oct 10
            // 14:30:00 GMT 2012: month is part 1, day part 2, time part 3, zone part 4 and year
            // part 5.
            String[] items = StringUtil.split(date, " ");
            int size = items.length;
            // Zone used when the string names none.
            String time = "GMT+0";
            // Strings of ten characters or fewer are either mm/dd/yyyy or a time of day.
            if( date.length()<=10){
                if( date.indexOf("/")> -1) { // mm/dd/yyyy
                    day = Integer.parseInt(date.substring(date.indexOf("/")+1, date.lastIndexOf('/')));// dd
                    month = Integer.parseInt(date.substring(0,date.indexOf("/"))) - 1;// mm
                    year = Integer.parseInt(date.substring(date.lastIndexOf('/')+1, date.length())); // yyyy
                }else{ // time of day as hh.mm, taken for today
                String today = TimeUtil.getDateTime(); // yyyymmdd
                day = Integer.parseInt(today.substring(6, 8));
                month = Integer.parseInt(today.substring(4, 6)) - 1;
                year = Integer.parseInt(today.substring(0, 4));
                // For 9.3000 the hour is 9 and the minute is 30, because the minute is read from
                // after the dot up to the last two characters; without a dot both stay 0.
                hour = date.indexOf(".")>0?Integer.parseInt(date.substring(0, date.indexOf("."))):0; // hh
                mi = date.indexOf(".")>0 && date.length()>2? Integer.parseInt(date.substring(date.indexOf(".")+1, date.length()-2)) : 0; // mi
                sec = 0; // ss
                }
            }else{
                // Longer strings are chosen by part count. Three parts are read here in full, and
                // five or six only set part positions for the shared code below. Four or more than
                // six are rejected, and one or two parts are a slashed or dashed numeric form.
                if(size != 1 && size != 2){
                    if (size == 3) {
                    String[] months = {
                        "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
                    };
                    // For Oct 10, 2012 the trailing comma is cut to give day 10. The month search
                    // starts at Feb, which leaves January at the default 0.
                    day = Integer.parseInt(items[1].substring(0, items[1].length()- 1));
                    for (int j = 1; j <= 11; ++j) if( items[0].startsWith(months[j]) ) month = j;
                    year = Integer.parseInt(items[2]);
                    hour = mi = sec = 0;
                    } else if( size==5 ) {
                     // Five parts, such as 10 Oct 2012 14:30:00 GMT, start with the day.
                     day1 = 0; mo = 1; yr = 2; tim = 3; tz = 4;
                    } else if( size==6 ) {
                    day1 = 2; mo = 1; yr = 5; tim = 3; tz = 4;
                        if( date.indexOf(",") > 0){
                     // With a comma, as in Wed, 10 Oct 2012 14:30:00 GMT, the day is part 1, month
                     // 2, year 3, time 4 and zone 5.
                     day1 = 1; mo = 2; yr = 3; tim = 4; tz = 5;
                        }
                    } else if( size < 5 || size > 6 ) {
                        throw new Exception("Invalid date format: " + date);
                    }
                } else if( date.indexOf("/")> -1) { // mm/dd/yyyy
                    day = Integer.parseInt(date.substring(date.indexOf("/")+1, date.lastIndexOf('/')));// dd
                    month = Integer.parseInt(date.substring(0,date.indexOf("/"))) - 1;// mm
                    year = Integer.parseInt(date.substring(date.lastIndexOf('/')+1, date.length())); // yyyy
                }else{ // yyyy-mm-dd hh:mi:ss
                    // Fixed positions need at least 19 characters. 2012-10-10 14:30:00 gives day
                    // 10, month 9, year 2012 and 14:30:00; anything shorter throws and ends in the
                    // catch below.
                    day = Integer.parseInt(date.substring(8, 10));// dd
                    month = Integer.parseInt(date.substring(5, 7)) - 1;// mm
                    year = Integer.parseInt(date.substring(0, 4)); // yyyy
                    hour = Integer.parseInt(date.substring(11, 13)); // hh
                    mi = Integer.parseInt(date.substring(14, 16)); // mi
                    sec = Integer.parseInt(date.substring(17, 19)); // ss
                }
                String[] months = {
                    "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
                };
                // Only the five- and six-part layouts reach this. The time part must hold three
                // colon-separated numbers, and an unknown month name leaves month 0.
                if( size > 4 ) {
                day = Integer.parseInt(items[day1]);
                String monthString = items[mo];
                for (int j = 0; j <= 11; ++j) if (monthString.equals(months[j])) { month = j; }
                year = Integer.parseInt(items[yr]);
                String[] as = StringUtil.split(items[tim], ":");
                hour = Integer.parseInt(as[0]);
                mi = Integer.parseInt(as[1]);
                sec = Integer.parseInt(as[2]);
                // The zone text is passed on as a time zone ID.
                time = items[tz];
                }
                // Two-digit years are counted from 2000, so 12 becomes 2012.
                if( year < 100) year += 2000;
            }
            pubDate = getCal(day,month, year, hour, mi, sec, time);
            return pubDate;
          }catch(Exception ex){
            Log.error("parseRssDate: "+date +","+ ex.toString());
            return new Date();
        }catch(Throwable t){
            return new Date();
        }
    }
   /**
    * Builds a Date from a day, a zero-based month, a year and a time of day, read in the zone
    * named by time.
    */
   public static Date getCal(int day, int month, int year, int hour, int mi, int sec, String time) throws Exception{
          Calendar ca = Calendar.getInstance();
          // The zone is set before the fields so they are taken as that zone's local time.
          ca.setTimeZone( TimeZone.getTimeZone(time));
          ca.set(Calendar.DAY_OF_MONTH,day);
          ca.set(Calendar.MONTH,month);
          ca.set(Calendar.YEAR, year);

          ca.set(Calendar.HOUR_OF_DAY, hour);
          ca.set(Calendar.MINUTE, mi);
          ca.set(Calendar.SECOND, sec);
        return ca.getTime();
   }

}
