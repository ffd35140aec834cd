/*
 * Static helpers for deleting, copying, moving, writing and reading files, and for turning files
 * into streams, readers, text or lines. Copy and move read from toStream and write through a
 * FileOutputStream in BUFFER-sized chunks until read returns no more bytes, then check that the
 * target exists. Most helpers log failures through Logwriter and return null. The File-based
 * write, toString and toInputStreamReader methods instead wrap failures in MsgException and throw.
 * Text goes through ENCODING, the file.encoding property read once when the class loads. Reading
 * chains as toString(path) → toString(File) → toString(File, ENCODING) → toInputStreamReader →
 * toStream.
 */
package kr.co.syritro.sys.util.file;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;

import kr.co.syritro.sys.util.log.Logwriter;
import kr.co.syritro.sys.util.log.MsgException;

/**
 * 각종 파일에 대한 유틸리티 클래스
 */
public class FileUtil
{
/**
 * 시스템 기본 인코딩
 */
	private static String ENCODING = System.getProperty("file.encoding");
	
	/**
	 * Chunk size for every byte and char copy loop in this class.
	 */
	private static final int BUFFER = 512;
	
/**
 * 파일 삭제 유틸
 */
	//------------------------------------------------------------------------------/
	public static void delete(String f_path, String f_name)
	{
		try
		{
			File dfile = null;
			
			// With a null f_path, f_name is taken as the whole path.
			if(f_path==null) dfile = new File(f_name);
			else             dfile = new File(f_path, f_name);
			// The boolean result is ignored, so a missing file is a silent no-op.
			dfile.delete();
		}
		catch(Exception e)
		{
			Logwriter.printException(e, f_path + File.separator + f_name + "파일 삭제 중 오류");
		}
	}
	
	/**
	 * 파일 복사 유틸
	 * @param file : 카피할 파일
	 */
	//------------------------------------------------------------------------------/
	public static File copy(String newPath, File file) 
	{
		FileOutputStream output = null;
		InputStream      input  = null;
		
		try 
		{
			// Any exception thrown here or below is logged and turns into a null return.
			if(file==null || !file.isFile()) throw new Exception("복사할 수 있는 파일이 아닙니다.");
			
			// Joins the directory and the source name: "/data/out" with "/in/a.txt" gives
			// "/data/out/a.txt". A null newPath becomes the text "null".
			newPath = new StringBuilder(String.valueOf(newPath)).append("/").append(file.getName()).toString();
			// Copying a file onto itself would empty it before it is read.
			if(new File(newPath).getCanonicalFile().equals(file.getCanonicalFile())) throw new Exception("같은 경로로 파일을 복사할 수는 없습니다.");
			// Overwrites an existing target; the target directory must already exist, or the
			// stream fails to open.
			output = new FileOutputStream(newPath);
			input  = FileUtil.toStream(file);
			
			byte[] buffer = new byte[BUFFER];
			int len = 0;
			while((len = input.read(buffer)) > 0) 
			{
				output.write(buffer, 0, len);
			}
			// Closed before the isFile check; the finally block closes again and ignores errors.
			output.close();
			input.close();
			
			File nfile = new File(newPath);
			if(nfile.isFile()) return nfile;
			else throw new Exception("파일 복사 중 오류\n"
			                       + "   newPath = " + newPath			                      + "\n"
			                       + "   file = "    + file);
		} 
		catch(Exception e) 
		{
			Logwriter.printException(e);
			return null;
		}
		finally
		{
			if(output!=null)
			{
				try{output.close();}
				catch(Exception e){}
			}
			if(input!=null)
			{
				try{input.close();}
				catch(Exception e){}
			}
		}
	}
	

