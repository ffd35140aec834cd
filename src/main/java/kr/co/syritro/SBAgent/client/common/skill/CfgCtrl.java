/*
 * Switches configuration files between plain and encrypted form in place. policyMng and
 * vendernoMng each read one file under SysInit.CONF_PATH. If the text begins with a fixed
 * plain-text header it is encrypted, otherwise it is decrypted, and the result is written back to
 * the same file. Every failure is logged, not thrown. CertMng only reads the DB_CERT setting and
 * returns when it is not "Y".
 */
package kr.co.syritro.SBAgent.client.common.skill;

import java.io.File;

import kr.co.syritro.SBAgent.client.common.sysInfo.SysInit;
import kr.co.syritro.sys.util.file.FileUtil;
import kr.co.syritro.sys.util.log.Logwriter;
import kr.co.syritro.sys.util.security.Security;

/**
 * 인증서 OID 정보, 예외 사업자번호 정보 파일의 암호화 및 복호화를 수행한다.
 */
public class CfgCtrl {

    // 암호화 및 복호화를 위한 구분 값
    public static final int DECRYPT = 0;
    public static final int ENCRYPT = 1;

    /**
     * DB로 관리하는 인증서의 암복호화를 수행한다.
     */
    public static void CertMng(int type) {

        try {

            String dbcert = SysInit.getSysInfo("DB_CERT");
            // Only the exact, case-sensitive value "Y" counts as enabled. Null or any other value
            // logs a message and returns, and an exception from the lookup is logged instead of
            // propagating.
            if (!"Y".equals(dbcert)) {
                Logwriter.printTimeMessage("인증서를 DB로 관리 하지 않고 있습니다.");
                return;
            }
        } catch (Exception e) {
            Logwriter.printException(e, "DB 관리 인증서 암호화 작업 오류");
        }
    }

    /**
     * 인증서 OID 파일의 상태에 따라 암호화 또는 복호화 처리한다.
     */
    public static void policyMng() {

        int type = -1;

        try {
            File policyFile = new File(SysInit.CONF_PATH + "policy");
            if (!policyFile.isFile()) {
                Logwriter.printTimeMessage("인증서 OID 파일을 찾을 수 없습니다.[" + SysInit.CONF_PATH + "oid]");
                return;
            } else {
                String policy = FileUtil.toString(policyFile);

                // 상태 확인 (평문 헤더로 시작하면 암호화 대상)
                if (policy.startsWith("#OID#")) {
                    // Text starting with the header is encrypted. Any other content, including an
                    // empty file, is treated as cipher text and decrypted, so each call flips the
                    // file's state.
                    type = ENCRYPT;
                } else {
                    type = DECRYPT;
                }

                // 파일 처리
                Security sc = new Security();
                if (type == ENCRYPT) {
                	policy = sc.encrypt(policy);
                	FileUtil.write(policyFile, policy, false);
                } else {
                	policy = sc.decrypt(policy);
                	FileUtil.write(policyFile, policy, false);
                }
            }
        } catch (Exception e) {
            Logwriter.printException(e, "인증서 OID 암호화 작업 오류");
        }
    }

    /**
     * 예외 사업자번호 파일의 상태에 따라 암호화 또는 복호화 처리한다.
     */
    public static void vendernoMng() {

        int type = -1;

        try {
            File venFile = new File(SysInit.CONF_PATH + "expvenderno");
            if (!venFile.isFile()) {
                Logwriter.printTimeMessage("예외 사업자번호 파일을 찾을 수 없습니다.[" + SysInit.CONF_PATH + "expvenderno]");
                return;
            } else {
                String venderno = FileUtil.toString(venFile);

                // 상태 확인 (평문 헤더로 시작하면 암호화 대상)
                if (venderno.startsWith("#EXVENDERNO#")) {
                    // This is the same toggle as the OID file, keyed on the "#EXVENDERNO#" header.
                    type = ENCRYPT;
                } else {
                    type = DECRYPT;
                }

                // 파일 처리
        		Security sc = new Security();
                if (type == ENCRYPT) {
                	venderno = sc.encrypt(venderno);
                	FileUtil.write(venFile, venderno, false);
                } else {
                	venderno = sc.decrypt(venderno);
                	FileUtil.write(venFile, venderno, false);
                }
            }
        } catch (Exception e) {
            Logwriter.printException(e, "예외 사업자번호 암호화 작업 오류");
        }
    }

    /**
     * Runs only the OID file step, and leaves the vendor-number file and the DB setting untouched.
     */
    public static void main(String args[]) {
    	policyMng();
    }

}
