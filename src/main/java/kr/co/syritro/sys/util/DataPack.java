package kr.co.syritro.sys.util;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Set;

import kr.co.syritro.sys.util.log.Logwriter;

/**
 * 하나의 데이터 객체에 key, value(Object)구조로 객체들을 저장한다.
 * key는 {@link String}형식을 가지며, value는 {@link Object}형식을 가진다.
 */
public class DataPack implements Serializable {

	private static final long serialVersionUID = 3256728376986581042L;

	//전체 저장된 데이터에 count 를 지정한다.
	protected int colsize = 0;

	//최초로 데이터 저장되는 용도로 할당한다.	key -> value 맵이다.
	protected Hashtable OBJ;
	
	/**
	 * 객체 DataPack() 생성자1
	 */
	public DataPack() { 
		OBJ = new Hashtable();
	}

	/**
	 * 객체 DataPack() 생성자2
	 * @param colsize 최초로 데이터가 저장될 오브젝트 공간의 초기 Size를 가진다.
	 */
	public DataPack(int colsize){
		// colsize is only the initial capacity here. getColSize counts the entries in the table
		// instead of reading this field.
		OBJ = new Hashtable(colsize);
		this.colsize = colsize;
	}

	//////////////////////////////////////////////////////////////////////////////////////////

  /**
   * 키 값을 소문자로 바꾸고 오른쪽 공백을 제거하여 리턴한다.
   * @param key : 키값
   * @return 리턴된 문자열
   */
  protected String rowkey(String key) {
		// A null key stays null, so the log lines that call this never fail on a null key.
		// Lowercasing happens before Tools.RTrim.
		if (key == null) return null;
		return Tools.RTrim(key.toLowerCase());
  }//protected String rowkey(String key) {

	/**
	 * 새로운 key에 새로운 데이터를 추가한다.<br>
	 * 이미 기존의 동일한 key가 존재한다면 새로운 value로 변경한다.<br>
	 * @param key : 키
	 * @param value : 데이터
	 */
	public void set(String key, Object value) {
		try {
			// Hashtable refuses null values, so null is stored as "", and later reads cannot tell
			// the two apart. A null key still makes put throw NullPointerException; the catch logs
			// it and nothing is stored.
			if (value == null) value = "";
			OBJ.put(key, value);
		} catch(Exception e) {
			StringBuffer msg = new StringBuffer("\n");
				msg.append(getClass().getName());
				msg.append(":set(String key, Object value)  -->");
				msg.append("\n\t\tkey = ");
				msg.append(key);
				msg.append("\n\t\tvalue = ");
				msg.append(value);
			Logwriter.printException(e, msg.toString());
		}//try{
	}//public void set(String key, Object value) {

	/**
	 * OBJ데이터를 가져온 후 key에 해당하는 데이터를 OBJ형식으로 리턴한다.
	 * @param key : 검색데이터
	 * @return 있으면 key에 해당하는 OBJ를 리턴<br>
	 *         없을 경우 null 리턴</p>
	 * @throws Exception
	 */
	protected Object returnValue(String key) throws Exception {
		try {
			// Values stored through set are never null, so a null return means only that the key
			// is absent. A null key throws from containsKey and is rethrown as a plain Exception
			// that carries the original message and stack trace.
			if(!OBJ.containsKey(key)) return null;
			else return OBJ.get(key);
		}	catch(Exception e) {
			StringBuffer exp = new StringBuffer();
				exp.append("\n\n::ErrorMessage = ");
				exp.append(e.toString());
				exp.append("\n\t");
				exp.append(getClass().getName());
				exp.append(" : returnValue(String key)  -->\ntkey = ");
				exp.append(key);
			Exception se = new Exception(exp.toString());
			se.setStackTrace(e.getStackTrace());
			throw se;
		}//try{
	}//protected Object returnValue(String key) throws Exception {

	/**
	 * OBJ 에 전달받은 key 에 해당하는 데이터가 있는지 검사한다.
	 * @param key : 검색데이터
	 * @return 있으면 key에 해당하는 데이터가 있을경우 true 리턴<br>
	 *         없을 경우 false 리턴</p>
	 */
	public boolean isKey(String key) {
		// A null key makes Hashtable throw NullPointerException here, and nothing catches it.
		return OBJ.containsKey(key);
	}//public boolean isKey(String key) {

	/**
	 * OBJ 의 key 목록을 전달한다.
	 * @return key목록을 배열로 전달한다.
	 */
	public String[] getKeys() {
		//키목록을 얻어낸다.
		Set keyset = OBJ.keySet();

		//전달된 키 목록을 Array 타입으로 리턴한다.
		String[] keys = new String[keyset.size()];
		// The order follows the Hashtable, not the insertion order. The array is sized exactly, so
		// toArray fills it in place.
		keys = (String[])keyset.toArray(keys);
		return keys;
	}//public String[] getKeys() {

	/**
	 * OBJ 의 key, value 항목(entry) 목록을 전달한다.
	 * @return 항목 목록을 배열로 전달한다.
	 */
	public Object[] getValues() {
		// The elements are Map.Entry objects, not the bare values.
		Set values = OBJ.entrySet();

		Object[] objs = new Object[values.size()];
		objs = values.toArray(objs);
		return objs;
	}//public Object[] getValues() {

	/**
	 * DataPack 객체에 저장된 key 의 수를 전달한다.
	 * @return 저장된 key 의 수
	 */
	public int getColSize() {
		return OBJ.size();
	}//public int getColSize() {

	/**
	 * 전달받은 key 와 그 데이터를 삭제하고 colsize 를 다시 맞춘다.
	 * @param key : 삭제할 키
	 */
	public void removeKey(String key) {
		OBJ.remove(key);
		// Removing an absent key changes nothing; colsize is re-read from the table in either
		// case.
		colsize = OBJ.size();
	}//public void removeKey(String key) {

}
