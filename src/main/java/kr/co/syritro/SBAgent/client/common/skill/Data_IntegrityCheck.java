/*
 * Validates Korean tax-invoice input fields: resident and business registration numbers are
 * checked with weighted check-digit sums, and document-type, tax-rate and flag codes are checked
 * by membership in pipe-delimited lists. Dates, phone numbers, e-mail addresses and decimals are
 * checked against regular expressions, and lengths are counted in bytes. Registration numbers
 * found in the exception list read by isExceptionVenderno are accepted before any format or
 * checksum test. Several methods return true to mean invalid (checkLen, checkStrLen,
 * checkREPORT_AMEND_CODE, checkRound, isRegid, specialChar), so callers must read each method's
 * polarity.
 */
package kr.co.syritro.SBAgent.client.common.skill;

import kr.co.syritro.sys.util.MultiData;
import kr.co.syritro.sys.util.Tools;
import kr.co.syritro.sys.util.log.Logwriter;

public class Data_IntegrityCheck
{
	/**
	 * Returns true when the 13-digit number, with an optional hyphen after six digits, passes the
	 * primary checksum or the fallback checksum. Returns false for blank input, a bad format, or
	 * any exception.
	 */
	public static boolean juminCheck(String number)
	{
		if(Tools.isNS(number)) return false;
		// isExceptionVenderno returns false when the number is in the exception list, so listed
		// numbers are accepted here without being checked.
		if(!isExceptionVenderno(number)) return true;
		
		//생년월일형식체크
		if(!Tools.findStr(number, "^[0-9]{6}-?[0-9]{7}$")) return false;
		
		String temp = Tools.replaceAll(number, "-", "");
		int total_id=0;

		int count_num=0;
		int add_num=0;
		int check_ID_value=0;
		int check_Total_ID_value=0;
		String IDAdd="234567892345";
		
		try{
			
			// Weights 2-9 then 2-5 are applied to the first 12 digits; subtracting 48 turns an
			// ASCII digit into its value.
			for(int i=0; i<IDAdd.length(); i++)
			{
				count_num=((int)temp.charAt(i))-48;
				add_num=((int)IDAdd.charAt(i))-48;
				total_id+=(count_num*add_num);
			}
			
			// The check digit is (11 - sum%11) % 10, so a remainder of 1 gives 10 and then 0, and
			// a remainder of 0 gives 11 and then 1.
			total_id=(11-(total_id%11));
			check_ID_value=((int)temp.charAt(12))-48;
			check_Total_ID_value=total_id%10;
			if(check_ID_value!=check_Total_ID_value){
				//체크디지트 불일치 시 추가 검증
				int sum = 0;
				int odd = 0;
				String[] buf = new String[13];

				for(int i = 0; i < 13; i++) buf[i] = String.valueOf(temp.charAt(i));

				// Digits 8 and 9 are read as a two-digit number, which must be even for the
				// fallback rule to pass.
				odd = Tools.sToi(buf[7]) * 10 + Tools.sToi(buf[8]);

				//예외처리
				if("9999999999999".equals(number)) return true;

				if(odd % 2 != 0) return false;

				if(!Tools.isIN("6,7,8,9", buf[11]+"")) return false;

				int[] multipliers = {2,3,4,5,6,7,8,9,2,3,4,5};
				for(int i = 0; i < 12; i++) sum += Tools.sToi(buf[i]) * multipliers[i];
				// The fallback uses the same weighted sum, but the digit is ((11 - sum%11) mod 10
				// + 2) mod 10; for example, a remainder of 3 gives 8, then 10, then 0.
				sum = 11 - (sum % 11);
				if(sum >= 10) sum -= 10;
				sum += 2;
				if(sum >= 10) sum -= 10;

				if(sum != Tools.sToi(buf[12])) return false;
				return true;
			}
			return true;
		}catch(Exception e){
			Logwriter.printException(e);
			return false;
		}
	}	
	
