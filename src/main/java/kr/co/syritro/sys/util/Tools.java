/*
 * Static helpers that turn loosely formed strings into numbers, dates and formatted text without
 * throwing. Many methods catch any exception, pass it to printMessage with a description of the
 * inputs, and return a fallback such as 0, "", null or the input itself. The number parsers screen
 * text first with the regex checks isNS, isNaN and isNaNPoint, so blank or malformed input becomes
 * zero. The date helpers share one path: getCalendar copies characters of a date string into year,
 * month, day and time buffers by lining them up with a pattern, and getFormDate prints the
 * resulting Calendar through SimpleDateFormat, with the Korean locale as the default. No state is
 * kept, so calls may come in any order.
 */
package kr.co.syritro.sys.util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.syritro.sys.util.log.Logwriter;

/**
 * Holds only static methods and no fields, so every call depends on its arguments, the system
 * clock and the JVM defaults alone.
 */
public class Tools {

	/**
	 * NULL,SPACE CHECK
	 */
	public static boolean isNS(String src){
		// String.trim removes every leading and trailing character up to U+0020, so text of only
		// spaces, tabs or line breaks counts as blank, just like null.
		if ( src == null || src.trim().length() == 0 ){
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Blank text, not only null, is turned into "", so "  " comes back as ""; any other input is
	 * returned untouched, outer spaces included.
	 */
	public static String toEmpty(String src) {
		if(isNS(src)) return "";
		else           return src;
	}
	
	/**
	 * 정수 형식 CHECK
	 */
	public static boolean isNaN(String src){
		// Blank input counts as not an integer. The regex allows one optional leading minus and
		// then at least one ASCII digit over the whole string, so "-12" passes while "+12", " 12"
		// and "1,000" fail.
		if( isNS(src) ) return true;
		try{
			return !Pattern.matches("^-?[0-9]+$",src);
		}catch(Exception e){
			printMessage(e,"\nTools.java : isNaN(String src) --> src = "+src);
			return true;
		}
	}
	
	public static boolean isNaNPoint(String src, int pointPosition){
		if( isNS(src) ) return true;
		try{
			// pointPosition caps the digits after the dot; with 2, "3.14" and "3." pass, while
			// "3.141" and ".5" fail because at least one digit must come before the optional dot.
			return !Pattern.matches("^-?[0-9]+\\.?[0-9]{0,"+pointPosition+"}$",src);
		}catch(Exception e){
			printMessage(e,"\nTools.java : isNaNPoint(String src, int pointPosition) --> src = "+src+", pointPosition = "+pointPosition);
			return true;
		}
	}
	
	
	public static int sToi(String src)
	{
		// isNaN keeps all but digit strings away from parseInt, yet a value too big for int such
		// as "3000000000" still passes the regex; parseInt then throws, and the catch logs it and
		// returns 0.
		if( isNaN(src)) return 0;
	    try { return Integer.parseInt(src); }
	    catch( Exception e ) { 
	        printMessage(e,"\nTools.java : sToi(String src) --> src = "+src);
	        return 0;
	    }
	}

	
	public static long sTol(String src)
	{
		// Same screen as sToi; a digit string beyond the long range, such as twenty nines, fails
		// parseLong and yields 0.
		if( isNaN(src)) return 0l;
	    try { return Long.parseLong(src); }
	    catch( Exception e ) { 
	        printMessage(e,"\nTools.java : sTol(String src) --> src = "+src);
	        return 0l;
	    }
	}
	
	public static double sTod(String src)
	{
		// At most nine fraction digits are accepted: "1.5" gives 1.5, while a ten-decimal string
		// or exponent text such as "1e3" is rejected by isNaNPoint and returns 0.
		if( isNaNPoint(src,9) ) return 0d;
	    try { return Double.parseDouble(src); }
	    catch( Exception e ) { 
	        printMessage(e,"\nTools.java : sTod(String src) --> src = "+src);
	        return 0d;
	    }
	}
	
	public static float sTof(String src)
	{
		// Uses the same nine-decimal screen as sTod; float precision then rounds the parsed value,
		// so long inputs lose their low digits.
		if( isNaNPoint(src,9) ) return 0f;
	    try { return Float.parseFloat(src); }
	    catch( Exception e ) { 
	        printMessage(e,"\nTools.java : sTof(String src) --> src = "+src);
	        return 0f;
	    }
	}
	
	public static boolean sTob(String src)
	{
		// Boolean.valueOf is true only for "true" in any letter case with no surrounding spaces;
		// every other non-blank text, such as "yes", "1" or " true", gives false.
		if( isNS(src)) return false;
	    try { return Boolean.valueOf(src).booleanValue(); }
	    catch( Exception e ) { 
	        printMessage(e,"\nTools.java : sTob(String src) --> src = "+src);
	        return false;
	    }
	}

    /**
    * src 앞을 '0' 으로 채워서 return
    * @param src - 대상
    * @param len - 자리수 기준 길이
    * @return zero문자가 합쳐진 문자열
    */
    public static String zeroPaste(String src,int len){
        // Non-integer text becomes 0 through sToi, so zeroPaste("x",3) yields "000".
        return zeroPaste(sToi(src),len);
    }
    public static String zeroPaste(int src,int len){
    	// A negative value or negative len is returned as plain text with no padding, e.g. -5
    	// gives "-5".
    	if(src < 0 || len < 0) return src+"";
        StringBuffer zero=new StringBuffer();
        try{
            // The pattern has len zeros, so len 4 gives "0000" and 7 becomes "0007".
            for(int n=0;n<len;n++) zero.append("0");
            // A pattern of len zeros pads but never truncates: 12345 with len 3 still prints
            // "12345".
            DecimalFormat dformat=new DecimalFormat(zero.toString());
            return dformat.format(src);
        }catch(Exception e){
            printMessage(e,"\nTools.java : zeroPaste(int src, int len) -->\n\t\t src = "+src+"\n\t\t len = "+len );
            return src+"";
        }
    }


	
	public static String round(String src){
		if(isNS(src)) return "0";
		// sTod returns 0 for text that fails its nine-decimal screen, so "abc" rounds to "0".
		// Math.round rounds half up, so "2.5" gives "3" and "-2.5" gives "-2".
		double d = Tools.sTod(src);
		// The comparison is also true for negative zero, so this sets d to positive zero.
		if(d == 0) d = 0d;
		try{
			return String.valueOf(Math.round(d));
		
		}catch(Exception e){
			printMessage(e,"\nTools.java : round(String src) -->\n\t\t src = "+src);
			return src+"";
		}
	}

	/**
	* 오른쪽 부터 특정한 자리수 0으로 채움
	*/
	public static String ceil(String src,int pos){
		if(isNS(src)) return "0";
		try{
			int all_len = src.length();
			// Keeps the first length-pos characters and writes pos zeros after them, so "12345"
			// with pos 2 gives "12300": the low digits are cut, not rounded up. A pos larger than
			// the length makes substring throw, and the catch returns src unchanged.
			StringBuffer ret = new StringBuffer(src.substring(0,(all_len - pos)));
			for(int n = 0;n<pos;n++) ret.append("0");
			return ret.toString();
		}catch(Exception e){
			printMessage(e,"\nTools.java : ceil(String src, int pos) -->\n\t\t src = "+src+"\n\t\t pos = "+pos );
			return src+"";
		}
	}
	public static long ceil(long src, int pos){
		// Works on the decimal text, so a minus sign counts as a character: -12345 with pos 2
		// becomes "-12300", parsed back through sTol.
		return Tools.sTol(Tools.ceil(String.valueOf(src),pos));
	}
	/**
	 * pos counts digits of the whole part; the fraction is dropped.
	 */
	public static double ceil(double src, int pos){
		// The cast to long truncates toward zero first, so 1234.9 with pos 2 yields 1200.0.
		return Tools.sTod(Tools.ceil(String.valueOf((long)src),pos));
	}
	public static int ceil(int src, int pos){
		// Same string round trip as the long overload, e.g. 987 with pos 1 gives 980.
		return Tools.sToi(Tools.ceil(String.valueOf(src),pos));
	}	
	
	public static String setFinish(String src ,int len){
		if(isNS(src)) return "";
		//-- byte 길이가 len 을 넘어가는 경우 잘라서 "..." 으로 마감..
		if( getByteLength(src) <= len) return src;
		int i = 0,lit=0;
		StringBuffer ret = new StringBuffer();
		char ch;
		while(i < src.length()){
			ch = src.charAt(i);
			// The running width counts two units for each character above 0xff and one for any
			// other character.
			if(ch > 0xff) lit +=2;
			else lit++;
			// Once the width reaches len-2, that character is kept and ".." is added if the width
			// went past len-2 (a wide last character), otherwise "...". Example: "abcdefgh" with
			// len 5 stops at 'c', whose width 3 equals len-2, giving "abc...".
			if(lit >= len-2){ ret.append(ch); if(lit > len-2) ret.append(".."); else ret.append("..."); lit=0;  break; }
			else  ret.append(ch);
			i+=1;
		}
		return ret.toString();
	}
	public static int getByteLength(String src){
		if (src == null) return 0;
		// getBytes uses the JVM's default charset, so the count for non-ASCII text depends on that
		// setting.
		return src.getBytes().length;
	}
	
	/**
	 * Splits on a literal cutter, not a regex, into an array of exactly outcnt slots and fills
	 * unused slots with "". Blank src gives all "", and a blank cutter puts the whole src in slot
	 * 0. Empty pieces between adjacent cutters are kept: "a,,b" with "," and 4 gives
	 * {"a","","b",""}. If there are more pieces than outcnt, the array store fails and the catch
	 * returns outcnt blanks.
	 */
	public static String[] split(String src,String cutter,int outcnt){
		String ret[]=null;
		int idx=0,ct=0,warp=0;
		if(isNS(src)){ ret = new String[outcnt]; for(int n=0;n<outcnt;n++) ret[n]=""; return ret; }
		if(isNS(cutter)){ ret = new String[outcnt]; ret[0]=src; for(int n=1;n<outcnt;n++) ret[n]=""; return ret; }
		// Trailing spaces, tabs and line breaks are removed first, so a trailing piece made only
		// of whitespace is dropped rather than stored.
		src = Tools.RTrim(src);
		try{
			warp = cutter.length();
			ret  = new String[outcnt];
			while( (idx = src.indexOf(cutter)) >= 0 ) {
				ret[ct]= src.substring(0,idx); 
				src = src.substring(idx+warp); 
				ct++; 
			}
			// The remainder after the last cutter is stored only if it is not blank, so "a,b,"
			// yields two pieces, not three.
			if(!isNS(src)){ ret[ct] = src; ct++; }
		}catch(Exception e){
			printMessage(e,"\nTools.java : cutter(String src, String cutter, int outcnt) -->"+
				"\n\t\t src = "+src+"\n\t\t cutter = "+outcnt+"\n\t\t cutter = "+outcnt );
			ret = new String[outcnt];
			for(int n=0;n<outcnt;n++) ret[n]="";
			return ret;
		}
		if(outcnt > ct){ for(int n=ct;n<outcnt;n++) ret[n]="";  return ret; }
		else				return ret;
	}

	public static String[] split(String src,String cutter){
        try{
            int add_cnt = 0;
            // The array is sized as the cutter count plus one, unless src ends with the cutter:
            // "a,b" has one comma and gets 2 slots, and "a,b," has two commas and also gets 2. A
            // null src or cutter throws here, and a one-element blank array is returned.
            if(src.lastIndexOf(cutter) != (src.length()-1)) add_cnt = 1;
            return split(src,cutter,(Tools.getStrCount(src,cutter)+add_cnt));
        }catch(Exception e){
            printMessage(e,"\nTools.java : split(String src, String cutter) --> \n\t\t src = "+src+"\n\t\t cutter = "+cutter);
            return new String[]{""};
        }
	}
	
	/**
	* src 에서 tg 개수 가져옴.
	*/
	public static int getStrCount(String src,String tg){
		int idx=0,cnt=0;
		try{
			while(true){
				// The search moves one character past each hit, so overlapping matches count:
				// "aaa" contains "aa" twice. A null src throws inside the try, and the count comes
				// back as 0.
				idx = src.indexOf(tg,idx);
				if(idx < 0) break; else { cnt++; idx++; }
			}
			return cnt;
			
		}catch(Exception e){
			printMessage(e,"\nTools.java : getStrCount(String src, String tg) -->"+
				"\n\t\t src = "+src+"\n\t\t tg = "+tg );
			return 0;
		}
	}
	
	/**
	 * 문자열 치환
	 * ( 정규식이 아닌 문자열 그대로 치환)
	 */
	public static String replaceFirst(String src, String target, String replace){
		// Blank src or target, or a null replace, returns src as is, with null mapped to "".
		// Matching is literal, so with target "." in "a.b" only the dot is replaced.
		if( isNS(src) || isNS(target) || replace == null) return (src == null) ? "" : src ;
		try{
			int idx=0,warp=0;
			warp = target.length();
			if((idx = src.indexOf(target)) < 0) return src;
			else  return (src.substring(0,idx)+replace+src.substring(idx+warp));
		}catch(Exception e){
			StringBuffer msg = new StringBuffer("\nTools.java : replaceFirst(String src, String target, String replace) -->\n\t\t src = "); 
			msg.append(src); msg.append("\n\t\t target = "); msg.append(target); msg.append("\n\t\t replace = "); msg.append(replace); 
			printMessage(e,msg.toString());
			return src;
		}
	}
	public static StringBuffer replaceFirst(StringBuffer src, String target, String replace){
		if(src == null) return new StringBuffer("");
		// Builds a new buffer from the result; the buffer passed in is not modified.
		return new StringBuffer(replaceFirst(src.toString(),target,replace));
	}
	public static String replaceAll(String src, String target, String replace){
		if( isNS(src) || isNS(target) || replace == null) return (src == null) ? "" : src ;
		// A whole-string match returns replace directly, without scanning.
		if(src.equals(target)) return replace;
		try{
			int pos=0,idx=0,t_len=0,s_len=0;
			t_len = target.length();
			s_len = src.length();
			StringBuffer ret = new StringBuffer();
			// Each search resumes after the matched source text, so inserted text is never
			// rescanned and matches never overlap: "a" to "aa" in "aba" gives "aabaa", and "aa" to
			// "b" in "aaa" gives "ba".
			while( (idx = src.indexOf(target, pos)) >= 0){
				ret.append(src.substring(pos,idx));
				ret.append(replace);
				pos=idx+t_len;
			}
			// Copies whatever follows the last match; if the text ends with a match, nothing is
			// left to add.
			if(pos < s_len ) ret.append(src.substring(pos,s_len));
			return ret.toString();
		}catch(Exception e){
			StringBuffer msg = new StringBuffer("\nTools.java : replaceAll(String src, String target, String replace) -->\n\t\t src = "); 
			msg.append(src); msg.append("\n\t\t target = "); msg.append(target); msg.append("\n\t\t replace = "); msg.append(replace); 
			printMessage(e,msg.toString());
			return src;
		}
	}
	public static StringBuffer replaceAll(StringBuffer src, String target, String replace){
		if(src == null) return new StringBuffer("");
		return new StringBuffer(replaceAll(src.toString(),target,replace));
	}
	
	/**
	 * 입력된 날짜 스트링을 Date 형식으로 변경(Calendar 포멧에 맞춰서 변환..)
	 * Calendar 로 바뀐 날자 return 
	 */
	public static Calendar getCalendar(String date){
		// The layout is chosen by length only: 8 characters are read as yyyyMMdd and 10 as
		// yyyy-MM-dd. Any other length returns null, and a null date throws NullPointerException.
		if(date.length() == 8)       return Tools.getCalendar(date, "yyyyMMdd",Locale.KOREAN);
		else if(date.length() == 10) return Tools.getCalendar(date, "yyyy-MM-dd",Locale.KOREAN);
		else                     return null;
		
	}
	public static Calendar getCalendar(String date, String iform){
		return Tools.getCalendar(date, iform,Locale.KOREAN);
	}
	
	public static Calendar getCalendar(String date, String iform, Locale locale){
		Calendar cald=null;
		try{
			if(isNS(date)) return null;
			// Starts from the current date and time, so fields absent from the pattern keep their
			// present values: with "yyyyMMdd" the hour, minute and second are those of the call.
			cald = Calendar.getInstance();
			StringBuffer y=new StringBuffer(),M=new StringBuffer(),D=new StringBuffer(),d=new StringBuffer(),
					h=new StringBuffer(),m=new StringBuffer(),s=new StringBuffer(),S=new StringBuffer();
			// Each pattern character picks the buffer that receives the date character at the same
			// index, so the pattern must line up with the date position by position; separators
			// and other letters are skipped, and both 'H' and 'k' fill the hour. If the date is
			// shorter than the pattern, charAt throws before any field is set, and the catch
			// returns a Calendar still holding the current time.
			for(int n=0;n<iform.length();n++){
				switch(iform.charAt(n)){
					case 'y' : y.append(date.charAt(n)); break;
					case 'M' : M.append(date.charAt(n)); break;
					case 'D' : D.append(date.charAt(n)); break;
					case 'd' : d.append(date.charAt(n)); break;
					case 'H' : h.append(date.charAt(n)); break;
					case 'k' : h.append(date.charAt(n)); break;
					case 'm' : m.append(date.charAt(n)); break;
					case 's' : s.append(date.charAt(n)); break;
					case 'S' : S.append(date.charAt(n)); break;
					default : break;
				}
			}
			// sToi turns non-digit buffer text into 0, so a malformed year is stored as year 0.
			if(y.length() != 0) cald.set( Calendar.YEAR,  Tools.sToi(y.toString()) );
			// Calendar months count from 0, so "03" is stored as 2.
			if(M.length() != 0) cald.set( Calendar.MONTH,  Tools.sToi(M.toString())-1 );
			if(D.length() != 0) cald.set( Calendar.DAY_OF_YEAR,   Tools.sToi(D.toString()) );
			// Calendar is lenient by default, so out-of-range values roll over: day 32 in January
			// becomes February 1.
			if(d.length() != 0) cald.set( Calendar.DATE,   Tools.sToi(d.toString()) );
			if(h.length() != 0) cald.set( Calendar.HOUR_OF_DAY,  Tools.sToi(h.toString()) );
			if(m.length() != 0) cald.set( Calendar.MINUTE, Tools.sToi(m.toString()) );
			if(s.length() != 0) cald.set( Calendar.SECOND, Tools.sToi(s.toString()) );
			if(S.length() != 0) cald.set( Calendar.MILLISECOND,      Tools.sToi(S.toString()) );
			return cald;
		}catch(Exception e){
			printMessage(e,"\nTools.java : getCalendar(String date, String iform, Locale locale) --> "+
                "\n\t\tdate = "+date+"\n\t\t"+"iform = "+iform+"\n\t\t"+"locale = "+locale);
		}
		return cald;
	}
	
	public static String getFormDate(Calendar date, String form){
		return getFormDate(date, form,Locale.KOREAN);
	}
	public static String getFormDate(Calendar date, String oform, Locale locale){
		return getFormDate(date.getTime(), oform , locale);
	}
	/**
	 * Date 타입의 날자 데이터를 주어진 형식에 맞게 변경해서 return 
	 */
	public static String getFormDate(Date date , String form){
		return getFormDate(date,form,Locale.KOREAN);
	}
	public static String getFormDate(Date date , String oform , Locale locale){
		String ret = null;
		try{
			SimpleDateFormat	formatter = null;
			// A one-letter form "G" returns the weekday as a digit, from "0" for Sunday to "6" for
			// Saturday, by formatting the Korean short day name and matching it.
			if(oform.length() == 1 && oform.indexOf("G") > -1){
				formatter = new SimpleDateFormat("E",Locale.KOREAN);
				ret   = formatter.format(date);
				if( ret.equals("일") ) return "0";
				if( ret.equals("월") ) return "1"; 
				if( ret.equals("화") ) return "2"; 
				if( ret.equals("수") ) return "3"; 
				if( ret.equals("목") ) return "4"; 
				if( ret.equals("금") ) return "5"; 
				if( ret.equals("토") ) return "6"; 

			}else if(oform.length() == 1 && oform.indexOf("f") > -1){
				// Computes the week of the month in rows that start on Sunday: the weekday number
				// of the 1st is added to the day and divided by 7, rounding up. For a month that
				// starts on a Wednesday (3), day 5 gives 8/7, so week 2, and day 4 gives exactly
				// 7/7, so week 1.
				String fdate = getFormDate(date, "yyyyMM01");
				int day  = sToi(getFormDate(date, "dd"));
				int wofm = sToi(getFormDate(fdate, "yyyyMMdd", "G"));
				wofm = day + wofm;
				int wadd = ((wofm % 7) > 0) ? 1 : 0;
				wofm = (wofm / 7) + wadd;
				return wofm+"";
			}else{
				// A null locale falls back to the Korean locale.
				formatter = new SimpleDateFormat(oform,((locale == null) ? Locale.KOREAN : locale));
				ret   = formatter.format(date);
			}
			ret   = formatter.format(date);
			return ret;
		}catch(Exception e){
			printMessage(e,"\nTools.java : getFormDate(Date date,String form) --> "+
                "\n\t\t date = "+date.toString()+"\n\t\t form = "+oform);
			return "";
		}
	}
	
	/**
	 * String 으로 된 날짜인 str_date  --> 스타일만 변경해서  return
	 */
	public static String getFormDate(String date , String form){
		// Picks the input layout by length, as getCalendar(String) does; any other length returns
		// date unchanged, and a null date throws NullPointerException.
		switch( date.length() ){
			case 8 : return getFormDate(date, "yyyyMMdd", form,Locale.KOREAN);
			case 10 : return getFormDate(date, "yyyy-MM-dd", form,Locale.KOREAN);
			default : return date;
		}
	}
	public static String getFormDate(String date , String iform, String oform){
		return getFormDate(date, iform, oform, Locale.KOREAN);
	}
	public static String getFormDate(String date , String iform, String oform, Locale locale ){
		try{
			if(Tools.isNS(date)){
				return "";
			}
			// If date is shorter than iform, getCalendar logs and returns a Calendar holding the
			// current time, so the result is the formatted current moment rather than date.
			Calendar cald = Tools.getCalendar(date, iform, locale);
			return Tools.getFormDate(cald.getTime(), oform , locale);
		}catch(Exception e){
			printMessage(e,"\nTools.java : getFormDate(String date, String iform, String oform, Locale locale) --> "+
                "\n\t\tdate = "+date+"\n\t\t"+"iform = "+iform+"\n\t\t"+"oform = "+oform+"\n\t\t"+"locale = "+locale);
			return date;
		}
	}
	
	/** 
	 * 시스템 날자 데이터 가져옴. 
	 */
	public static String getToday(String form, Locale locale){
		// A blank form falls back to "yyyy-MM-dd", e.g. "2005-11-30" style output.
		if(Tools.isNS(form)) form="yyyy-MM-dd";
		return getFormDate(new java.util.Date(),form,locale);
	}
	
	/** 
	 * 시스템 날자 데이터 가져옴. 
	 */
	public static String getToday(String form){
		if(Tools.isNS(form)) form="yyyy-MM-dd";
		return getFormDate(new java.util.Date(),form);
	}

	public static String getDecimalFormat(String num, String form){
		// The text passes through sTod first, so anything failing its nine-decimal screen is
		// formatted as 0.
		return getDecimalFormat(sTod(num),form);
	}
	public static String getDecimalFormat(double num, String form){
		String ret=null;
		try{
			// A blank form returns the default double text, such as "1.5" or "1.0E7".
			if(Tools.isNS(form)) return num+"";
			DecimalFormat df = new DecimalFormat(form);
			// DecimalFormat rounds half-even by default, so the pattern "0" formats 2.5 as "2" and
			// 3.5 as "4". An invalid pattern is logged, and null is returned.
			ret = df.format(num);
		}catch(Exception e){
			StringBuffer msg= new StringBuffer("\nTools.java : getDecimalFormat(double num, String form) -->");
			msg.append("\n\t\t num = "+num); msg.append("\n\t\t form = "+form );
			printMessage(e,msg.toString());
		}
		return ret;
	}

	/**
	 * Scales a random value in [0,1) by 10 to the power len and formats it with len zero digits:
	 * with len 3, 0.4567 becomes 456.7, which "000" rounds to "457". A negative len is treated as
	 * 1.
	 */
	public static String getRandom(int len){
		try{
			if(len < 0) len = 1;
			double rd = Math.random();
			// The raw random value is also written to standard output on every call.
			System.out.println(rd);
			rd = rd * Math.pow(10,len);
			StringBuffer frm = new StringBuffer();
			for(int n = 0;n<len;n++) frm.append("0");
			return getDecimalFormat(rd,frm.toString());
		}catch(Exception e){
			e.printStackTrace();
			return "";
		}
	}	
	
	/**
	 * Decimal format 이 지원하지 않는 부분에 정의해서 쓰는 포멧..
	 * # 으로 정의된 부분은 num 값이 존재하지 않으면 무시..
	 * 0 으로 정의된 부분은 NUM 값이 존재하지 않으면 0 으로 채움..
	 */
	public static String getFormNumber(long num, String form){
		// Walks form from its right end while consuming num's digits from the right. Each '#' or
		// '0' takes the next digit, a '0' with no digit left prints '0', and any other character
		// is copied. A '#' with no digit left deletes everything from the start through that
		// position. Examples: 1234 with "#,###" gives "1,234", 42 with "#,###" gives "42", and 42
		// with "000-##" gives "000-42".
		StringBuffer ret=null;
		try{
			if(Tools.isNS(form)) return num+"";
			String tmp  = num+"";
			int  ridx = tmp.length()-1;
			ret = new StringBuffer(form);
			int n=0;
			for(n=form.length()-1;n>=0;n--){
				if ( form.charAt(n) == '#'){
					if( ridx < 0 ){ ret.delete(0,n+1); break; }
					else 			ret.setCharAt(n,tmp.charAt(ridx));ridx--;	
				}else if ( form.charAt(n) == '0'){
					if( ridx < 0) ret.setCharAt(n,'0');
					else          ret.setCharAt(n,tmp.charAt(ridx));ridx--;
				}else{
					if( (ridx < 0) && (form.charAt(n) == '#') ){ ret.delete(0,n); break;}
					else                                           ret.setCharAt(n,form.charAt(n));					
				}
			}
			// A leading non-digit left after a deletion is removed: 123 with "##,###" first
			// becomes ",123" and then "123".
			if( isNaN(ret.charAt(0)+"") ) ret.delete(0,1);
		}catch(Exception e){
			StringBuffer msg= new StringBuffer("\nTools.java : getFormNumber(long num, String form) -->");
			msg.append("\n\t\t num = "+num); msg.append("\n\t\t form = "+form );
			printMessage(e,msg.toString());
		}
		return ret.toString();
	}
	public static String getFormNumber(String num, String form){
		// Text is parsed through sTol first, so non-integer input is formatted as 0.
		return getFormNumber(sTol(num),form);
	}
	
	/**
	 * date 형 데이터 비교 
	 * @param src1
	 * @param src2
	 * @return
	 * 두 날자의 일수 차이 (src1 - src2, 1년은 365일로 계산)
	 * 0 : 날자가 같음
	 * 양수 : 첫번째꺼가 더 최신.
	 * 음수 : 두번째꺼가 더 최신.
	 */
	public static int compareDate(Calendar src1 , Calendar src2){
		try{
			// Reduces each date to day-of-year plus year times 365 and ignores the time of day:
			// March 10 against March 1 of the same year gives 9.
			long day1 = src1.get(Calendar.DAY_OF_YEAR)+(src1.get(Calendar.YEAR)*365);
			long day2 = src2.get(Calendar.DAY_OF_YEAR)+(src2.get(Calendar.YEAR)*365);
			return (int)(day1-day2);
		}catch(Exception e){
			printMessage(e,"\nTools.java : compareDate(Calendar src, Calendar src2) --> "+
                "\n\t\tsrc = "+src1+"\n\t\t"+"src2 = "+src2+"\n");
		}
		return 0;
	}
	public static int compareDate(Date src1 , Date src2){
		try{
			// Both Dates are placed in Calendars using the default time zone before comparing.
			Calendar c1 = Calendar.getInstance(); c1.setTime(src1);
			Calendar c2 = Calendar.getInstance(); c2.setTime(src2);
			return compareDate(c1,c2);
		}catch(Exception e){
			printMessage(e,"\nTools.java : compareDate(Date src, Date src2) --> "+
                "\n\t\tsrc = "+src1+"\n\t\t"+"src2 = "+src2+"\n");
		}
		return 0;
	}
	
	
	/**
	 * 날자데이터 처리 
	 * Calendar.add(field,val)
	 */
	public static String addDate(String date , char field, int val){
		switch( date.length() ){
			// Any length other than 10 is read as yyyyMMdd.
			case 10 : return addDate(date, field, val, "yyyy-MM-dd", "yyyy-MM-dd",Locale.KOREAN);
			default :	  return addDate(date, field, val, "yyyyMMdd",   "yyyyMMdd",  Locale.KOREAN);
		}
	}
	public static String addDate(String date , char field, int val,String oform){
		switch( date.length() ){
			case  8 : return addDate(date, field, val, "yyyyMMdd",   oform,Locale.KOREAN);
			case 10 : return addDate(date, field, val, "yyyy-MM-dd", oform,Locale.KOREAN);
			// Lengths other than 8 and 10 return null.
			default : return null;
		}
	}
	public static String addDate(String date , char field, int val,String oform,Locale locale){
		switch( date.length() ){
			case  8 : return addDate(date, field, val, "yyyyMMdd",   oform,locale);
			case 10 : return addDate(date, field, val, "yyyy-MM-dd", oform,locale);
			default : return null;
		}
	}
	
	public static String addDate(String date , char field, int val, String iform, String oform,Locale locale){
		try{
			Calendar cald = getCalendar(date,iform,locale);
			// field takes the same letters as the date pattern; an unknown letter adds nothing, so
			// the date is only reformatted. Calendar.add carries into larger fields and clamps the
			// day, so adding 1 month to 2005-01-31 gives 2005-02-28.
			switch( field ){
				case 'y' :cald.add(Calendar.YEAR,val);break;
				case 'M' :cald.add(Calendar.MONTH,val);break;
				case 'd' :cald.add(Calendar.DATE,val);break;
				case 'H' :cald.add(Calendar.HOUR_OF_DAY,val);break;
				case 'k' :cald.add(Calendar.HOUR_OF_DAY,val);break;
				case 'm' :cald.add(Calendar.MINUTE,val);break;
				case 's' :cald.add(Calendar.SECOND,val);break;
				case 'S' :cald.add(Calendar.MILLISECOND,val);break;
				default : break;
			}
			return getFormDate(cald,oform,locale);
		}catch(Exception e){
			printMessage(e,"\nTools.java : addDate(String date, char field, int val, String iform, String oform, Locale locale) --> "+
                "\n\t\tdate = "+date+"\n\t\t"+"field = "+field+"\n\t\t"+"val = "+val+"\n\t\t"+"iform = "+iform+"\n\t\t"+"oform = "+oform+"\n\t\t"+"locale = "+locale);
		}
		// Reached only after a failure, which hands back the input date unchanged.
		return date;
	}


	/**
	* 윤년의 2월인지 check ---- 2005-01-01 형식 date 으로 처리
	*/
	public static boolean isLeapMonth(String date){
		if(Tools.isNS(date)) return false;
		try{
			// Needs at least two dashes and reads the year and month from the first two pieces, so
			// "2004-02-10" is true and "2004-02" is false. By the Gregorian rule, 1900 is not a
			// leap year and 2000 is.
			String dates[] = Tools.split(date, "-");
			if(Tools.getStrCount(date,"-") < 2) return false;
			int year=0 , month=0;
			year  = Tools.sToi(dates[0]);
			month = Tools.sToi(dates[1]);
			if( month != 2 ) return false;
			if( (year % 4 == 0 && (year % 100 != 0)) || (year % 400 == 0) ) return true;
			else return false;
		}catch(Exception e){
			printMessage(e,"\nTools.java : isLeapMonth(String date) --> \n\t\t date = "+date);
		}
		return false;
	}
	
	/**
	 * 해당 월의 마지막 날자(일)
	 */
	public static String getLastDay(String date){
		// A null date means today; blank text returns "".
		if(date != null) { if( Tools.isNS(date) ) return ""; }
		else if(date == null){ date = getToday("yyyy-MM-dd"); }
		try{
			String dates[] = Tools.split(date, "-");
			if(Tools.getStrCount(date,"-") < 2) return "";
			int year=0 , month=0 , day=0;
			year  = Tools.sToi(dates[0]);
			month = Tools.sToi(dates[1]);
			day   = Tools.sToi(dates[2]);
			// Returns the month's length, with February following the same leap rule as
			// isLeapMonth: "2004-02-10" gives "29". A month outside 1 to 12 leaves day as the
			// parsed day.
			switch( month ){
				case 1  : day=31;break;
				case 2 
					:  if( (year % 4 == 0 && (year % 100 != 0)) || (year % 400 == 0) ) day=29;
					   else day=28;
					   break;
				case 3  : day=31;break;
				case 4  : day=30;break;
				case 5  : day=31;break;
				case 6  : day=30;break;
				case 7  : day=31;break;
				case 8  : day=31;break;
				case 9  : day=30;break;
				case 10 : day=31;break;
				case 11 : day=30;break;
				case 12 : day=31;break;
				default : break;
			}
			return String.valueOf(day);
		}catch(Exception e){
			printMessage(e,"\nTools.java : getLastDay(String date) --> \n\t\t date = "+date);
		}
		return "";
	}

	/**
	 * 주어진 날자의 월의 마지막 날자 가져옴.
	 */
	public static String getLastDate(String date){
		if(date != null) { if( Tools.isNS(date) ) return ""; }
		else if(date == null){ date = getToday("yyyy-MM-dd"); }
		String day = getLastDay(date);
		try{
			// Keeps the first eight characters, the "yyyy-MM-" prefix, and appends the last day,
			// so "2005-02-10" gives "2005-02-28".
			return (date.substring(0,8)+day);
		}catch(Exception e){
			printMessage(e,"\nTools.java : getLastDate(String date) --> \n\t\t date = "+date);
		}
		return "";
	}
	
	/**
	 * 주어진 날자의 월의 마지막 날자 가져옴.( 타입변환)
	 * ex) getLastDate("2005-11-30","yyyyMMdd")
	 */
	public static String getLastDate(String date, String form){
		if(date != null) { if( Tools.isNS(date) ) return ""; }
		else if(date == null){ date = getToday("yyyy-MM-dd"); }
		if(Tools.isNS(form)) form="yyyy-MM-dd";
		String day = getLastDay(date);
		try{
			// The rebuilt text has ten characters, so getFormDate reads it as yyyy-MM-dd before
			// applying form, e.g. "20050228" for the form "yyyyMMdd".
			return Tools.getFormDate((date.substring(0,8)+day),form);
		}catch(Exception e){
			printMessage(e,"\nTools.java : getLastDate(String date) --> \n\t\t date = "+date);
		}
		return "";
	}
	
	/**
	* Enumeration return  ==> Arraylist
	*/
	public static ArrayList aToe(Enumeration em){
		// A null enumeration returns null. The enumeration is drained, so it has no elements left
		// afterwards.
		if(em == null) return null;
		try{
			ArrayList ret = new ArrayList();
			while(em.hasMoreElements()) ret.add(em.nextElement());
			return ret;
		}catch(Exception e){
			printMessage(e,"\nTools.java : aToe(Enumeration em) --> \n\t\t em = "+em);
		}
		return null;
	}

	public static String RTrim(String src){
		if(isNS(src)) return "";
		int spcCnt=0;
		StringBuffer ret = new StringBuffer(src);
		try{
			for(int n = ret.length();n>0;n--){
				// Counts trailing spaces, tabs, line feeds and carriage returns from the end, then
				// cuts them with setLength; other whitespace, such as a form feed, stays.
				if( (ret.charAt(n-1) == ' ') || (src.charAt(n-1) == '	') || (src.charAt(n-1) == '\n')  || (src.charAt(n-1) == '\r') ) spcCnt++;
				else break;
			}
			ret.setLength(ret.length() - spcCnt);
			return ret.toString();
			
		}catch(Exception e){
			printMessage(e,"\nTools.java : RTrim(String src) --> \n\t\t src = "+src);
		}
		return "";
	}
	
	public static String LTrim(String src){
		if(isNS(src)) return "";
		int spcCnt=0;
		try{
			for(int n=0;n<src.length();n++){
				if( (src.charAt(n) == ' ') 
				    || (src.charAt(n) == '	') 
				    || (src.charAt(n) == '\n')
				    || (src.charAt(n) == '\r')
				) spcCnt++;
	 			else break;
			}
			// Drops the same four leading characters that RTrim removes from the end; blank input
			// returns "".
			return src.substring(spcCnt);
		}catch(Exception e){
			printMessage(e,"\nTools.java : LTrim(String src) --> \n\t\t src = "+src);
		}
		return "";
	}
	
	/** 한글로 변환....*/
	public static String toKr(String en){
		// Re-reads the ISO-8859-1 bytes of en as KSC5601; toEn does the reverse.
		return strEncode(en,"8859_1","KSC5601");
	}

	public static String toEn(String kr1){
		return strEncode(kr1, "KSC5601", "8859_1");
	}

	public static String strEncode(String src, String inType, String outType){
		if(isNS(src)) return "";
		try{
			// An unknown charset name makes getBytes or the String constructor throw, and the
			// input is then returned unchanged without logging.
			return new String(src.getBytes(inType), outType);
		}catch(Exception e){
			return src;
		}
	}

	/**
	 * Object 를 Array 형태로 retrun
	 */
	public static Object[] toArray(Object obj,Object[] type){
		if(obj == null || type == null) return null;
		try{
			// Any array is cast straight to Object[]; a primitive array fails that cast, and null
			// is returned after logging.
			if( obj.getClass().getComponentType()  != null){ return (Object[])obj; }
			// A non-array value is wrapped in a one-element array of type's element type, so a
			// String with new String[0] gives a String[] of length 1; a value of another type
			// makes the store throw ArrayStoreException, which is caught here.
			Object[] aObj = (Object[])Array.newInstance( type.getClass().getComponentType() , 1 );
			aObj[0] = obj;
			return aObj;
		}catch(Exception e){
			printMessage(e,"\nTools.java : toArray(Object obj) --> \n\t\t obj = "+obj);
		}
		return null;
	}

	public static boolean isArray(Object obj){
		if(obj == null) return false;
		try{
			return obj.getClass().isArray();
		}catch(Exception e){
		}
		return false;
	}
	
	/**
	 * 해당 그룹안에  입력한 데이터가 존재하는지 check
	 */
	public static boolean isIN(String group, String instr){
		if(isNS(group) || isNS(instr)) return false;
		// A substring test, not a list lookup: with group "A,B,C", "B" is found, but so is ",B".
		if( group.indexOf(instr) > -1 ) return true;
		else 								return false;
	}
	
	/**
	 * 단어가 한글일경우 조사를 해당단어 맞춰 변경함.
	 * '은' or '는', '이' or '가', '을' or '를'
	 * String josa(String src , String fword){...}
	 * Output => '은', '이', '을'
	 */	
	public static String josa(String src , String fword){
		try{
			// fword holds two alternatives; one shorter than two characters is returned as is.
			if( fword.length() < 2 ) return fword;
			// A modulo-28 test on the code of the last character of src picks the first character
			// of fword on a non-zero remainder and the second on zero. An empty src throws, and
			// null is returned.
			if( ((int)src.charAt(src.length() - 1) - 0x10) % 28 != 0)
				return fword.charAt(0)+"";
			else
				return fword.charAt(1)+"";	

		}catch(Exception e){
			printMessage(e,"\nTools.java : josa(String src, String fword) --> \n\t\tsrc = "+src+"\n\t\t"+"fword = "+fword);
		}
		return null;
	}

	public static boolean findStr(String src, String pattern){
		try{
			Pattern p = Pattern.compile(pattern);
			Matcher m = p.matcher(src);
			// find looks for the pattern anywhere in src, unlike Pattern.matches, which needs the
			// whole string; a bad pattern or null src is logged and gives false.
			return m.find();
		}catch(Exception e){
			printMessage(e,"\nTools.java : findStr(String src, String pattern) --> \n\t\tsrc = "+src+"\n\t\t"+"pattern = "+pattern);
		}
		return false;
	}
	
	/**
	 * 정규식 검색 Case ignore 지원해주기 위한 함수
	 */
	public static boolean findStr(String src, String pattern, boolean caseignore){
		try{
			Pattern p = null;
			// CASE_INSENSITIVE alone folds only ASCII letters, because UNICODE_CASE is not set.
			if(caseignore) p = Pattern.compile(pattern,Pattern.CASE_INSENSITIVE);
			else           p = Pattern.compile(pattern);
			Matcher m = p.matcher(src);
			return m.find();
		}catch(Exception e){
			printMessage(e,"\nTools.java : findStr(String src, String pattern) --> \n\t\tsrc = "+src+"\n\t\t"+"pattern = "+pattern);
		}
		return false;
	}
	
	/**
	 * 매칭되는 시작 위치 CHECK...
	 */
	public static int matchIndex(String src, String pattern){
		try{
			Pattern p = Pattern.compile(pattern);
			Matcher m = p.matcher(src);
			m.find();
			// With no match, start() throws IllegalStateException, which the catch logs and turns
			// into -1.
			return m.start();
		}catch(Exception e){
			printMessage(e,"\nTools.java : findStr(String src, String pattern) --> \n\t\tsrc = "+src+"\n\t\t"+"pattern = "+pattern);
		}
		return -1;
	}

	public static int matchIndex(String src, String pattern, int startIdx){
		try{
			Pattern p = Pattern.compile(pattern);
			Matcher m = p.matcher(src);
			// find(startIdx) resets the matcher and searches from that index; an index outside the
			// text throws, and -1 is returned.
			m.find(startIdx);
			return m.start();
		}catch(Exception e){
			printMessage(e,"\nTools.java : findStr(String src, String pattern) --> \n\t\tsrc = "+src+"\n\t\t"+"pattern = "+pattern);
		}
		return -1;
	}
	 
	
	/**
	 * 입력값의 HTML 특수문자를 엔티티로 변환해서 return
	 */
	public static String xss(String str){
		// Null and empty input are returned as given.
		if(str == null) return str;
		if(str.length() == 0) return str;
		StringBuffer ret = new StringBuffer(str.length());
		char ch;
		for(int n = 0; n < str.length(); n++){
			ch = str.charAt(n);
			switch(ch){
				// '&' is escaped too, so text that already holds entities is escaped again: "&lt;"
				// becomes "&amp;lt;".
				case '&'  : ret.append("&amp;");  break;
				case '<'  : ret.append("&lt;");   break;
				case '>'  : ret.append("&gt;");   break;
				case '"'  : ret.append("&quot;"); break;
				case '\'' : ret.append("&#39;");  break;
				default   : ret.append(ch);       break;
			}
		}
		return ret.toString();
	}

	/**
	 * 
	 * 정규식 매칭 그룹.. return
	 */
	public static String match(String src, String pattern, int group){
		try{
			Pattern p = Pattern.compile(pattern);
			Matcher m = p.matcher(src);
			if(!m.find()) return null;
			if(group == 0)                m.group(group);
			else if(group > m.groupCount()) return null;
			return m.group(group);
		}catch(Exception e){
			printMessage(e,"\nTools.java : match(String src, String pattern, int group) --> \n\t\tsrc = "+src+"\n\t\t"+"pattern = "+pattern+"\n\t\t"+"group = "+group);
		}
		return null;
	}

	/**
	 * 정규식에 매칭되는 모든 그룹 값을 배열로 return (없으면 null)
	 */
	public static String[] matchs(String src, String pattern){
		try{
			Pattern p = Pattern.compile(pattern);
			Matcher m = p.matcher(src);
			ArrayList group = new ArrayList();
			while(m.find()){
				// Collects groups 1 through groupCount of every match in order: with "(\\w)=(\\d)"
				// on "a=1,b=2" the result is {"a","1","b","2"}. A pattern with no groups, or no
				// match, gives null, and optional groups that took no part add null entries.
				for(int n =1;n<=m.groupCount();n++) group.add(m.group(n));
			}
			String ret[] = null;
			if(group != null && group.size() > 0){
				ret = new String[group.size()];
				ret = (String[]) group.toArray(ret);
			}
			return ret;
		}catch(Exception e){
			printMessage(e,"\nTools.java : match(String src, String pattern, int group) --> \n\t\tsrc = "+src+"\n\t\t"+"pattern = "+pattern);
		}
		return null;
	}

	
	public static String toKorNumber(String src){
		String res="";
		try{
			if(isNS(src)) return "";
			// A single "0" is spelled "영" directly.
			if( "0".equals(src.trim()) ) return "영";
			String imon = src;
			// Removes everything except digits and '+', so "1,234" becomes "1234".
			imon = imon.replaceAll("[^\\d+]","");
			String base[] = {"","일","이","삼","사","오","육","칠","팔","구"};
			String unit[] = {"","십","백","천"};
			// Each row holds a group word, a regex over the digit position counted from the right,
			// and the position where that group starts.
			String gunit[][]= {{"","^[1-4]$","1"},{"만","^[5-8]$","5"},{"억","^9|1[0-2]$","9"},{"조","^1[3-6]$","13"},{"경","^1[7-9]|20$","17"},{"해","^2[1-4]$","21"},{"자","^2[5-8]$","25"}};
				
			String tmp    ="";
			int    cpos     =0;
			boolean isadd  =true;
			for(int n = 0; n < imon.length();){
				   isadd = true;
				   cpos = imon.length()-n;
				   //** 기본단어가 되는 숫자 편집. ( 숫자, 단위, 만단위)
				   tmp = base[sToi(imon.charAt(n)+"")];
				   for(int u = 0;u < gunit.length;u++ ){
					   if( findStr(cpos+"",gunit[u][1])){
							// The place word is indexed by distance from the group's start:
							// position 7 lies in the group starting at 5, so it gets unit[2], "백".
							// A zero digit gets no place word, and the group word is added only at
							// the group's first position.
							if( imon.charAt(n) != '0')	tmp += unit[cpos-sToi(gunit[u][2])];
							if( cpos == sToi(gunit[u][2])) tmp += gunit[u][0];
					   }
				   }

				   //** check 추가해야할 부분인지 아닌지.. 판단
				   int t=0;
				   // Walking "12345" gives "일만", "이천", "삼백", "사십", "오", joined as "일만이천삼백사십오".
				   for(t=0;t<gunit.length;t++){
					   if( gunit[t][0].equals(tmp) ) isadd = false;
				   }
				   // A group word standing alone (all four digits of its group zero) is dropped
				   // when res already ends in a group word: "100000000" gives "일억", not "일억만".
				   if(!isadd){
					 isadd = true;
					 for(int t1=0;t1<gunit.length;t1++){
						 if( res != null && res.length() > 0 
						     && gunit[t1][0].length() > 0 && gunit[t1][0].charAt(0) == res.charAt(res.length()-1) ) isadd = false;
					 }
				   }
				  if(isadd) res += tmp;
				  n++;
			}
			return res;
		}catch(Exception e){
			printMessage(e,"\nTools.java : toKorNumber(String src) --> \n\t\tsrc = "+src);
		}
		return "";
	}
	public static String toKorNumber(long src){
		return toKorNumber(src+"");
	}
	public static String streamToString(InputStream is){
		StringBuffer ret = streamToStringBuffer(is,null);
		if(ret == null) return null;
		return ret.toString();
	}
	public static String streamToString(InputStream is, String charname){
		StringBuffer ret = streamToStringBuffer(is,charname);
		if(ret == null) return null;
		return ret.toString();
	}

	public static StringBuffer streamToStringBuffer(InputStream is){
		return streamToStringBuffer(is, null);
	}
	/**
	 * Decodes with the given charset, or with the file.encoding system property when none is
	 * given, reading 128 characters at a time until read returns -1. On failure, null is returned.
	 */
	public static StringBuffer streamToStringBuffer(InputStream is, String charname){
		InputStreamReader isr = null;
		try{
			StringBuffer ret = new StringBuffer();
			if( isNS(charname) ) {
				charname = System.getProperty ("file.encoding");
			}
			char[] buff = new char[128];
			int len = 0;
			isr = new InputStreamReader(is,charname);
			while( (len = isr.read(buff)) > 0 ) ret.append(buff,0,len);
			return ret;
		}catch(Exception e){
			printMessage(e,"\nTools.java : streamToString(InputStream is, String charname) --> \n\t\tis = "+is+"\n\t\t"+"charname = "+charname);
		}finally{
			// Closing the reader also closes is in every case, so the caller cannot read the
			// stream afterwards.
			if(isr != null) try{ isr.close(); }catch(Exception e){}
		}
		return null;
	}	
	
	/**
	 * 입력된 날짜 스트링이 iform 형식의 유효한 날짜인지 check
	 * (Calendar 에 설정한 뒤 년, 월, 일이 그대로인지 비교)
	 */
	public static boolean isValidDate(String date, String iform){
		Calendar cald = null;
		try{
			if(isNS(date)) return false;
			cald = Calendar.getInstance();
			StringBuffer y=new StringBuffer(),M=new StringBuffer(),D=new StringBuffer(),d=new StringBuffer(),
					h=new StringBuffer(),m=new StringBuffer(),s=new StringBuffer(),S=new StringBuffer();
			// Fills the buffers exactly as getCalendar does, so the pattern must line up with the
			// date character by character.
			for(int n=0;n<iform.length();n++){
				switch(iform.charAt(n)){
					case 'y' : y.append(date.charAt(n)); break;
					case 'M' : M.append(date.charAt(n)); break;
					case 'D' : D.append(date.charAt(n)); break;
					case 'd' : d.append(date.charAt(n)); break;
					case 'H' : h.append(date.charAt(n)); break;
					case 'k' : h.append(date.charAt(n)); break;
					case 'm' : m.append(date.charAt(n)); break;
					case 's' : s.append(date.charAt(n)); break;
					case 'S' : S.append(date.charAt(n)); break;
					default : break;
				}
			}
			if(y.length() != 0) cald.set( Calendar.YEAR,  Tools.sToi(y.toString()) );
			if(M.length() != 0) cald.set( Calendar.MONTH,  Tools.sToi(M.toString())-1 );
			if(D.length() != 0) cald.set( Calendar.DAY_OF_YEAR,   Tools.sToi(D.toString()) );
			if(d.length() != 0) cald.set( Calendar.DATE,   Tools.sToi(d.toString()) );
			if(h.length() != 0) cald.set( Calendar.HOUR_OF_DAY,  Tools.sToi(h.toString()) );
			if(m.length() != 0) cald.set( Calendar.MINUTE, Tools.sToi(m.toString()) );
			if(s.length() != 0) cald.set( Calendar.SECOND, Tools.sToi(s.toString()) );
			if(S.length() != 0) cald.set( Calendar.MILLISECOND,      Tools.sToi(S.toString()) );
			// Reading the fields back forces Calendar's lenient normalisation. Out-of-range values
			// therefore come back changed: "20050230" rolls to March 2, so the date check fails.
			// Only the fields that iform holds are compared.
			if( cald.get( Calendar.YEAR) != Tools.sToi(y.toString()) ) return false;
			if( M.length() != 0 && cald.get( Calendar.MONTH) != Tools.sToi(M.toString())-1 ) return false;
			if( d.length() != 0 && cald.get(Calendar.DATE) != Tools.sToi(d.toString()) ) return false;
			return true;
		}catch(Exception e){
			printMessage(e,"\nTools.java : isValidDate(String date, String iform) --> "+
                "\n\t\tdate = "+date+"\n\t\t"+"iform = "+iform);
		}
		return false;
	}

	public static long HexToLong(String src){	
		// Any character outside 0-9, A-F and a-f, including a minus sign, gives 0. longValue keeps
		// only the low 64 bits, so "FFFFFFFFFFFFFFFF" yields -1, and an empty or null string is
		// logged and gives 0.
		if (findStr(src,"[^\\dABCDEFabcdef]")) return 0L;
		try { return new BigInteger(src, 16).longValue();	}
		catch(Exception e){	printMessage(e,"\nTools.java : HexToLong(String src) --> src = "+src);} 
		return 0L;
	}	
	public static byte[] asciiToBinary(String str){
	  if (str==null) return null;
	  int size = str.length();
	  // Each pair of hex characters becomes one byte, high nibble first: "1aFF" gives 0x1A and
	  // then 0xFF, which is -1 as a byte. An odd trailing character is ignored.
	  byte[] buf = new byte[size / 2];
	  byte[] p = str.getBytes();
	  int i;
	  for (i = 0; i < size / 2; i++) {
		int j = i * 2;
		byte v = 0;
		if (p[j] >= '0' && p[j] <= '9') v = (byte) (((p[j] - '0') << 4));
		else if (p[j] >= 'a' && p[j] <= 'f') v = (byte) (((10 + (p[j] - 'a')) << 4));
		else if (p[j] >= 'A' && p[j] <= 'F') v = (byte) (((10 + (p[j] - 'A')) << 4));
		else throw new Error("BAD format :" + str);
		if (p[j + 1] >= '0' && p[j + 1] <= '9') v += (byte) (p[j + 1] - '0');
		else if (p[j + 1] >= 'a' && p[j + 1] <= 'f') v += (byte) ((10 + (p[j + 1] - 'a')));
		else if (p[j + 1] >= 'A' && p[j + 1] <= 'F') v += (byte) ((10 + (p[j + 1] - 'A')));
		else throw new Error("BAD format :" + str);
		buf[i] = v;
	  }
	  return buf;
	}


    public static void printMessage(Throwable e,String msg){
		// The catch blocks that log route here, so logging is changed in this one method.
		Logwriter.printTimeMessage(e,msg);
    }
    

	/**
	 * 시스템 정보 가져옴.
	 */
	public static void printSystemProperties(){
		try{
			System.out.println("========================== JAVA SYSTEM Environment Info ==========================\n");
			// Prints each system property as "key : value" to standard output.
			Properties pt = System.getProperties();
			Enumeration emn = pt.keys();
			String name = null;
			while(emn.hasMoreElements()){
				name = (String)emn.nextElement();
				System.out.println(name+" : "+pt.getProperty(name));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	
	public static void main(String args[]){
		try{
				// Prints two sample conversions; the second rounds 1234567.891999 to three
				// decimals, giving "1234567.892".
				System.out.println(Tools.sTod("1234567.89199"));
				System.out.println(Tools.getDecimalFormat("1234567.891999","#########.###"));
			}catch(Exception e){
				e.printStackTrace();
		}
	}
	
    
    /**
     * <pre>
     * 문자열 끝에서 start 길이만큼 잘라서 return
     * </pre>
     * 
     * @param fileName
     * @param start
     * @return String
     */
    public static String strCut(String fileName,int start)
    {
        int i;
        
        i= fileName.length();
        
        // Returns the last start characters: "report.pdf" with 3 gives "pdf". A start above the
        // length, or negative, throws StringIndexOutOfBoundsException to the caller.
        return fileName.substring(i-start,i);
    }
    
	public static String strSelectCut(String str,int start,int end)
	{
		// Plain substring with no checks, so a bad range throws to the caller.
		return str.substring(start,end);
	}
	
	public static String trim(String src){
		if(src == null) return "";
		return src.trim();
	}
	
	public static boolean leng(String src, int limit){
		if(src == null) return false;
		// True only when the byte length in the default charset exceeds limit; an equal length, or
		// null, gives false.
		if(limit < getByteLength(src)) return true;
		else return false;
		
	}
	

	/*
	 * 10자리는 3-2-5, 13자리는 6-7 형식으로 '-' 를 넣어 return
	 */
	public static String subNumber(String str)
	{
		StringBuffer buffer = new StringBuffer();
		
		// "1234567890" becomes "123-45-67890", and a 13-character "1234567890123" becomes
		// "123456-7890123". Other lengths return "", and null throws.
		if(str.length() == 10){
			buffer.append(str.substring(0,3));
			buffer.append("-");
			buffer.append(str.substring(3,5));
			buffer.append("-");
			buffer.append(str.substring(5,10));
		}
		else if(str.length() == 13){
			buffer.append(str.substring(0,6));
			buffer.append("-");
			buffer.append(str.substring(6,13));
		}

		return buffer.toString();
	}
}
