package kr.co.syritro.SendPlus.client.common;

import kr.co.syritro.SBAgent.client.common.sysInfo.SysInit;
import kr.co.syritro.sys.util.Tools;

/**
 * 프로그램의 정적 변하지 않는 변수를 설정해놓음.
 *
 */
public class StaticV {
   
   //랜섬웨어방지 옵션 On/Off 여부
   public static final String SEC_VERSION = SysInit.plusInfo("SEC_VERSION");     
   
   // 프로그램 타이틀
   public static final String APP_TITLE = SysInit.plusInfo("APP_TITLE");

   // 전자세금계산서용 비상연락망, 미등록자가 클릭시 출력되는 메시지 입니다.
   public static final String CALL_CENTER = SysInit.plusInfo("CALL_CENTER");

   // ASP 회사 코드
   public static final String ASP_COMP_CODE = SysInit.plusInfo("ASP_COMP_CODE");
   
   // 웹클라이언트 사용 유무
   public static final boolean WEB_PAGE_USE = Tools.sTob(SysInit.plusInfo("WEB_PAGE_USE"));
   // 웹클라이언트 실행 브라우져 정보
   public static final String WEB_PAGE = SysInit.plusInfo("WEB_PAGE");
   // 웹클라이언트 실행 브라우져 테스트 정보
   public static final String TEST_WEB_PAGE = SysInit.plusInfo("TEST_WEB_PAGE");
   
   // 업무매뉴얼 다운로드 페이지 (asp 싸이트마다 다를 수 있음)
   public static final String MANUAL_DOWN = SysInit.plusInfo("MANUAL_DOWN");
   // 업무매뉴얼 다운로드 파일명 (asp 싸이트마다 다를 수 있음)
   public static final String MANUAL_FILE_NAME = SysInit.plusInfo("MANUAL_FILE_NAME");
   // 셋팅정보(서식파일) 다운로드 페이지 (asp 싸이트마다 다를 수 있음)
   public static final String FORM_DOWN = SysInit.plusInfo("FORM_DOWN");
   // 셋팅정보(서식파일) 다운로드 파일명 (asp 싸이트마다 다를 수 있음)
   public static final String FORM_FILE_NAME = SysInit.plusInfo("FORM_FILE_NAME");
   // 인증초기화 안내파일 다운로드 정보
   public static final String CERT_HELP_DOWN = SysInit.plusInfo("CERT_HELP_DOWN");
   // 인증초기화 안내파일명
   public static final String CERT_HELP_FILE_NAME = SysInit.plusInfo("CERT_HELP_FILE_NAME");
   
   // 셋업 업그레이드 데이터 다운로드 페이지 (asp 싸이트마다 다를 수 있음)
   public static final String UPGRADE_URL = SysInit.plusInfo("UPGRADE_URL");
   // 셋업 업그레이드 데이터 파일명 (asp 싸이트마다 다를 수 있음)
   public static final String UPGRADE_FILE_NAME = SysInit.plusInfo("UPGRADE_FILE_NAME");
   // 실제 sendPlus.Jar 파일 실제 파일명
   public static final String UPGRADE_JAR_FILE = SysInit.plusInfo("UPGRADE_JAR_FILE");  
   // 로그인시 입력글자 설정(N:영문자 숫자/S:특수문자 포함/C:한글 포함/A:전부포함)
   public static final String LOGIN_CHAR_TYPE = SysInit.plusInfo("LOGIN_CHAR_TYPE");  
   
   // 공지사항 상세내용
   public static final String NOTI_URL = SysInit.plusInfo("NOTI_URL");   
   
   // 공지사항 메뉴 메세지
   public static final String MENUMESSAGE1 = SysInit.plusInfo("MENUMESSAGE1");
   /**
    * Each notice menu message is read once, when this class is first loaded, using the constant's
    * own name as its key, so a change to the source is only seen after a restart.
    */
   public static final String MENUMESSAGE2 = SysInit.plusInfo("MENUMESSAGE2");
   public static final String MENUMESSAGE3 = SysInit.plusInfo("MENUMESSAGE3");
   /**
    * The keys run MENUMESSAGE1 to MENUMESSAGE4 with one constant each, so a fifth message needs
    * its own constant here.
    */
   public static final String MENUMESSAGE4 = SysInit.plusInfo("MENUMESSAGE4");
   
   // 에러출력 대기 타임
   public static final int SOCKET_ERR_TIME = 1000; 
   
}
