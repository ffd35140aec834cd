package kr.co.syritro.sys.util;

import java.util.Date;
import java.util.Vector;

import kr.co.syritro.sys.util.log.Logwriter;

/**
 * 하나의 데이터 객체에 key, value(Object)구조로 객체들을 저장한다.
 * key는 {@link String}형식을 가지며, key마다 행 단위의 값들을 {@link Vector}에 저장한다.
 */
public class MultiData extends DataPack {

	private static final long serialVersionUID = -9090909090909090902L;

	/**
	 * Row count: the longest column length reached through set(key, value) and remove. set(key,
	 * idx, value) and setResize leave it unchanged.
	 */
	private int ROWSIZE = 0;

	/**
	 * 객체 MultiData 생성자1
	 */
	public MultiData() {}

	/**
	 * 객체 MultiData 생성자2
	 * @param colsize colsize 칼럼 설정 값
	 */
	public MultiData(int colsize){
		super(colsize);
	}

	//////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * 전달된 key의 데이터에 새로운 값을 추가한다.<br>
	 * key의 데이터가 현재 행 수보다 작다면 크기를 맞춘 후 마지막 행에 값을 넣는다.<br>
	 * @param key : 키
	 * @param value : 데이터
	 */
	@Override
	public void set(String key, Object value) {
		try {

			Vector data=null;

			//전달된 데이터가 없다면 기본값을 넣어준다.
			if (value == null) value = "";

			//기존 key가 있으면 그 데이터를 쓰고, 없으면 새로 만든다.
			if(isKey(key)) {
				// Every store in this class goes through a Vector, so the cast holds. The stored
				// vector is changed in place.
				data = (Vector) returnValue(key);
			} else {
				data = new Vector();
			}//if(isKey(key)) {

			// A key whose column already reaches ROWSIZE starts a new row; any other key is padded
			// with null and written into the last row. Example from empty: set("a",1) gives a=[1]
			// and ROWSIZE 1; set("b",2) gives b=[2]; set("a",3) gives a=[1,3] and ROWSIZE 2;
			// set("b",4) gives b=[2,4]. Each key must be set at most once per row, because setting
			// it twice opens another row. A key skipped in a row reads as null there.
			if(ROWSIZE <= data.size()) {
				//새 행으로 추가하고 행 수를 갱신한다.
				data.add(value);
				ROWSIZE = data.size();
			} else {

				//전달된 데이터가 기존 데이터 행렬의 수보다 작다면 객체의 크기를 맞추어준다.
				data.setSize(ROWSIZE);

				// Index ROWSIZE-1 is the last row. ROWSIZE is at least 1 here, because data.size()
				// is below it.
				data.set(ROWSIZE-1, value);
			}//if(ROWSIZE <= data.size()) {

			// This put is needed for a new key; for an existing key it puts back the same vector.
			super.set(key, data);

		} catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
			msg.append(getClass().getName());
			msg.append(":set(String key, Object value)  -->");
			msg.append("\n\t\tkey = ");
			msg.append(key);
			msg.append("\n\t\tvalue = ");
			msg.append(value == null ? "" : value.toString());
			Logwriter.printTimeMessage(e, msg.toString());
		}//try{
	}// public void set(String key, Object value) {

	/**
	 * 전달된 key의 idx 위치에 데이터를 저장한다.<br>
	 * 데이터의 크기가 idx보다 작다면 크기를 늘린 후 저장한다.<br>
	 * @param key : 키
	 * @param idx : 키 저장의 인덱스값 (키 값이 없다면 처음 생성되니 낮은 인덱스에도 번호 지정에 주의!)
	 * @param value : 데이터
	 */
	public void set(String key, int idx, Object value) {
		try {

			Vector data=null;

			//기존 key가 없으면 새로 만든다.
			if((data = (Vector) returnValue(key)) == null) {
				// Unlike set(key, value), a null value is stored as null here, not as "".
				data = new Vector();
			}

			//전달된 인덱스가 기존 데이터 행렬의 수보다 크다면 객체의 크기를 맞추어준다.
			if(data.size() <= idx) {
				// Example: an empty column with idx 3 grows to four entries, and rows 0 to 2 hold
				// null. ROWSIZE is not raised, so getSize() can report fewer rows than this column
				// holds. A negative idx throws from Vector.set and is only logged.
				data.setSize(idx+1);
			}

			data.set(idx, value);
			super.set(key, data);

		} catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
			msg.append(getClass().getName());
			msg.append(":set(String key, Object value)  -->");
			msg.append("\n\t\tkey = ");
			msg.append(key);
			msg.append("\n\t\tvalue = ");
			msg.append(value == null ? "" : value.toString());
			Logwriter.printTimeMessage(e, msg.toString());
		}//try{
	}// public void set(String key, int idx, Object value) {

	/**
	 * 전달된 키값과 object로 검색되는 데이터 위치를 찾아낸다.
	 * @param key : 키값
	 * @param keyvalue : 키값으로 검색할 값
	 * @return 데이터위치
	 */
	public int indexOf(String key, Object keyvalue) {
		try {
			Vector data=null;

			//기존의 key 존재여부를 검사한다.
			if((data=(Vector)returnValue(key)) == null) {
				throw new Exception("Invalid key or keyvalue");
			}//if((data=(Vector)returnValue(key)) == null) {

			//기존의 key가 존재한다면 keyvalue와 일치하는 indexof를 찾아낸다.
			for(int n=0; n<data.size(); n++) {
				// A null keyvalue matches null entries, such as padding from set or setResize.
				// Matching uses keyvalue.equals, so the types must agree: Integer 1 does not match
				// "1". Only the first match is returned.
				if(  (keyvalue == null) && (data.get(n) == null)) {
					return n;
				} else if(keyvalue != null && keyvalue.equals(data.get(n))) {
					return n;
				}//if(keyvalue != null && keyvalue.equals(data.get(n))) {
			}//for(int n=0; n<data.size(); n++) {
			// An absent key and a failed search both end here; after logging, -1 is returned.
			throw new Exception("Invalid key or keyvalue");
		} catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
			msg.append(getClass().getName());
			msg.append(":indexOf(String key, Object keyvalue)  -->");
			msg.append("\n\t\tkey = ");
			msg.append(key);
			msg.append("\n\t\tvalue = ");
			msg.append(keyvalue == null ? null : keyvalue.toString());
			Logwriter.printTimeMessage(e, msg.toString());
		}//try{
		return -1;
	}//public int indexOf(String key, Object keyvalue) {

	/**
	 * 전달된 key값을 가지는 Vectoring 데이터를 Array로 변환한다.
	 * @param key : 키값
	 * @return Array로 변환된 데이터
	 */
	public String[] toStringArray(String key) {

		String[] ret = null;
		Vector aret = null;

		try {

			aret = (Vector)returnValue(key);
			if(aret == null) return null;
			// Every entry must be a String or null. Any other type raises ArrayStoreException,
			// which is logged, and null is returned, the same as for an absent key.
			ret = new String[aret.size()];
			aret.toArray(ret);
			return ret;
		} catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
			msg.append(getClass().getName());
			msg.append(":toStringArray(String key)  -->");
			msg.append("\n\t\tkey = ");
			msg.append(key);
			Logwriter.printTimeMessage(e, msg.toString());
		}//try{

		return null;
	}//public String[] toStringArray(String key) {

	/**
	 * 전달된 key값을 가지는 Vectoring 데이터를 Array로 변환한다.
	 * @param key : 키값
	 * @param ret : 변환된 Array값을 리턴해 줄 변수
	 * @return Array로 변환된 데이터
	 */
	public Object[] toArray(String key, Object[] ret) {
		Vector aret = null;

		try { 
			aret = (Vector)returnValue(key);
			if(aret == null) return null;
			// If ret has room, it is filled in place and the slot after the last entry is set to
			// null. Otherwise a new array of ret's runtime type is returned. A null ret throws,
			// and null is returned.
			ret = aret.toArray(ret);
			return ret;
		} catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
			msg.append(getClass().getName());
			msg.append(":toArray(String key, Object[] ret)  -->");
			msg.append("\n\t\tkey = ");
			msg.append(key);
			msg.append("\n\t\tret = ");
			msg.append(ret);
			Logwriter.printTimeMessage(e, msg.toString());
		}//try{
		return null;
	}//public Object[] toArray(String key, Object[] ret) {

	/**
	 * 전달된 키값과 object로 검색되는 데이터 위치를 모두 찾아낸다.
	 * @param key : 키값
	 * @param keyvalue : 키값으로 검색할 값
	 * @return 데이터위치 목록
	 */
	public int[] indexArray(String key, Object keyvalue) {

		int[] ret = null;
		StringBuffer tmp = new StringBuffer();
		String[] tmps = null;

		Vector data=null;
		try {
			//기존의 key 존재여부를 검사한다.
			if((data= (Vector)returnValue(key)) == null) return ret;

			//기존의 key가 존재한다면 keyvalue와 일치하는 위치를 모두 찾아낸다.
			for(int n=0; n<data.size(); n++) {
				if((keyvalue == null) && (data.get(n) == null)) {
					// Positions are collected as text: matches at rows 0 and 2 give "0,2,". The
					// trailing comma is then cut and the text is split back into {0, 2}.
					tmp.append(n+",");
				} else if(keyvalue != null && keyvalue.equals(data.get(n))) {
					tmp.append(n+",");
				}//if(keyvalue != null && keyvalue.equals(data.get(n))) {
			}//for(int n=0; n<data.size(); n++) {

			// An absent key or no match returns null.
			if((tmp == null) || (tmp.length() <= 0)) return ret;

			tmp.setLength(tmp.length() - 1);
			tmps = tmp.toString().split(",");

			ret = new int[tmps.length];
			for(int n=0; n<tmps.length; n++) {
				ret[n] = Tools.sToi(tmps[n]);
			}//for(int n=0; n<tmps.length; n++) {

			return ret;
		} catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
			msg.append(getClass().getName());
			msg.append(":indexArray(String key, Object keyvalue)  -->");
			msg.append("\n\t\tkey = ");
			msg.append(key);
			msg.append("\n\t\tvalue = ");
			msg.append(keyvalue == null ? null : keyvalue.toString());
			Logwriter.printTimeMessage(e, msg.toString());
			// Any failure returns {0}, which callers cannot tell apart from a single match at row
			// 0.
			ret = new int[1];
			ret[0] = 0;
			return ret;
		}//try{
	}//public int[] indexArray(String key, Object keyvalue) {

	/**
	 * 각 key의 데이터 크기가 resize보다 작으면 null을 채워 resize만큼 늘린다.
	 * @param resize: resize
	 */
	public void setResize(int resize) {
		Vector tmp = null;
		try {
			String[] keys = getKeys();
	
			// keys was taken from the same table, so OBJ.size() equals keys.length while nothing
			// is added during the loop. Columns already longer than resize are left as they are.
			// Example: a two-row column with resize 5 gains three nulls.
			for(int n=0; n<OBJ.size(); n++) {
				tmp = (Vector)returnValue(keys[n]);
				if((tmp == null) || (tmp.size() >= resize)) continue;
				for(int r=tmp.size(); r<resize; r++) tmp.add(null);
			}//for(int n=0; n<OBJ.size(); n++) {

		} catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
			msg.append(getClass().getName());
			msg.append(":setResize(int resize)  -->");
			msg.append("\n\t\tresize = ");
			msg.append(resize);
			Logwriter.printTimeMessage(e, msg.toString());
		}//try{
	}//public void setResize(int resize) {

	/**
	 * MultiData 객체의 ROWSIZE(행 수)를 반환해준다.
	 * @return ROWSIZE
	 */
	public int getSize() {
		// This counts only rows made by set(key, value) and changed by remove.
		return ROWSIZE;
	}//public int getSize() {

	/**
	 * 전달하는 key에 저장된 데이터의 수를 구한다.	
	 * @param key: key
	 * @return key 데이터의 크기를 반환해 준다.
	 */
	public int getSize(String key) {
		try {
			// An absent key makes returnValue give null, so the size() call throws. The catch logs
			// it and 0 is returned.
			return ((Vector)returnValue(key)).size();
		} catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
			msg.append(getClass().getName());
			msg.append(":getSize() -->");
			msg.append("\n\t\tkey = ");
			msg.append(key);
			Logwriter.printTimeMessage(e, msg.toString());
		}//try{
		return 0;
	}//public int getSize(String key) {

	/**
	 * OBJ데이터를 가져온 후 key에 해당하는 데이터에서 idx 위치의 값을 리턴한다.
	 * @param key : 검색데이터
	 * @param idx : key에서 해당되는 데이터 위치
	 * @return 있으면 idx 위치의 값 리턴<br>
	 *         없을 경우 null 리턴</p>
	 * @throws Exception
	 */
	private Object returnValue(String key, int idx) throws Exception {

		// An idx at or past the column length gives null instead of an exception. A negative idx
		// still throws from Vector.get.
		Vector data = (Vector)returnValue(key);

		//리턴값이 있을경우 리턴하고 없다면 null 리턴한다.
		if((data == null) || (data.size() <= idx)) return null;
		return (data.get(idx) == null) ? null : data.get(idx);
	}//private Object returnValue(String key, int idx) throws Exception {

	/**
	 * OBJ데이터를 가져온후 key에 해당하는 데이터를 문자열형으로 리턴한다.
	 * @param key : 검색데이터
	 * @param idx : key에서 해당되는 데이터 
	 * @return 있으면 key에 해당하는 데이터를 문자열형으로 리턴<br>
	 *         없을 경우 "" 리턴</p>
	 */
	public String getString(String key, int idx) {
		Object data = null;

		try {
			data = returnValue(key, idx);
			// Padding nulls and stored nulls both read as "".
			if(data == null){
				return "";
			}else {
				return data.toString();
			}//if(data == null){
		}	catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
			msg.append(getClass().getName());
			msg.append(":getString(String key, int idx)  -->");
			msg.append("\n\t\tkey = ");
			msg.append(key);
			msg.append("\n\t\tidx = ");
			msg.append(idx);
			msg.append("\n\t\tvalue = ");
			msg.append(data == null ? null : data.toString());
			Logwriter.printTimeMessage(e, msg.toString());
		}//try{
		return "";
	}//public String getString(String key, int idx) {

	/**
	 * OBJ데이터를 가져온 후 key에 해당하는 데이터를 1 번째 글자를 문자형으로 리턴한다.
	 * @param key : 검색데이터
	 * @param idx : key에서 해당되는 데이터
	 * @return 있으면 key에 해당하는 데이터를 1번째 글자를 문자형으로 리턴<br>
	 *         없을 경우 " " 리턴</p>
	 */
	public char getChar(String key, int idx) {
		return getChar(key, idx, 0);
	}//public char getChar(String key, int idx) {

	/**
	 * OBJ데이터를 가져온 후 key에 해당하는 데이터를 1개의 글자를 문자형으로 리턴한다.
	 * @param key : 검색데이터
	 * @param idx : key에서 해당되는 데이터
	 * @param charIndex : 글자의 번째
	 * @return 있으면 key에 해당하는 데이터를 1개의 글자를 문자형으로 리턴<br>
	 *         없을 경우 " " 리턴</p>
	 */
	public char getChar(String key, int idx, int charIndex) {
		Object data = null;

		try {
			data = returnValue(key, idx);
			if(data == null){
				return ' ';
			} else {

				if(data.toString().length() < 1){
					return ' ';
				}else {
					// A charIndex outside the text throws; the catch logs it and ' ' is returned.
					return data.toString().charAt(charIndex);
				}//if(data.toString().length() < 1){
			}//if(data == null){
		}	catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
			msg.append(getClass().getName());
			msg.append(":getChar(String key, int idx)  -->");
			msg.append("\n\t\tkey = ");
			msg.append(key);
			msg.append("\n\t\tidx = ");
			msg.append(idx);
			msg.append("\n\t\tvalue = ");
			msg.append(data == null ? null : data.toString());
			Logwriter.printTimeMessage(e, msg.toString());
		}//try{

		return ' ';
	}//public char getChar(String key, int idx, int charIndex) {

	/**
	 * OBJ데이터를 가져온 후 key에 해당하는 데이터를 정수형으로 리턴한다.
	 * @param key : 검색데이터
	 * @param idx : key에서 해당되는 데이터
	 * @return 있으면 key에 해당하는 데이터를 정수형으로 리턴<br>
	 *         없을 경우 0 리턴</p>
	 */
	public int getInt(String key, int idx) {
		Object data = null;

		try {
			data = returnValue(key, idx);
			if(data == null){
				return 0;
			}else {
				// Integer.valueOf accepts only whole-number text: "007" gives 7, but "12.0"
				// throws. On a parse failure the catch logs it, and the text is then passed to
				// Tools.sToi.
				return Integer.valueOf(data.toString());
			}//if(data == null){
		}	catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
			msg.append(getClass().getName());
			msg.append(":getInt(String key, int idx)  -->");
			msg.append("\n\t\tkey = ");
			msg.append(key);
			msg.append("\n\t\tidx = ");
			msg.append(idx);
			msg.append("\n\t\tvalue = ");
			msg.append(data == null ? null : data.toString());
			Logwriter.printTimeMessage(e, msg.toString());
		}//try{
		return Tools.sToi(String.valueOf(data));
	}//public int getInt(String key, int idx) {

	/**
	 * OBJ데이터를 가져온 후 key에 해당하는 데이터를 long형으로 리턴한다.
	 * @param key : 검색데이터
	 * @param idx : key에서 해당되는 데이터
	 * @return 있으면 key에 해당하는 데이터를 long형으로 리턴<br>
	 *         없을 경우 0 리턴</p>
	 */
	public long getLong(String key, int idx) {
		Object data = null;
		
		try {
			data = returnValue(key, idx);
			if(data == null){
				return 0L;
			}else {
				// Same order as getInt: Long.valueOf first, then Tools.sTol after a logged
				// failure.
				return Long.valueOf(data.toString());
			}//if(data == null){
		}	catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
			msg.append(getClass().getName());
			msg.append(":getLong(String key, int idx)  -->");
			msg.append("\n\t\tkey = ");
			msg.append(key);
			msg.append("\n\t\tidx = ");
			msg.append(idx);
			msg.append("\n\t\tvalue = ");
			msg.append(data == null ? null : data.toString());
			Logwriter.printTimeMessage(e, msg.toString());
		}//try{
		return Tools.sTol(String.valueOf(data));
	}//public long getLong(String key, int idx) {

	/**
	 * OBJ데이터를 가져온 후 key에 해당하는 데이터를 float형으로 리턴한다.
	 * @param key : 검색데이터
	 * @param idx : key에서 해당되는 데이터
	 * @return 있으면 key에 해당하는 데이터를 float형으로 리턴<br>
	 *         없을 경우 0 리턴</p>
	 */
	public float getFloat(String key, int idx) {
		Object data = null;

		try {
			data = returnValue(key, idx);
			if(data == null){
				return 0;
			}else {
				// Float.valueOf is tried first; after a logged failure, Tools.sTof gets the text.
				return Float.valueOf(data.toString());
			}//if(data == null){
		}	catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
			msg.append(getClass().getName());
			msg.append(":getFloat(String key, int idx)  -->");
			msg.append("\n\t\tkey = ");
			msg.append(key);
			msg.append("\n\t\tidx = ");
			msg.append(idx);
			msg.append("\n\t\tvalue = ");
			msg.append(data == null ? null : data.toString());
			Logwriter.printTimeMessage(e, msg.toString());
		}//catch(Exception e) {
		return Tools.sTof(String.valueOf(data));
	}//public float getFloat(String key, int idx) {

	/**
	 * OBJ데이터를 가져온 후 key에 해당하는 데이터를 더블형으로 리턴한다.
	 * @param key : 검색데이터
	 * @param idx : key에서 해당되는 데이터
	 * @return 있으면 key에 해당하는 데이터를 더블형으로 리턴<br>
	 *         없을 경우 0 리턴</p>
	 */
	public double getDouble(String key, int idx) {
		Object data = null;

		try {
			data = returnValue(key, idx);
			if(data == null){
				return 0;
			}else {
				// Double.valueOf is tried first; after a logged failure, Tools.sTod gets the text.
				return Double.valueOf(data.toString());
			}//if(data == null){
		}	catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
			msg.append(getClass().getName());
			msg.append(":getDouble(String key, int idx)  -->");
			msg.append("\n\t\tkey = ");
			msg.append(key);
			msg.append("\n\t\tidx = ");
			msg.append(idx);
			msg.append("\n\t\tvalue = ");
			msg.append(data == null ? null : data.toString());
			Logwriter.printTimeMessage(e, msg.toString());
		}//catch(Exception e) {
		return Tools.sTod(String.valueOf(data));
	}//public double getDouble(String key, int idx) {

	/**
	 * OBJ데이터를 가져온 후 key에 해당하는 데이터를 날짜형으로 리턴한다.
	 * @param key : 검색데이터
	 * @param idx : key에서 해당되는 데이터
	 * @return 있으면 key에 해당하는 데이터를 날짜형으로 리턴<br>
	 *         없을 경우 new Date() 리턴</p>
	 */
	public Date getDate(String key, int idx) {
		Object data = null;

		try {
			data = returnValue(key, idx);
			// Strings are parsed by Tools.getCalendar, and any other value must be a Date. An
			// absent value or any failure gives the current time.
			if(data == null) return new Date();
			else if("java.lang.String".equals(data.getClass().getName())) return Tools.getCalendar((String)data).getTime();
			else return (Date)data;
		}	catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
			msg.append(getClass().getName());
			msg.append(":getDate(String key, int idx)  -->");
			msg.append("\n\t\tkey = ");
			msg.append(key);
			msg.append("\n\t\tidx = ");
			msg.append(idx);
			msg.append("\n\t\tvalue = ");
			msg.append(data == null ? null : data.toString());
			Logwriter.printTimeMessage(e, msg.toString());
		}//catch(Exception e) {
		return new Date();
	}//public Date getDate(String key, int idx) {

	/**
	 * OBJ데이터를 가져온후 key에 해당하는 데이터를 날짜형으로 변경 후 리턴한다.
	 * @param key : 검색데이터
	 * @param idx : key에서 해당되는 데이터
	 * @param form : 날짜형식
	 * @return key, idx 에 해당하는 날짜를 form 형식의 문자열로 변경 후 리턴</p>
	 */
	public String getDate(String key, int idx, String form) {
		// A missing value still yields text, because getDate(key, idx) returns the current time
		// for it.
		return Tools.getFormDate(getDate(key, idx), form);
	}//public String getDate(String key, int idx, String form) {

	/**
	 * OBJ 데이터를 가져온후 key에 해당하는 데이터를 iform 형식에서 oform 형식의 날짜 문자열로 변경 후 리턴한다.
	 */
	public String getDate(String key, int idx, String iform, String oform) {
		Object data = null;

		try {
			data = returnValue(key, idx);
			// Unlike getDate(key, idx, form), a missing value gives "" here.
			if(data == null) return "";
			else {
				String dt = null;
				// iform applies only to String values; a Date is formatted with oform directly.
				if("java.lang.String".equals(data.getClass().getName())) dt = Tools.getFormDate(data.toString(), iform, oform);
				else dt = Tools.getFormDate((Date)data, oform);
				return dt;
			}//if(data == null){
		}	catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
			msg.append(getClass().getName());
			msg.append(":getDate(String key, int idx, String iform, String oform)  -->");
			msg.append("\n\t\tkey = ");
			msg.append(key);
			msg.append("\n\t\tidx = ");
			msg.append(idx);
			msg.append("\n\t\tiform = ");
			msg.append(iform);
			msg.append("\n\t\toform = ");
			msg.append(oform);
			msg.append("\n\t\tvalue = ");
			msg.append(data == null ? null : data.toString());
			Logwriter.printTimeMessage(e, msg.toString());
		}//catch(Exception e) {
		return "";
	}//public String getDate(String key, int idx, String iform, String oform) {

	/**
	 * OBJ데이터를 가져온 후 key에 해당하는 데이터를 논리형으로 리턴한다.
	 * @param key : 검색데이터
	 * @param idx : key에서 해당되는 데이터
	 * @return 있으면 key에 해당하는 데이터를 논리형으로 리턴<br>
	 *         없을 경우 false 리턴</p>
	 */
	public boolean getBoolean(String key, int idx) {

		Object data = null;

		try {
			data = returnValue(key, idx);
			if(data == null){
				return false;
			}else {
				// Only a Boolean object passes this cast. Any other value, such as the text
				// "true", is logged and then handed to Tools.sTob.
				return (Boolean)data;
			}//if(data == null){
		}	catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
			msg.append(getClass().getName());
			msg.append(":getBoolean(String key, int idx)  -->");
			msg.append("\n\t\tkey = ");
			msg.append(key);
			msg.append("\n\t\tidx = ");
			msg.append(idx);
			msg.append("\n\t\tvalue = ");
			msg.append(data == null ? null : data.toString());
			Logwriter.printTimeMessage(e, msg.toString());
		}//try{

		return Tools.sTob(String.valueOf(data));
	}//public boolean getBoolean(String key, int idx) {

	/**
	 * OBJ 데이터를 가져온후 key에 해당하는 데이터를 변환 없이 그대로 리턴한다.
	 * @param key : 검색데이터
	 * @param idx : key에서 해당되는 데이터
	 * @return 있으면 key, idx 에 해당하는 데이터를 리턴<br>
	 *         없을 경우 null 리턴</p>
	 */
	public Object getObject(String key, int idx) {
		try{
			// Returns null alike for an absent key, a row past the end, padding and a stored null.
			return returnValue(key, idx);
		} catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
			msg.append(getClass().getName());
			msg.append(":getObject(String key, int idx)  -->");
			msg.append("\n\t\tkey = ");
			msg.append(key);
			msg.append("\n\t\tidx = ");
			msg.append(idx);
			Logwriter.printTimeMessage(e, msg.toString());
		}//try{

		return null;
	}//public Object getObject(String key, int idx) {

	/**
	 * 모든 key의 데이터에서 전달된 순번의 행을 삭제한다.
	 * @param colindex : 데이터를 삭제할 순번
	 */
	public void remove(int colindex) {
		Vector data = null;
		try {
			String[] keys = getKeys();
			for(int k=0; k<keys.length; k++) {
				data = (Vector)returnValue(keys[k]);
				// A column that ends before colindex, because its key was skipped in the last
				// rows, has no entry to remove.
				if(colindex < data.size()) data.remove(colindex);
			}//for(int k=0; k<keys.length; k++) {
			// ROWSIZE loses the removed row.
			if(colindex < ROWSIZE) ROWSIZE--;
		} catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
			msg.append(getClass().getName());
			msg.append(":remove(int idx)  -->");
			msg.append("\n\t\tObject Size = ");
			msg.append(data == null ? 0 : data.size());
			msg.append(":");
			msg.append("\n\t\tidx = ");
			msg.append(colindex);
			Logwriter.printTimeMessage(e, msg.toString());
		}//try{
	}//public void remove(int colindex) {
}