	/**
	 * Same exception-list bypass as juminCheck. The ten digits must not start with 0; the tenth
	 * digit is the check digit.
	 */
	public static boolean workCheck(String venderno)
	{
		if(Tools.isNS(venderno)) return false;
		if(!isExceptionVenderno(venderno)) return true;
		//사업자번호형식체크
		if(!Tools.findStr(venderno, "^[1-9][0-9]{4}-?[0-9]{5}$")) return false;

		String temp = Tools.replaceAll(venderno, "-", "");

		int step1 = 0;
		int step2 = 0;
		int step3 = 0;
		int step4 = 0;
		int step5 = 0;
		int step6 = 0;
		int step7 = 0;	

		

		int digit = ((int)temp.charAt(9))-48;
		/**********************************
		 * 1. 사업자 번호 곱할수
		 * 1 3 7 1 3 7 1 3 5
		 **********************************/
		int[] checkDigit=new int[] {1,3,7,1,3,7,1,3,5};
		
		try{

			/*************************************************************************************
			 * 1. 앞 8자리에 검증번호를 각각 곱해서 합을 구한다.
			*************************************************************************************/

			for(int i=0; i < checkDigit.length-1; i++) {
				step1+=(((int)temp.charAt(i))-48)*checkDigit[i];
			}

			/*************************************************************************************
			 * 2. 9번째 자리에 5를 곱한 결과의 1의 자리수와 10의 자리수를 구한다.
			**************************************************************************************/

			step2 = ((((int)temp.charAt(8))-48)*checkDigit[8]);
			step3 = step2%10;
			step4 = ((step2-step3)/10);

			/*************************************************************************************
			 * 3. 1의 합과 2의 두 자리수를 더해 10으로 나눈 나머지를 구한다.
			**************************************************************************************/

			step5 = (step1+step3+step4) % 10;	


			/*************************************************************************************
			 * 4. 3의 결과를 10에서 뺀후 10으로 나눈 나머지를 구한다.
			**************************************************************************************/
			step6 = (10-(step5%10));
			// The outer %10 maps a step5 of 0 to 0 instead of 10.
			step7 = step6%10;
			
			/*************************************************************************************
			 * 5. 4의 결과가 마지막 자리(i=9)와 같다면 정상
			**************************************************************************************/
			if(digit==step7) return true;
		}catch(Exception e){
			Logwriter.printException(e);
			return false;
		}
		return false;
	}
	

	//날짜형식(yyyy-MM-dd)
	public static boolean checkYMD(String ymd)
	{
		return Tools.findStr(ymd, "^[1-9][0-9]{3}-[01][0-9]-[0-3][0-9]$");
	}
	
	
	public static boolean checkMD(String md)
	{
		return Tools.findStr(md, "^[01][0-9]-[0-3][0-9]$");
	}
	
	
	/*세율코드*/
	public static boolean checkTAXRATE(String code)
	{
		// Wrapping the code in pipes stops partial matches such as "1" inside "10". A null code
		// becomes "|null|" and is rejected.
		String codes = "|0|1|2|3|4|9|";
		if(codes.indexOf("|"+code+"|") > -1) return true;
		return false;
	}	
	
	
	/*간이과세*/
	public static boolean checkGUBUN(String code)
	{
		String codes = "|1|2|";
		if(codes.indexOf("|"+code+"|") > -1) return true;
		return false;
	}
	
	
	public static boolean checkDocType(String code)
	{
		String codes = "|10|11|12|20|21|30|31|40|41|50|51|61|62|80|81|Z1|Y1|A0|A1|";
		if(codes.indexOf("|"+code+"|") > -1) return true;
		return false;
	}
	
	
	/*품목 제한이 있는 문서유형*/
	public static boolean isItemLimit(String code)
	{
		String codes = "|10|11|12|20|21|40|41|50|51|61|62|Z1|Y1|";
		if(codes.indexOf("|"+code+"|") > -1) return true;
		return false;
	}
	
	/*간이영수증 포함*/
	public static boolean isReceipt(String code)
	{
		String codes = "|80|81|";
		if(codes.indexOf("|"+code+"|") > -1) return true;
		return false;
	}	
	
	
	public static boolean isEmail(String code)
	{
		String codes = "|11|12|21|31|41|51|61|62|81|";
		if(codes.indexOf("|"+code+"|") > -1) return true;
		return false;
	}
	
