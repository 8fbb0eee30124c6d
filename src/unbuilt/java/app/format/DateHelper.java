package app.format;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import errors.ClientException;

/**
 * Date string parser and formatter
 * It uses some pre-defined formatting patterns to parse a date-time string
 */
public class DateHelper {

	/** Pre-defined pattern #6 */
	public final static String PATTERN_6=TripleFormatter2.formatB(109,20,60);

	/** Pre-defined pattern #2 */
	public final static String PATTERN_2=TripleFormatter2.formatB(19,24,60);

	/** Pre-defined pattern #3 */
	public final static String PATTERN_3=TripleFormatter2.formatB(43,26,65);

	/** Pre-defined pattern #4 */
	public final static String PATTERN_4=TripleFormatter2.formatB(69,19,108);

	/** Pre-defined pattern #5 */
	public final static String PATTERN_5=TripleFormatter2.formatB(88,21,83);

	/** Default pattern */
	public final static String DEFAULT_FORMAT=TripleFormatter2.formatB(0,19,12);

	static
	{
		// decoded, but not part of the pattern list
		TripleFormatter2.formatB(129,18,16);
		TripleFormatter2.formatB(147,24,6);
	}

    /**
     * Tried in this order. Every pattern that parses is collected, and selectBestDate chooses
     * among the matches.
     */
    public final static String[] PATTERNS =
    	    {
    	     PATTERN_2,
    	     PATTERN_3,
    	     PATTERN_4,
    	     PATTERN_5,
    		 DEFAULT_FORMAT,
    	     TripleFormatter2.formatB(171,29,14),
    	     TripleFormatter2.formatB(200,29,73),
    	     TripleFormatter2.formatB(229,30,12),
    	     TripleFormatter2.formatB(259,19,14),
    	     TripleFormatter2.formatB(278,16,91),
    	     TripleFormatter2.formatB(294,29,23),
    	     TripleFormatter2.formatB(323,25,25),
    	     TripleFormatter2.formatB(348,13,73),
    	     TripleFormatter2.formatB(361,15,28),
    	     TripleFormatter2.formatB(376,17,111),
    	     TripleFormatter2.formatB(393,15,43),
    	     TripleFormatter2.formatB(408,16,86),
    	     TripleFormatter2.formatB(424,18,7),
    	     TripleFormatter2.formatB(442,18,127),
    	     PATTERN_6,
    	 };


	/** The current date */
	public Calendar calendar=null;

	/** The locale */
	public static Locale locale = Locale.US;

	/**
	 * Creates a current date&amp;time
	 */
	public DateHelper()
    {
		Date date = new Date();
		calendar=Calendar.getInstance();
		calendar.setTime(date);
    }

	/**
	 * Formats the date with the format specified
	 *
	 * @param date A date object
	 * @param format The format string
	 * @return The formatted date/time
	 */
	public static String formatDate(Date date,String format){
		try{
			SimpleDateFormat f1=new SimpleDateFormat(format,locale);
			return f1.format(date); }
		catch(Exception err)
        {
			// Any formatting failure, including an invalid pattern, becomes code 202 and loses the
			// original cause.
			throw new ClientException(202,TripleFormatter2.formatB(505,40,14));
        }
	}

	/**
	* Parses a string and decodes the date stamp
	*
	* @param datestamp A date string
	* @param arr An array of patterns
	* @return A date object
	*/
	public static Date parseWithPatterns(String datestamp,String[] arr){
		try{
			Vector v1=new Vector();
			Vector v2=new Vector();

			for(int i1=0;i1<arr.length;i1++){
				String pattern=arr[i1];
				SimpleDateFormat f1=null;
				Date d1=null;
				try{
					f1=new SimpleDateFormat(pattern,locale);
					// Patterns with this three-character suffix are parsed in a fixed time zone
					// instead of the default one.
					if(pattern.endsWith(TripleFormatter2.formatB(460,3,44))) f1.setTimeZone(TimeZone.getTimeZone(TripleFormatter2.formatB(463,3,73)));
					d1=f1.parse(datestamp);
					}
				catch(Exception e1){
					d1=null;
				}
				if(d1!=null){
					v1.add(arr[i1]);
					v2.add(d1);
				}
			}
			Date d1=selectBestDate(v1,v2,datestamp);
			if(d1!=null) return d1;
		}
		catch(Exception e2){
		}
		throw new ClientException(202,TripleFormatter2.formatB(469,36,108));
	}

	/**
	* Selects the best date stamp
	*
	* @param v1 A vector with patterns
	* @param v2 A vector with dates
	* @param s1 A string
	* @return A date object
	*/
	public static Date selectBestDate(Vector v1,Vector v2,String s1){
		int i1=v1.size();
		if(i1==0) return null;
		// Scans from the last match backwards for a suffixed pattern whose length, minus its
		// 3-character suffix, equals the input length minus its trailing "Z". Without such a
		// match, the first pattern that parsed wins.
		for(int i2=i1-1;i2>=0;i2--)
        {
			String s2=(String)v1.get(i2);
			if(s2.endsWith(TripleFormatter2.formatB(466,3,69)) && s1.endsWith("Z"))
            {
				String s3=s2.substring(0,s2.length()-3);
				String s4=s1.substring(0,s1.length()-1);
				if(s3.length()==s4.length())
					return (Date)v2.get(i2);
			}
		}
		return (Date)v2.get(0);
	}

	/**
	* Parses a string and decodes the date stamp
	*
	* @param datestamp A date string
	* @return A date object
	*/
	public static Date parse(String datestamp){
		return parseWithPatterns(datestamp,PATTERNS);
	}

	/**
	* Formats the date with the format specified
	*
	* @param format The format string
	* @return The formatted date/time
	*/
	public String format(String format){
		return formatDate(calendar.getTime(),format);
	}

	public DateHelper(long t1)
    {
		TimeZone zone = TimeZone.getTimeZone(TripleFormatter2.formatB(545,3,33));
		calendar=Calendar.getInstance();
		TimeZone pre = calendar.getTimeZone();
		// The zone is switched only while the time is set, then restored, so the calendar still
		// reports in the default zone.
		calendar.setTimeZone(zone);
		Date date = new Date(t1);
		calendar.setTime(date);
		calendar.setTimeZone(pre);
	  }
    @Override
	public String toString(){
		return formatDate(calendar.getTime(),DEFAULT_FORMAT);
	}

}
