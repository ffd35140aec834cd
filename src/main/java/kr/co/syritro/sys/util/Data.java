package kr.co.syritro.sys.util;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Date;

import kr.co.syritro.sys.util.log.Logwriter;

/**
 * 하나의 데이터 객체에 key, value(Object)구조로 객체들을 저장한다.
 * key는 {@link String}형식을 가지며, value는 {@link Object}형식을 가진다.
 */
public class Data extends DataPack {

	private static final long serialVersionUID = 3544957645002977331L;

	/**
	 * 객체 Data 생성자1
	 */
	public Data() {	}

	/**
	 * 객체 Data 생성자2
	 * @param colsize colsize 칼럼 설정 값
	 */
	public Data(int colsize){
		// Hashtable rejects a negative initial capacity with IllegalArgumentException, so colsize
		// must be zero or more.
		super(colsize);
	}

	/**
	 * 객체 Data 생성자3
	 * @param rs rs ResultSet형식의 이해 할 수 있는 데이터
	 */
	public Data(ResultSet rs) {
		// The implicit super() call has already created the table, so setResultSet can store into
		// it. Only the row under the cursor is copied, so the caller must have moved the cursor
		// with next() first.
		this.setResultSet(rs);
	}

	//////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * 새로운 key에 새로운 데이터를 추가한다.<br>
	 * 이미 기존의 동일한 key가 존재한다면 새로운 value로 변경한다.<br>
	 * @param key : 키
	 * @param value : 데이터
	 */
	@Override
	public void set(String key, Object value) {
		// Keys are stored exactly as passed, with no case folding, so "NAME" and "name" are two
		// entries. A null value is stored as "" by DataPack.set.
		super.set(key, value);
	}//public void set(String key, Object value) {

