package kr.co.syritro.SBAgent.client.common.skill;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.Vector;

import kr.co.syritro.SBAgent.client.common.sysInfo.SessionINFO;
import kr.co.syritro.SBAgent.client.common.sysInfo.SysInit;
import kr.co.syritro.sys.util.Tools;
import kr.co.syritro.sys.util.log.Logwriter;
import kr.co.syritro.sys.util.log.MsgException;
import kr.co.syritro.sys.util.security.BlowfishSec;
import kr.co.syritro.sys.util.security.SEED;
import kr.co.syritro.sys.util.security.Security;

import sun.audio.AudioPlayer;
import sun.audio.AudioStream;

/**
 * 프로그램에서 공통으로 사용할 함수를 관리한다.
 */
public class CommonSkill {

    /**
     * Stays null until runMonitoring opens the marker file, then is held open until unlock.
     */
    private static FileOutputStream LOCK_FOS = null;

    /**
     * 폴더의 절대 경로 뒤에 "/"를 붙여 반환한다.
     *
     * @param folder String 폴더 명
     * @return String 절대 경로
     */
    public static String filePath(String folder) {
        File file = new File(folder);
        // Always appends "/" whatever the platform separator is, e.g. "conf" becomes the absolute
        // path of conf plus "/".
        return file.getAbsoluteFile().getPath() + "/";
    }

    /**
     * "\" 로 구분된 경로에서 마지막 항목(파일명)을 반환한다.
     *
     * @param fileDirectory String 경로
     * @return String 파일명
     */
    public static String fileName(String fileDirectory) {
        Vector vec = new Vector();
        // Splits only on backslashes, so C:\a\b.txt gives b.txt. Input without a backslash is
        // returned whole; empty or all-backslash input throws ArrayIndexOutOfBoundsException.
        StringTokenizer tokenizer = new StringTokenizer(fileDirectory, "\\", false);
        while (tokenizer.hasMoreTokens()) {
            vec.add(tokenizer.nextToken());
        }
        return (String) vec.elementAt(vec.size() - 1);
    }