	/**
	 * 파일 이동 유틸
	 * @param file : 이동할 파일
	 */
	//------------------------------------------------------------------------------/
	public static File move(String newPath, File file) 
	{
		FileOutputStream output = null;
		InputStream      input  = null;
		
		try 
		{
			if(file==null || !file.isFile()) throw new Exception("이동할 수 있는 파일이 아닙니다.");
			// The target is the directory newPath plus the source's name, as in copy.
			newPath = new StringBuilder(String.valueOf(newPath)).append("/").append(file.getName()).toString();
			
			File nfile = new File(newPath);
			// A target in the same directory is refused, because opening the output would truncate
			// the source before it is read. The parents are compared as canonical paths.
			if(
			!nfile.getCanonicalFile().getParent().equals(file.getCanonicalFile().getParent())
			)
			{
				output = new FileOutputStream(newPath);
				input  = FileUtil.toStream(file);
				
				byte[] buffer = new byte[BUFFER];
				int len = 0;
				while((len = input.read(buffer)) > 0) 
				{
					output.write(buffer, 0, len);
				}
				output.close();
				input.close();
				
				// The source is deleted only once the target exists, and the delete result is
				// ignored, so the source can remain.
				if(nfile.isFile()) 
				{
					file.delete();
					return nfile;
				}
				else throw new Exception("파일 이동 중 오류\n"
				                       + "   newPath = " + newPath			                      + "\n"
				                       + "   file = "    + file);
			}
			else throw new Exception("같은 경로로 파일을 이동할 수는 없습니다.\n"
			                       + "   newPath = " + nfile.getParent() + "\n"
			                       + "   oldPath = " + file.getParent()  );
		} 
		catch(Exception e) 
		{
			Logwriter.printException(e);
			return null;
		}
		finally
		{
			if(output!=null)
			{
				try{output.close();}
				catch(Exception e){}
			}
			if(input!=null)
			{
				try{input.close();}
				catch(Exception e){}
			}
		}
	}
	
	
	/**
	 * 파일 이동 유틸
	 * @param newfile : 신규 파일
	 * @param oldfile : 기존 파일
	 */
	//------------------------------------------------------------------------------/
	public static File move(String newfile, String oldfile) 
	{
		// Unlike the File overload, newfile is a full target path, and only the exact same
		// canonical file is refused, so a rename within one directory is allowed.
		FileOutputStream output = null;
		InputStream      input  = null;
		File             ofile  = null;
		
		try 
		{
			if(new File(newfile).getCanonicalFile().equals(new File(oldfile).getCanonicalFile()))
			{
				throw new Exception("같은 경로로 파일을 이동할 수는 없습니다.\n"
				                       + "   newfile = " + newfile + "\n"
				                       + "   oldfile = " + oldfile  );
			}
			ofile = new File(oldfile);
			if(ofile==null || !ofile.isFile()) throw new Exception("이동할 수 있는 파일이 아닙니다.");
			
			File nfile = new File(newfile);
				output = new FileOutputStream(newfile);
				input  = FileUtil.toStream(oldfile);
				
				byte[] buffer = new byte[BUFFER];
				int len = 0;
				while((len = input.read(buffer)) > 0) 
				{
					output.write(buffer, 0, len);
				}
				output.close();
				input.close();
				
				if(nfile.isFile()) 
				{
					// The old file is removed only after the new one is confirmed to exist.
					ofile.delete();
					return nfile;
				}
				else throw new Exception("파일 이동 중 오류\n"
				                       + "   newfile = " + newfile + "\n"
				                       + "   oldfile = " + oldfile);
		} 
		catch(Exception e) 
		{
			Logwriter.printException(e);
			return null;
		}
		finally
		{
			if(output!=null)
			{
				try{output.close();}
				catch(Exception e){}
			}
			if(input!=null)
			{
				try{input.close();}
				catch(Exception e){}
			}
		}
	}
	
	
/**
 * 디렉토리 생성 유틸
 */
	//------------------------------------------------------------------------------/
	public static File makeDir(String path)
	{
		// Blank or null paths return null without touching the disk.
		if(path==null || path.trim().length()==0)    return null;
		
		try
		{
			File mkdir = new File(path);
			
			if(mkdir.isDirectory())
			{
				return mkdir;
			}
			else
			{
				// mkdirs also creates missing parents; it returns false when the path cannot be
				// created, for example when a regular file is in the way.
				if(mkdir.mkdirs() ) return mkdir;
				else
				{
					Logwriter.printTimeMessage(path + " 디렉토리가 생성되지 않음");
					return null;
				}
			}
		}
		catch(Exception e)
		{
			Logwriter.printException(e, path + " 디렉토리 생성 오류");
			return null;
		}
	}
	
/**
 * 문자열을 파일쓰기 유틸
 */
	//------------------------------------------------------------------------------/
	public static File write(String path, String txt)
	{
		// Appends by default.
		return write(path, txt, true);
	}
	