	/**
	 * OBJ데이터를 가져온후 key에 해당하는 데이터를 문자형으로 리턴한다.
	 * @param key : 검색데이터
	 * @return 있으면 key에 해당하는 데이터를 문자형으로 리턴<br>
	 *         없을 경우 "" 리턴</p>
	 */
	public String getString(String key) {
		// An absent key and a key set to null both read as "", because set stored the null as "".
		Object data = null;

		try {
			data = returnValue(key);
			if(data == null){
				return "";
			}else {
				return data.toString();
			}
		}	catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
				msg.append(getClass().getName());
				msg.append(":getString(String key)  -->");
				msg.append("\n\t\tkey = ");
				// The log shows the key after rowkey lowercases it, which is not the form used for
				// the lookup.
				msg.append(rowkey(key));
				msg.append("\n\t\tvalue = ");
				msg.append(data);
			Logwriter.printException(e, msg.toString());
		}//try{
		return ""; 
	}//public String getString(String key) {

	/**
	 * OBJ데이터를 가져온 후 key에 해당하는 데이터를 1 번째 글자를 문자형으로 리턴한다.
	 * @param key : 검색데이터
	 * @return 있으면 key에 해당하는 데이터를 1번째 글자를 문자형으로 리턴<br>
	 *         없을 경우 " " 리턴</p>
	 */
	public char getChar(String key) {
		return getChar(key, 0);
	}//public char getChar(String key) {

	/**
	 * OBJ데이터를 가져온 후 key에 해당하는 데이터를 1개의 글자를 문자형으로 리턴한다.
	 * @param key : 검색데이터
	 * @param charIndex : 글자의 번째
	 * @return 있으면 key에 해당하는 데이터를 1개의 글자를 문자형으로 리턴<br>
	 *         없을 경우 " " 리턴</p>
	 */
	public char getChar(String key, int charIndex) {
		Object data = null;
		try {
			data = returnValue(key);
			if(data == null){
				return ' ';
			} else {

				if(data.toString().length() < 1){
					return ' ';
				}else {
					// A negative charIndex, or one at or past the end, throws
					// StringIndexOutOfBoundsException. The catch logs it and ' ' is returned; for
					// example, "AB" with charIndex 2 gives ' '.
					return data.toString().charAt(charIndex);
				}//if(data.toString().length() < 1){
			}//if(data == null){
		}	catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
				msg.append(getClass().getName());
				msg.append(":getChar(String key) ");
				msg.append(" -->");
				msg.append("\n\t\tkey = ");
				msg.append(rowkey(key));
				msg.append("\n\t\tvalue = ");
				msg.append(data);
			Logwriter.printException(e, msg.toString());
		}//try{
		return ' ';
	}//public char getChar(String key, int charIndex) {

	/**
	 * OBJ데이터를 가져온 후 key에 해당하는 데이터를 정수형으로 리턴한다.
	 * @param key : 검색데이터
	 * @return 있으면 key에 해당하는 데이터를 정수형으로 리턴<br>
	 *         없을 경우 0 리턴</p>
	 */
	public int getInt(String key) {
		Object data = null;
		try {
			data = returnValue(key);
			if(data == null){
				return 0;
			}else {
				// Tools.sToi does the conversion of the text. Only an absent key, or an exception
				// that is logged, gives 0 here.
				return Tools.sToi(data.toString());
			}//if(data == null){
		}	catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
				msg.append(getClass().getName());
				msg.append(":getInt(String key)  -->");
				msg.append("\n\t\tkey = ");
				msg.append(rowkey(key));
				msg.append("\n\t\tvalue = ");
				msg.append(data);
			Logwriter.printException(e, msg.toString());
		}//try{
		return 0;
	}//public int getInt(String key) {

	/**
	 * OBJ데이터를 가져온 후 key에 해당하는 데이터를 long형으로 리턴한다.
	 * @param key : 검색데이터
	 * @return 있으면 key에 해당하는 데이터를 long형으로 리턴<br>
	 *         없을 경우 0 리턴</p>
	 */
	public long getLong(String key) {
		Object data = null;

		try {
			data = returnValue(key);
			if(data == null){
				return 0;
			}else {
				return Tools.sTol(data.toString());
			}//if(data == null){
		}	catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
				msg.append(getClass().getName());
				msg.append(":getLong(String key)  -->");
				msg.append("\n\t\tkey = ");
				msg.append(rowkey(key));
				msg.append("\n\t\tvalue = ");
				msg.append(data);
			Logwriter.printException(e, msg.toString());
		}//catch(Exception e) {
		return 0;
	}//public long getLong(String key) {

	/**
	 * OBJ데이터를 가져온 후 key에 해당하는 데이터를 float형으로 리턴한다.
	 * @param key : 검색데이터
	 * @return 있으면 key에 해당하는 데이터를 float형으로 리턴<br>
	 *         없을 경우 0 리턴</p>
	 */
	public float getFloat(String key) {
		Object data = null;
		try {
			data = returnValue(key);
			if(data == null){
				return 0;
			}else {
				return Tools.sTof(data.toString());
			}//if(data == null){
		}	catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
				msg.append(getClass().getName());
				msg.append(":getFloat(String key)  -->");
				msg.append("\n\t\tkey = ");
				msg.append(rowkey(key));
				msg.append("\n\t\tvalue = ");
				msg.append(data);
			Logwriter.printException(e, msg.toString());
		}//catch(Exception e) {
		return 0;
	}//public float getFloat(String key) {

	/**
	 * OBJ데이터를 가져온 후 key에 해당하는 데이터를 더블형으로 리턴한다.
	 * @param key : 검색데이터
	 * @return 있으면 key에 해당하는 데이터를 더블형으로 리턴<br>
	 *         없을 경우 0 리턴</p>
	 */
	public double getDouble(String key) {
		Object data = null;

		try {
			data = returnValue(key);
			if(data == null){
				return 0;
			}else {
				return Tools.sTod(data.toString());
			}//if(data == null){
		}	catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
				msg.append(getClass().getName());
				msg.append(":getDouble(String key)  -->");
				msg.append("\n\t\tkey = ");
				msg.append(rowkey(key));
				msg.append("\n\t\tvalue = ");
				msg.append(data);
			Logwriter.printException(e, msg.toString());
		}//catch(Exception e) {
		return 0;
	}//public double getDouble(String key) {

	/**
	 * OBJ데이터를 가져온후 key에 해당하는 데이터를 날짜형으로 리턴한다.
	 * @param key : 검색데이터
	 * @return 있으면 key에 해당하는 데이터를 날짜형으로 리턴<br>
	 *         없을 경우 new Date() 리턴</p>
	 */
	public Date getDate(String key) {
		Object data = null;

		try {
			data = returnValue(key);
			if(data == null){
				return new Date();
			}else {
				// Values stored by setResultSet are text in JDBC's forms, "yyyy-mm-dd" for a date
				// and "yyyy-mm-dd hh:mm:ss[.f]" for a timestamp, and are read back with valueOf.
				// Other text falls to the catch, which returns the current time as an absent key does.
				if(!(data instanceof Date)) return data.toString().length() > 10 ? java.sql.Timestamp.valueOf(data.toString()) : java.sql.Date.valueOf(data.toString());
				return (Date)data;
			}//if(data == null){
		}	catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
				msg.append(getClass().getName());
				msg.append(":getDate(String key)  -->");
				msg.append("\n\t\tkey = ");
				msg.append(rowkey(key));
				msg.append("\n\t\tvalue = ");
				msg.append(data);
			Logwriter.printException(e, msg.toString());
		}//catch(Exception e) {
		return new Date();
	}//public Date getDate(String key) {

	/**
	 * OBJ데이터를 가져온후 key에 해당하는 데이터를 날짜형으로 변경 후 리턴한다.
	 * @param key : 검색데이터
	 * @param form : 날짜형식
	 * @return 있으면 key, form 에 해당하는 데이터를 날짜형으로 변경 후 리턴<br>
	 *         없을 경우 "" 리턴</p>
	 */
	public String getDate(String key, String form) {
		Object data = null;
		try {
			data = returnValue(key);
			if(data == null){
				return "";
			}else {
				// The value's text form is passed to Tools.getFormDate with form. An absent key
				// gives "" rather than a formatted current time.
				return Tools.getFormDate(data.toString(), form);
			}//if(data == null){
		}	catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
				msg.append(getClass().getName());
				msg.append(":getDate(String key, String form)  -->");
				msg.append("\n\t\tkey = ");
				msg.append(rowkey(key));
				msg.append("\n\t\tform = ");
				msg.append(form);
				msg.append("\n\t\tvalue = ");
				msg.append(data);
			Logwriter.printException(e, msg.toString());
		}//catch(Exception e) {
		return "";
	}//public String getDate(String key, String form) {

	/**
	 * key에 해당하는 데이터를 변환 없이 그대로 리턴한다.
	 * @param key 검색키
	 * @return 결과값
	 */
	public Object getObject(String key) {
		try {
			// Returns null for an absent key but "" for a key that was set to null.
			return returnValue(key);
		} catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
				msg.append(getClass().getName());
				msg.append(":getObject(String key)  -->");
				msg.append("\n\t\tkey = ");
				msg.append(key);
			Logwriter.printException(e, msg.toString());
		}//try{
		return null;
	}//public Object getObject(String key) {

 /**
  * 해당 Data 객체 안에 ResultSet 현재 행의 컬럼 데이터를 넣는다.
	* @param rs rs ResultSet형식의 이해 할 수 있는 데이터
  */
	public void setResultSet(ResultSet rs) {
		try {
			ResultSetMetaData rsmd = rs.getMetaData();
			int colCnt = rsmd.getColumnCount();
			// JDBC numbers columns from 1 through the column count. Each value is read with
			// getString, so every value is stored as text, and SQL NULL becomes "" through set.
			// The driver's column name becomes the key as reported; when two columns share a name,
			// the later one wins.
			for(int cnt=1; cnt<=colCnt; cnt++) {
				set(rsmd.getColumnName(cnt), rs.getString(cnt));
			}//for(int cnt=1; cnt<=colCnt; cnt++) {
		} catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
				msg.append(getClass().getName());
				msg.append(":setResultSet(ResultSet rs)  -->");
				msg.append("\n\t\trs = ");
				msg.append(rs);
			// A failure part way through leaves the columns already copied in place; the error is
			// only logged.
			Logwriter.printTimeMessage(e, msg.toString());
		}//try{
	}//public void setResultSet(ResultSet rs) {

}
