/*
 * Starts the desktop program: the constructor applies a bundled theme before creating the main
 * frame and storing it in SessionINFO.MAINFRAME. notifyWindows parents its dialog to that frame,
 * so it relies on the constructor having run.
 */
package kr.co.syritro.SPTrans;

import kr.co.syritro.SBAgent.client.common.skill.Common_GUI;
import kr.co.syritro.SBAgent.client.common.sysInfo.SessionINFO;
import kr.co.syritro.SendPlus.client.view.frame.TransFormFrame;

public class ExTransForm{


	public ExTransForm() {

		Common_GUI.skin_lookandfeel(this.getClass().getResource("/kr/co/syritro/SendPlus/client/view/frame/UI/xplunathemepack.zip"));
		SessionINFO.MAINFRAME = new TransFormFrame();

	}
	public static void notifyWindows(String msg) {
		Common_GUI.Dialog_Message(SessionINFO.MAINFRAME, msg, "알림", 3);
	}

	public static void main(String[] args) {
		
		new ExTransForm();
	}

}
