package kr.co.syritro.sys.util.security;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * 암호 처리  
 * 
 */
public class Security {

	/**
	 * 기본 DES 키값 (직렬화된 키 객체의 Base64 문자열)
	 */
	private static final String DES_KEYSTRING = "rO0ABXNyABRqYXZhLnNlY3VyaXR5LktleVJlcL35T7OImqVDAgAETAAJYWxnb3JpdGhtdAASTGphdmEvbGFuZy9TdHJpbmc7WwAHZW5jb2RlZHQAAltCTAAGZm9ybWF0cQB+AAFMAAR0eXBldAAbTGphdmEvc2VjdXJpdHkvS2V5UmVwJFR5cGU7eHB0AANERVN1cgACW0Ks8xf4BghU4AIAAHhwAAAACBOhE66rLAFSdAADUkFXfnIAGWphdmEuc2VjdXJpdHkuS2V5UmVwJFR5cGUAAAAAAAAAABIAAHhyAA5qYXZhLmxhbmcuRW51bQAAAAAAAAAAEgAAeHB0AAZTRUNSRVQ="; 
	/**
	 * 기본 AES 키값 (직렬화된 키 객체의 Base64 문자열)
	 */
	private static final String AES_KEYSTRING = "rO0ABXNyAB9qYXZheC5jcnlwdG8uc3BlYy5TZWNyZXRLZXlTcGVjW0cLZuIwYU0CAAJMAAlhbGdvcml0aG10ABJMamF2YS9sYW5nL1N0cmluZztbAANrZXl0AAJbQnhwdAADQUVTdXIAAltCrPMX+AYIVOACAAB4cAAAABCx7/27sOYBpDoQKlk0Tniw";
	/**
	 * 키값
	 */
	private SecretKey KEY ;
	
	/**
	 * 암호화 모드 및 패딩 옵션 
	 */
	public static final String ALGSTRING = "/ECB/PKCS5Padding";

	/*
	 * 알고리즘타입 
	 */
	public static final String ALG_AES = "AES";
	
	/*
	 * 알고리즘타입 
	 */
	public static final String ALG_DES = "DES";
	/**
	 * 알고리즘 : AES 디폴트 
	 */
	private String ALGORITHM 	= "AES"; 
	/**
	 * 화일 암복화시 버퍼 사이즈
	 */
	private int CRYPTO_BUFFER = 1024;	
	
	/**
	 * 키값 파일 위치  
	 */
	private String DEFAULT_KEY_PATH = null; 
	/**
	 * 문자열 암복호화시 Character Encoding 타입  
	 */
	private String DEFAULT_CHARSET  = "euc-kr";
	
	/**
	 * @param key 알고리즘
	 */
	public void setAlgorithm(String key) { ALGORITHM = key; }
	/**
	 * 기본 키파일 위치 : 파일이 생성될 위치 
	 */
	public void setKeyPath(String path) { DEFAULT_KEY_PATH = path; }
	/**
	 * 문자열 Encoded character set ( default euc-kr )
	 * @param charset
	 */
	public void setEncoding(String charset) { DEFAULT_CHARSET = charset; }
	