	public static boolean isDetailInsu(String code)
	{
		String codes = "|30|31|80|81|A0|A1|";
		if(codes.indexOf("|"+code+"|") > -1) return true;
		return false;
	}
	
	
	public static boolean isTax(String code)
	{
		String codes = "|10|11|12|40|41|61|Z1|";
		if(codes.indexOf("|"+code+"|") > -1) return true;
		return false;
	}
	
	
	public static boolean isAccount(String code)
	{
		String codes = "|20|21|50|51|62|Y1|";
		if(codes.indexOf("|"+code+"|") > -1) return true;
		return false;
	}
	
	
	public static boolean isDetail(String code)
	{
		String codes = "|30|31|";
		if(codes.indexOf("|"+code+"|") > -1) return true;
		return false;
	}	
	
	
	public static boolean isEx(String code)
	{
		String codes = "|Y1|Z1|";
		if(codes.indexOf("|"+code+"|") > -1) return true;
		return false;
	}

	
	/*역발행 코드*/
	public static boolean checkReverse(String code)
	{
		if(code==null) return false;
		else if(code.length()!=1) return false;

		// Only the single characters Y, R, F and N are accepted.
		switch(code.charAt(0)){
			case 'Y' : return true;
			case 'R' : return true;
			case 'F' : return true;
			case 'N' : return true;
		}
		return false;
	}
	
	
	/*전송주체*/
	public static int isSendID(String code)
	{
		if(code==null) return -1;
		else if(code.length()!=1) return -1;

		switch(code.charAt(0)){
			case 'S' : return 1;
			case 'I' : return 2;
		}
		return -1;
	}	
	
	
	public static boolean checkEmail(String email)
	{
		return Tools.findStr(email, "^[_a-zA-Z0-9-\\.]+@[\\._a-zA-Z0-9-]+\\.[a-zA-Z]+$");
	}
	