	//------------------------------------------------------------------------------/
	public static File write(String path, String txt, boolean isadd)
	{
		FileWriter fw = null;
		
		try
		{
			File file = new File(path);
			
			File dir = file.getParentFile();
			// Creates missing parent directories; their result is not checked, so failure shows up
			// when the file is opened.
			if(dir!=null && !dir.isDirectory()) dir.mkdirs();
			
			if(!file.isFile()) file.createNewFile();			

			// FileWriter uses the platform default charset, not an explicit encoding argument.
			fw = new FileWriter(file, isadd);

			fw.write(txt);
			fw.flush();
			return file;
		}
		catch(Exception e)
		{
			Logwriter.printException(e, new StringBuilder(String.valueOf(path)).append("파일 쓰기 오류").toString());
			return null;
		}
		finally
		{
			if(fw!=null)
			{
				try{fw.close();}
				catch(Exception e){}
			}
		}
	}
	
	
	//------------------------------------------------------------------------------/
	public static File write(File file, String txt, boolean isadd) 
	throws Exception
	{
		// Delegates with ENCODING.
		return write(file, txt, ENCODING, isadd);
	}
	

/**
 * InputStream을 파일쓰기 유틸
 */
	//------------------------------------------------------------------------------/
	public static File write(String path, InputStream content)
	{
		// Always overwrites the target. Only the output stream is closed here; content stays open
		// for the caller to close.
		FileOutputStream fo = null;
		
		try
		{
			File file = new File(path);
			
			File dir = file.getParentFile();
			if(dir!=null && !dir.isDirectory()) dir.mkdirs();

			fo = new FileOutputStream(file);
			
			byte[] buffer = new byte[BUFFER];
			int    len    = 0;
			while( (len = content.read(buffer)) > 0 ) 
			{
				fo.write(buffer, 0, len);
			}
			return file;
		}
		catch(Exception e)
		{
			Logwriter.printException(e, new StringBuilder(String.valueOf(path)).append("파일 쓰기 오류").toString());
			return null;
		}
		finally
		{
			if(fo!=null)
			{
				try{fo.close();}
				catch(Exception e){}
			}
		}
	}
	
/**
 * 문자열을 파일쓰기 유틸(다국어 지원)
 */
	//------------------------------------------------------------------------------/
	public static File write(File file, String txt)
	throws Exception
	{
		// Appends, in ENCODING.
		return write(file, txt, ENCODING, true);
	}
	

	//------------------------------------------------------------------------------/
	public static File write(File file, String txt, String encoding, boolean isadd)
	throws Exception
	{
		OutputStreamWriter osw = null;
		StringReader       rs  = null;
		
		try
		{
			// Unlike the path overload, no parent directories are created, so a missing directory
			// makes this throw, wrapped as MsgException.
			if(!file.isFile()) file.createNewFile();			
			
			char[] buff = new char[BUFFER];
			int    len  = 0;
			
			rs  = new StringReader(txt);
			// An unsupported encoding name throws UnsupportedEncodingException, which the catch
			// wraps.
			osw = new OutputStreamWriter(new FileOutputStream(file, isadd), encoding);
			while((len = rs.read(buff)) > 0)
			{
				osw.write( buff, 0, len);
			}
			osw.flush();
			return file;
		}
		catch(Exception e)
		{
			throw new MsgException(e, file==null?"File is null":new StringBuilder(file.getPath()).append("파일 쓰기 오류").toString());
		}
		finally
		{
			if(rs!=null)
			{
				try{rs.close();}
				catch(Exception e){}
			}
			if(osw!=null)
			{
				try{osw.close();}
				catch(Exception e){}
			}
		}
	}
	
/**
 * 파일을 InputStream으로 변환하는 유틸
 */
	//------------------------------------------------------------------------------/
	public static InputStream toStream(String path)
	throws Exception
	{
		// Blank or null paths give null instead of an exception.
		if(path==null || path.trim().length()==0)    return null;
		File file = new File(path);
		return toStream(file);
	}
	
	
	//------------------------------------------------------------------------------/
	public static InputStream toStream(File file) 
	throws Exception 
	{
		// A missing file or a directory gives null; the caller owns and must close the returned
		// stream.
		if(!file.isFile()) return null;
		return (new BufferedInputStream(new FileInputStream(file)));
	}
	
	
/**
 * 파일을 String으로 변환하는 유틸
 */
	//------------------------------------------------------------------------------/
	public static String toString(String path)
	{
		// Logs any failure and returns null.
		try
		{
			return toString(new File(path));
		}
		catch(Exception e)
		{
			Logwriter.printException(e, new StringBuilder(String.valueOf(path)).append(" 파일 읽기 오류").toString());
		}
		return null;
	}
	
	
	//------------------------------------------------------------------------------/
	public static String toString(String path, String encoding)
	throws Exception
	{
		return toString(new File(path), encoding);
	}
	