	/**
	 * 키값 생성 
	 * @return 키 파일
	 * @throws exception 키 생성 실패
	 */
	public File makekey() throws Exception { return makekey(DEFAULT_KEY_PATH,ALGORITHM); }
	/**
	 * 키값 생성 
	 * @return 키 파일
	 * @throws exception 키 생성 실패
	 */
	public static File makekey(String filename,String algorithm) throws Exception {
		File tempfile = new File(filename);
		if(tempfile.exists()) return tempfile; 	
		File dir = tempfile.getParentFile();
		if(dir != null && !dir.exists()) dir.mkdirs();
		System.out.println("new key file create");
		ObjectOutputStream out;
        SecretKey key = genKey(algorithm);
        out = new ObjectOutputStream(new FileOutputStream(tempfile));
        out.writeObject(key);
        out.close();
        return tempfile;
	}
	/**
	 * 키값 생성 
	 * @return 키 Base64Encoded String
	 * @throws exception 키 생성 실패
	 */
	public static String makekeyToString(String algorithm) throws Exception {
		System.out.println("new key Base64Encoded String create");
		ObjectOutputStream out;
        SecretKey key = genKey(algorithm);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        out = new ObjectOutputStream(bos);
        out.writeObject(key);
        out.close();
        return Base64.Encode(bos.toByteArray());
            
	}
	/**
	 * 키값 가져오기
	 * @return 키값 Object
	 */
	private SecretKey getKey(String algorithm) throws Exception {
			
		if(KEY != null) return KEY; 
		
		ObjectInputStream in = null;
		try
		{
			if( DEFAULT_KEY_PATH  != null )
			{
				//지정된 위치에 키 파일이 없을 경우 생성한다.
				File file = new File(DEFAULT_KEY_PATH);
				if(!file.exists())file = makekey();
				if(file.exists()) in = new ObjectInputStream(new FileInputStream(DEFAULT_KEY_PATH));
				
			}
			else if(ALG_AES.equals(algorithm))//기본키 
			{
				in = new ObjectInputStream(new ByteArrayInputStream(Base64.Decode(AES_KEYSTRING.getBytes())));//기본키 
			}else //DES
			{
				in = new ObjectInputStream(new ByteArrayInputStream(Base64.Decode(DES_KEYSTRING.getBytes())));//기본키
			}
			
			if(in!=null) KEY = (SecretKey) in.readObject();
			else throw new Exception("암호키객체를 생성할 수 없습니다.");
			
			in.close();
		}
		catch(Exception e){ 
			throw(e);
		}finally{
			if(in != null) in.close();	
		}
		return KEY;
	}
	/**
	 * 키값 생성  
	 * @exception 키 발생 실패시 
	 */
	public static SecretKey genKey(String algorithm) throws Exception {
		try 
		{ 
			KeyGenerator keyGen = KeyGenerator.getInstance(algorithm);
			
			if(ALG_AES.equals(algorithm)) keyGen.init(128, new SecureRandom());
			else				keyGen.init(56,  new SecureRandom());
			return keyGen.generateKey();
		}catch(Exception ex){
			throw(ex);
		}
	}
	/**
	 * 문자열을 암호화 한다. 
	 * @param 원문
	 * @return 암화화 된 문자열
	 * @throws Exception
	 */
	public String encrypt(String src) throws Exception 
	{
		if(src==null||src.length() == 0) return "";
		Cipher ecipher = Cipher.getInstance(ALGORITHM+ALGSTRING);
		ecipher.init(Cipher.ENCRYPT_MODE, getKey(ALGORITHM)); //암호화
		
		byte[] inputBytes 	= src.getBytes(DEFAULT_CHARSET);
		byte[] outputBytes 	= ecipher.doFinal(inputBytes);
		return Base64.Encode(outputBytes);
	}
	/**
	 * 암호화 된 문자열을 복호화 한다. 
	 * @param 암호화 된 문자열
	 * @return 원문
	 * @throws Exception
	 */
	public String decrypt(String src) throws Exception 
	{
		if(src==null || src.length() == 0) return "";
		Cipher ecipher = Cipher.getInstance(ALGORITHM+ALGSTRING);
		ecipher.init(Cipher.DECRYPT_MODE, getKey(ALGORITHM));//복호화
		byte[] inputBytes 	= Base64.Decode(src.getBytes());
		byte[] outputBytes  = ecipher.doFinal(inputBytes);
		return  new String(outputBytes, DEFAULT_CHARSET);
	}
	/**
	 * 화일을 암호화 한다. 
	 * @param infile :원본화일 경로 
	 * @param outfile :암호화된 화일 생성될 경로
	 * @throws Exception
	 */
	public void encryptFile(String infile, String outfile) throws Exception 
	{
		Cipher ecipher = Cipher.getInstance(ALGORITHM+ALGSTRING);
		ecipher.init(Cipher.ENCRYPT_MODE, getKey(ALGORITHM)); //암호화키 설정 

		//입력 및 출력 화일 입출력 스트림 열기 
		try(FileInputStream 	in  = new FileInputStream(infile);
			FileOutputStream 	fo 	= new FileOutputStream(outfile);
			CipherOutputStream 	out = new CipherOutputStream(fo, ecipher))
		{
			byte[] buffer = new byte[CRYPTO_BUFFER];
			int length;
			//버퍼단위로 읽어서 암호화
			while ((length = in.read(buffer)) != -1) out.write(buffer, 0, length);
		}
	}
	/**
	 * 화일 복호화 
	 * @param infile 	:복호화 할 대상화일
	 * @param outfile	:복호화 된 화일이 생성될 위치 및 화일명
	 * @throws Exception
	 */
	public void decryptFile(String infile, String outfile) throws Exception 
	{	 
		
		Cipher ecipher = Cipher.getInstance(ALGORITHM+ALGSTRING);
		ecipher.init(Cipher.DECRYPT_MODE, getKey(ALGORITHM));//복호화키 설정

		//입력 및 출력 화일 입출력 스트림 열기 
		try(FileInputStream 	in = new FileInputStream(infile);
			FileOutputStream 	fo = new FileOutputStream(outfile);
			CipherOutputStream 	out = new CipherOutputStream(fo, ecipher))
		{
			byte[] buffer = new byte[CRYPTO_BUFFER];
			int length;
			//버퍼단위로 읽어서 복호화 
			while ((length = in.read(buffer)) != -1) out.write(buffer, 0, length);
		}
	}
	
	/**
	 * main static 테스트 
	 * @param args
	 */
	public static void main(String[] args){
		try{
			Security security = new Security();
			String dd = security.encrypt("13432432");
			System.out.println(security.decrypt(dd));
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