    /**
     * Vector의 각 항목 뒤에 ";"를 붙여 하나의 문자열로 만들어준다.
     *
     * @param vec Vector
     * @return String ";" 로 구분된 데이터
     */
    public static String bufferData(Vector vec) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < vec.size(); i++) {
            // Every element, the last included, gets a trailing ";". An empty Vector gives "", and
            // a null element becomes "null;".
            buffer.append(vec.elementAt(i) + ";");
        }
        return buffer.toString();
    }

    /**
     * 문자열을 기준자 이상으로 나눠서 Vector에 저장한다.<br>
     * Example)DMAX01=150;DMAX-2;DMAX-3;+MAX01;-MAX02; 형태를 처리함.
     *
     * @param data String
     * @param where String
     * @param whereView boolean
     * @return Vector
     */
    public static Vector vecGrouping(String data, String where, boolean whereView) {
        Vector vec = new Vector();
        // With whereView true the delimiters come back as tokens too: "A=1;B" split on "=;" gives
        // A, =, 1, ;, B.
        StringTokenizer tokenizer = new StringTokenizer(data, where, whereView);
        while (tokenizer.hasMoreTokens()) {
            vec.add(tokenizer.nextToken());
        }
        return vec;
    }

    /**
     * 문자열을 기준자 이상으로 나눠서 Array 값에 저장한다.<br>
     * Example)DMAX01=150;DMAX-2;DMAX-3;+MAX01;-MAX02; 형태를 처리함.
     *
     * @param data String
     * @param where String
     * @return String []
     */
    public static String[] arrayGrouping(String data, String where) {
        StringTokenizer tokenizer = new StringTokenizer(data, where);
        // The count is taken before any token is read, so the array is sized exactly. Runs of
        // delimiters yield no empty entries: "a;;b" on ";" gives {"a", "b"}.
        int tokenCount = tokenizer.countTokens();
        String[] arr = new String[tokenCount];
        for (int i = 0; i < tokenCount; i++) {
            arr[i] = tokenizer.nextToken();
        }
        return arr;
    }

    /**
     * 문자열을 기준자로 select 번째의 문자열을 반환한다.<br>
     * 예 : restrictionSelect(aaa+bb+c,+,2) = c
     *
     * @param data String
     * @param restriction String
     * @param select int
     * @return String
     */
    public static String restrictionSelect(String data, String restriction, int select) {
        StringTokenizer tokenizer = new StringTokenizer(data, restriction, false);
        Vector vec = new Vector();
        while (tokenizer.hasMoreTokens()) {
            vec.add(tokenizer.nextToken());
        }
        // select is zero-based; an index past the last token throws
        // ArrayIndexOutOfBoundsException.
        return vec.elementAt(select).toString();
    }

    /**
     * AES 방식으로 문자열을 암호화 한다.
     *
     * @param String dec
     * @return String
     * @throws Exception
     */
    public static String aesEncrypt(String dec) throws Exception {
        Security sc = new Security();
        return sc.encrypt(dec);
    }

    /**
     * 받은 자릿수가 한자리일때 0을 붙여 자릿수를 확보하는 메소드
     *
     * @param checkData String
     * @return String
     */
    public static String cipherCheck(String checkData) {
        String returnTemp = "";
        // Pads only one-character input, "7" to "07"; null and longer strings come back unchanged.
        if (checkData != null && checkData.length() == 1) {
            returnTemp = "0" + checkData;
        } else {
            returnTemp = checkData;
        }
        return returnTemp;
    }

    /**
     * 선택한 날짜데이터를 반환한다.
     *
     * @param int select
     * @return String
     */
    public static String selectCalendar(int select) {
        String returnTemp = "";
        // Each call reads the clock anew. Case 1 adds one because Calendar months start at 0, 6
        // gives 오전 or 오후, 7 the 12-hour hour, and unknown selects return "".
        Calendar calender = Calendar.getInstance();
        switch (select) {
            case 0:
                returnTemp = String.valueOf(calender.get(Calendar.YEAR));
                break;
            case 1:
                returnTemp = cipherCheck(String.valueOf(calender.get(Calendar.MONTH) + 1));
                break;
            case 2:
                returnTemp = cipherCheck(String.valueOf(calender.get(Calendar.DATE)));
                break;
            case 3:
                returnTemp = cipherCheck(String.valueOf(calender.get(Calendar.HOUR_OF_DAY)));
                break;
            case 4:
                returnTemp = cipherCheck(String.valueOf(calender.get(Calendar.MINUTE)));
                break;
            case 5:
                returnTemp = cipherCheck(String.valueOf(calender.get(Calendar.SECOND)));
                break;
            case 6:
                if (String.valueOf(calender.get(Calendar.AM_PM)).equals("0")) {
                    returnTemp = "오전";
                } else if (String.valueOf(calender.get(Calendar.AM_PM)).equals("1")) {
                    returnTemp = "오후";
                }
                break;
            case 7:
                returnTemp = cipherCheck(String.valueOf(calender.get(Calendar.HOUR) == 0 ? 12 : calender.get(Calendar.HOUR)));
                break;
        }
        return returnTemp;
    }

    /**
     * 선택한 형식으로 현재 시간을 반환한다.
     *
     * @param select
     * @return String
     */
    public static String dateTime(int select) {
        // select 0 gives "[YYYY-MM-DD][HH:mm:ss]"; select 1 gives "YYYY년MM월DD일 오후HH시mm분" with
        // 12-hour time and no seconds; any other value gives "YYYY년MM월DD일HH:mm:ss".
        StringBuffer buffer = new StringBuffer();
        if (select == 0) {
            buffer.append("[");
        }
        buffer.append(selectCalendar(0)); //년
        if (select == 0) {
            buffer.append("-");
        } else {
            buffer.append("년");
        }
        buffer.append(selectCalendar(1)); //월
        if (select == 0) {
            buffer.append("-");
        } else {
            buffer.append("월");
        }
        buffer.append(selectCalendar(2)); //일
        if (select == 0) {
            buffer.append("][");
        } else {
            buffer.append("일");
        }

        if (select == 1) {
            buffer.append(" ");
            buffer.append(selectCalendar(6));
        }
        if (select == 1) {
            buffer.append(selectCalendar(7));
        } else {
            buffer.append(selectCalendar(3)); //시
        }
        if (select == 1) {
            buffer.append("시");
        } else {
            buffer.append(":");
        }
        buffer.append(selectCalendar(4)); //분
        if (select == 1) {
            buffer.append("분");
        } else {
            buffer.append(":");
        }
        if (select != 1) {
            buffer.append(selectCalendar(5)); //초
            if (select == 0) {
                buffer.append("]");
            } else {
                if (select == 1) {
                    buffer.append("초");
                }
            }
        }
        return buffer.toString();
    }

    /**
     * 선택한 형식으로 날짜를 반환한다.
     *
     * @param select
     * @return String
     */
    public static String date(int select) {
        // select 0 gives "YYYY-MM-DD"; any other value gives "YYYY년MM월DD일".
        StringBuffer buffer = new StringBuffer();
        buffer.append(selectCalendar(0)); //년
        if (select == 0) {
            buffer.append("-");
        } else {
            buffer.append("년");
        }
        buffer.append(selectCalendar(1)); //월
        if (select == 0) {
            buffer.append("-");
        } else {
            buffer.append("월");
        }
        buffer.append(selectCalendar(2)); //일
        if (select != 0) {
            buffer.append("일");
        }

        return buffer.toString();
    }

    /**
     * 설정된 시간데이터를 초단위 데이터로 변환한다.
     *
     * @param timekind
     * @param time
     * @return int
     */
    public static int timeData(String timekind, int time) {
        // Unknown units give 0. Results are int, so 2 "일" is 172800, and more than 24855 days
        // overflows.
        int tempTime = 0;
        if ("초".equals(timekind)) {
            tempTime = time;
        } else if ("분".equals(timekind)) {
            tempTime = time * 60;
        } else if ("시".equals(timekind)) {
            tempTime = time * 60 * 60;
        } else if ("일".equals(timekind)) {
            tempTime = time * 24 * 60 * 60;
        }
        return tempTime;
    }

    /**
     * 공통코드의 시간단위를 스케쥴 형식 단위로 변경한다.
     *
     * @param timekind
     * @return int
     */
    public static int termCheck(String timekind) {
        // Maps 초, 분, 시, 일 to 1 through 4; every other value, "S" included, ends as 1. A null
        // timekind throws NullPointerException.
        int temp = 0;
        if (timekind.equals("S")) {
            temp = 1;
        }
        if (timekind.equals("초")) {
            temp = 1;
        } else if (timekind.equals("분")) {
            temp = 2;
        } else if (timekind.equals("시")) {
            temp = 3;
        } else if (timekind.equals("일")) {
            temp = 4;
        } else {
            temp = 1;
        }
        return temp;
    }

    /**
     * 로그에 데이터를 기록한다.
     *
     * @param int logType
     * @param String logData
     */
    public static void addLogFileData(int logType, String logData) {
        StringBuffer buffer = new StringBuffer();
        // Types other than 0 and 1 get no prefix.
        if (logType == 0) {
            buffer.append("[오류]");
        } else if (logType == 1) {
            buffer.append("[일반]");
        }
        buffer.append(dateTime(0) + " : ");
  
        buffer.append(logData);
        Logwriter.printTimeMessage(buffer.toString());
    }

    /**
     * 음성파일을 플레이한다.
     *
     * @param file_name String
     */
    public static void playSound(String file_name) {
        FileInputStream fis = null;
        AudioStream as = null;
        // Failures such as a missing file are logged, not thrown, and the file is closed. The
        // streams are handed to the player and not closed here.
        try {
            File file = new File(file_name);
            fis = new FileInputStream(file);
            as = new AudioStream(fis);
            AudioPlayer.player.start(as);
        } catch (Exception ex) {
            Logwriter.printException(ex);
            if (as == null && fis != null) try { fis.close(); } catch (Exception e) { }
        }
    }

    /**
     * 파일/디스크 사용율/부하율 등의 퍼센티지를 구해 준다.
     *
     * @param max int
     * @param count int
     * @param select int
     * @return int
     */
    public static int getPercentage(int max, int count, int select) {
        int temp = 0;
        // max is raised to at least 1, so the division never divides by zero, and a count below 1
        // counts as 0. Select 1 gives the used share and 2 the remainder: max 200 and count 50 give
        // 25 and 75. Division truncates, and other selects return 0.
        if (max < 1) {
            max = 1;
        }
        if (count < 1) {
            count = 0;
        }
        
        switch (select) {
            case 1:
                temp = count * 100 / max;
                break;
            case 2:
                temp = (max - count) * 100 / max;
                break;
        }
        return temp;
    }

    /**
     * 실행 중 표시용 잠금 파일(bin/running)을 새로 만들고 연다.
     *
     * @return boolean
     */
    public static boolean runMonitoring() {
        try {
            File file = new File(SysInit.HOME_PATH + "/bin/running");
            // An existing marker that cannot be deleted returns false without opening anything.
            // Otherwise the file is recreated empty and its stream kept in LOCK_FOS.
            if (file.isFile()) {
                if (file.delete()) {
                    file.createNewFile();
                    LOCK_FOS = new FileOutputStream(file);
                } else {
                    return false;
                }
            } else {
                file.createNewFile();
                LOCK_FOS = new FileOutputStream(file);
            }
        } catch (Exception e) {
            Logwriter.printException(e);
            return false;
        }
        return true;
    }

    /**
     * 실행 중 표시용 잠금 파일을 닫는다.
     */
    public static void unlock() {
        try {
            // Does nothing if runMonitoring never opened the stream. It closes the stream but
            // leaves the file on disk.
            if (LOCK_FOS != null) {
                LOCK_FOS.close();
            }
        } catch (Exception e) {
            Logwriter.printException(e);
        }
    }

    /**
     * 통신 전문의 내용을 파싱한다.
     *
     * @param resData String
     * @param tagname String
     * @return String
     * @throws Exception
     */
    public static String getResponseParse(String resData, String tagname) throws Exception {

        try {

            // Only the first opening and first closing tag are used. A missing tag returns null
            // rather than throwing.
            int startInx = resData.indexOf("<" + tagname + ">");
            int endInx = resData.indexOf("</" + tagname + ">");

            if ((startInx < 0) || (endInx < 0)) {
                return null;
            }

            // 실제 DATA
            String strData = resData.substring(startInx + tagname.length() + 2, endInx);
            
            //--------------------------------------
            // 결과값이면 복호화 한다.
            //--------------------------------------
            if ("RESULT".equals(tagname)) {
            	
                // 복호화 버전에 따라 복호화
                if ("1.0".equals(SessionINFO.getSEC_VERSION())) {
                    strData = BlowfishSec.decrypt(strData);
                } else if ("1.1".equals(SessionINFO.getSEC_VERSION())) {
                	strData = aesDecrypt(strData);
                } else if("1.2".equals(SessionINFO.getSEC_VERSION()) ) {
                	strData = SEED.decryptString(strData);
                }else {
                	throw new NullPointerException("암호화 버전을 확인할 수 없습니다.");
                }

            }
            
            return Tools.toEmpty(strData);

        } catch (NullPointerException npe) {
            // NullPointerException passes through unwrapped, including the unknown-version case
            // and a null resData. Everything else is wrapped with the tag and the full message.
            throw npe;
        } catch (Exception e) {
            throw new MsgException(e, "tagname [" + tagname + "]" + "\nresData [" + resData + "]");
        }
    }

    /**
     * 주민번호, 사업자 번호 처리.
     *
     * @param str
     * @return String
     */
    public static String subNumber(String str) {
        StringBuffer buffer = new StringBuffer();
        // Ten characters split 3-2-5, so "1234567890" becomes "123-45-67890"; thirteen split 6-7.
        // Other lengths give "", and null throws NullPointerException.
        if (str.length() == 10) {
            buffer.append(str.substring(0, 3));
            buffer.append("-");
            buffer.append(str.substring(3, 5));
            buffer.append("-");
            buffer.append(str.substring(5, 10));
        } else if (str.length() == 13) {
            buffer.append(str.substring(0, 6));
            buffer.append("-");
            buffer.append(str.substring(6, 13));
        }
        return buffer.toString();
    }

    /**
     * AES방식으로 문자열을 복호화 한다.
     *
     * @param String enc
     * @return String
     * @throws Exception
     */
    public static String aesDecrypt(String enc) throws Exception {
        Security sc = new Security();
        return sc.decrypt(enc);
    }

    /**
     * 전문을 분할하여 주는 함수
     *
     * @param sendData String
     * @param tagname String
     * @return String
     * @throws Exception
     */
    public static String getSocketData(String sendData, String tagname) throws Exception {
    	// Unlike getResponseParse, a missing tag throws and nothing is decrypted. Every failure,
    	// null input included, is wrapped with the whole sendData.
    	String strData = null;
        try {
            int startInx = sendData.indexOf("<" + tagname + ">");
            int endInx = sendData.indexOf("</" + tagname + ">");

            if ((startInx < 0) || (endInx < 0)) {
                throw new Exception("not found Tagname");
            }

            // 실제 DATA
            strData = sendData.substring(startInx + tagname.length() + 2, endInx);

            return strData;
        } catch (Exception e) {
            throw new MsgException(e, "tagname [" + tagname + "]" + "\nsendData [" + sendData + "]");
        }
    }
}