	public static boolean liteCheckEmail(String email)
	{
		// A blank value or a lone "." counts as absent and passes, the same rule that isSkip
		// applies.
		if(Tools.isNS(email) || email.trim().equals(".")) return true;
		return Tools.findStr(email, "^[_a-zA-Z0-9-\\.]+@[\\._a-zA-Z0-9-]+\\.[a-zA-Z]+$");
	}
	
	
	public static boolean isSkip(String val)
	{
		if(Tools.isNS(val) || val.trim().equals(".")) return true;
		return false;
	}
	
	
	public static boolean checkTel(String tel)
	{
		// Accepts an optional prefix of up to four digits, then 3-4 digits and 4 digits, with
		// optional hyphens between them.
		return Tools.findStr(tel, "^[0-9]{0,4}-?[0-9]{3,4}-?[0-9]{4}$");
	}
	
	
	public static boolean checkNumber(String num)
	{
		return Tools.findStr(num, "^-?[0-9]+$");
	}
	
	
	public static boolean checkObjLen(String obj)
	{
		// checkLen returns true when the length is out of range, so this returns true only for 1
		// to 100 bytes.
		if(checkLen(obj, 100)) return false;
		return true;
	}
	
	
	public static boolean checkBillSeq(String bseq)
	{
		// getBytes uses the platform default charset, so the byte count of non-ASCII text depends
		// on that charset.
		if(bseq.getBytes().length > 26) return false;
		return true;
	}
	
	
	public static boolean checkReverse(String btype, String rvyn)
	{
		//이메일 발행 문서의 역발행(R) 또는 Y
		if((isEmail(btype) && "R".equals(rvyn)) || "Y".equals(rvyn)) return true;
		return false;
	}	
	
	
	public static boolean checkLen(String strVal, int limit)
	{
		boolean result = false;
		int strlen = strVal.getBytes().length;
		
		// True means invalid: the value is either empty or longer than limit bytes.
		if(strlen > limit || strlen < 1) return true;
		return result;
	}
	
	
	public static boolean checkStrLen(String strVal, int limit)
	{
		boolean result = false;
		int strlen = Tools.getByteLength(strVal);
		
		if(strlen > limit) return true;
		return result;
	}	
	
	
	/*년월일*/
	public static boolean checkYMDValue(String dt)
	{
		int itoday = Tools.sToi(Tools.getToday("yyyyMMdd"));
		// With hyphens removed, yyyy-MM-dd becomes an eight-digit integer whose numeric order
		// matches calendar order, so true means the date is after today.
		int idt    = Tools.sToi(Tools.replaceAll(dt, "-", ""));
		if(itoday < idt) return true;
		return false;
	}
	
	
	/*특수문자체크*/
	public static boolean specialChar(String val)
	{
		boolean ret = false;
		String limit = null;
		limit = "`!#$%^*+='\"|?:;";
		for(int i = 0; i < val.length(); i++){
			if(limit.indexOf(val.substring(i, i+1)) > -1) {
				ret = true;
				break;
			}
		}
		return ret;
	}
	
	
	public static boolean checkREPORT_AMEND_CODE(String code)
	{
		if(Tools.isNS(code)) return false;
		// True means invalid: the code is not one of 01 to 06. Blank input returns false.
		if("|01|02|03|04|05|06|".indexOf("|"+code+"|") < 0) return true;
		return false;
	}	
	
	
	public static String chkAmdMoney(String amdCode, long supmoney)
	{
		//03:환입, 04:해제
		if(Tools.isIN("|03|04|", "|"+amdCode+"|") && supmoney>0){
			if("03".equals(amdCode)){
				return "환입 수정세금계산서(03)는 정(+)의 금액을 입력할 수 없습니다.";
			}else if("04".equals(amdCode)){
				return "계약의 해제 수정세금계산서(04)는 정(+)의 금액을 입력할 수 없습니다.";
			}
		}
		return null;
	}	
	
	
	/*소수점 자리수 초과 여부*/
	//val = -123.123451 round = 5
	public static boolean checkRound(String val, int round)
	{
		if(Tools.isNS(val)) return false;
		// True means invalid: the value is not an integer or has more than round decimals. With
		// the example above, six decimals exceed 5.
		return !Tools.findStr(val, "(^-?\\d+$)|(^-?\\d+\\.\\d{0,"+round+"}$)");
	}
	
	
	public static boolean isExceptionVenderno(String venderno)
	{
//	사업자번호 체크에서 제외 하는 케이스
		MultiData md = null;
		StringBuffer sb = null;
		try{
			md = new MultiData();
			if(md == null) return true;
			
			sb = new StringBuffer();
			for(int i = 0; i < md.getSize(); i++) {
				sb.append("|"+md.getString("VENDERNO", i)+"|");
			}
			// A plain substring search of the pipe-joined list: true means the number was not
			// found, and a false result makes the checksum methods accept the number unchecked.
			if(sb.toString().indexOf(venderno) < 0) return true;
			return false;
		}catch(Exception e){
			Logwriter.printException(e);
			return true;
		}
	}
	
	public static boolean isReverse(String revstr)
	{
		if("|Y|R|".indexOf("|"+revstr+"|") > -1) return true;
		return false;
	}
	
	
	public static boolean isEmailDoc(String doctype)
	{
		if("|11|21|31|41|51|61|62|".indexOf("|"+doctype+"|") > -1) return true;
		return false;
	}	
	
	
	public static boolean isProx(String proxstr)
	{
		if("|40|41|50|51|".indexOf("|"+proxstr+"|") > -1) return true;
		return false;
	}
	
	
	public static boolean isRegid(String regid)
	{
		// True means invalid: the value is non-numeric or is 1-3 or more than 4 bytes long, so
		// only an empty value or exactly four digits passes.
		if((!Tools.isNS(regid) && !checkNumber(regid)) 
			|| Tools.getByteLength(regid)>4 
			|| (Tools.getByteLength(regid)>0 && Tools.getByteLength(regid)<4)) return true;
			
		return false;
	}
	
	
	
	public static void main(String[] arg)
	{
		// Prints whether this sample business number passes workCheck.
		String ven = "0000000029";

		System.out.println((!workCheck(ven)?"옳지 않은 사업자번호":"사용가능한 사업자번호"));
	}	
}
