/*
 * Tray action listener that can also remove its tray entry.
 */
package kr.co.syritro.SBAgent.client.common.skill;

import java.awt.event.ActionListener;

public interface TrayInterface extends ActionListener
{
	public void trayRemove();
}