	//------------------------------------------------------------------------------/
	public static String toString(File file)
	throws Exception
	{
		return toString(file, ENCODING);
	}
	
	
	//------------------------------------------------------------------------------/
	public static String toString(File file, String encoding)
	throws Exception
	{
		InputStreamReader isr = null;
		
		try
		{
			// When toStream returns null for a missing file, the InputStreamReader constructor
			// throws, so a missing file surfaces as a MsgException, not as null.
			isr = toInputStreamReader(file, encoding);
			
			char[]       buf = new char[BUFFER];
			StringBuffer ret = new StringBuffer();
			int          len  = 0;
			while((len = isr.read(buf)) > 0)
			{
				ret.append(buf, 0, len);
			}
			return ret==null?null:ret.toString();
		}
		catch(Exception e)
		{
			throw new MsgException(e, file==null?"File is null":new StringBuilder(file.getPath()).append("파일 읽기 오류").toString());
		}
		finally
		{
			if(isr!=null)
			{
				try{isr.close();}
				catch(Exception e){Logwriter.printException(e);}
			}
		}
	}
	
	
	//------------------------------------------------------------------------------/
	public static InputStreamReader toInputStreamReader(File file, String encoding)
	throws Exception
	{
		try
		{
			return new InputStreamReader(toStream(file), encoding);
		}
		catch(Exception e)
		{
			throw new MsgException(e, file==null?"File is null":new StringBuilder(file.getPath()).append("파일 읽기 오류").toString());
		}
	}
	
	
/**
 * 파일을 라인 단위 String[]로 변환하는 유틸
 */
	//------------------------------------------------------------------------------/
	public static String[] toStringLines(String path)
	{
		try
		{
			// toString(path) already returns null on failure; the resulting NullPointerException
			// is caught below, so null is returned here too.
			String filestr = toString(path);
			// Removing every CR makes CRLF and LF files split alike: "a\r\nb\n" gives ["a", "b"],
			// since split drops trailing empty strings. An empty file gives [""].
			filestr = filestr.replaceAll("\\r", "");
			return filestr.split("\\n");
		}
		catch(Exception e)
		{
			Logwriter.printException(e, new StringBuilder(String.valueOf(path)).append(" 파일 읽기 오류").toString());
		}
		return null;
	}
	
	
	//------------------------------------------------------------------------------/
	public static String[] toStringLines(File file)
	{
		try 
		{
			String filestr = toString(file);
			filestr = filestr.replaceAll("\\r", "");
			return filestr.split("\\n");
		} 
		catch (Exception e) 
		{
			Logwriter.printException(e, file + " 파일 읽기 오류");
		}
		return null;
	}
	
	
/**
 * 파일 확장자 추출 유틸
 */
	//------------------------------------------------------------------------------/
	public static String getExt(String fileName) 
	{
		// The result keeps the dot and uses only the last one: "a.tar.gz" gives ".gz" and "README"
		// gives "".
		if(fileName == null) return "";
		int dot = fileName.lastIndexOf(".");
		
		if (dot != -1)
			return fileName.substring(dot);
		
		return "";
	}
	
	
/**
 * 파일을 BufferedReader로 변환하는 유틸
 */
	//-------------------------------------------------------------
	public static BufferedReader toBufferedReader(File file) 
	{
		// Reads with the platform default charset; the caller must close the reader. A file that
		// cannot be opened is logged and gives null.
		try 
		{
			FileReader fr = null;
			fr = new FileReader(file);
			return new BufferedReader(fr);
		} 
		catch (Exception e) 
		{
			Logwriter.printException(e, file + " 파일 읽기 오류");
		}
		return null;
	}

}
