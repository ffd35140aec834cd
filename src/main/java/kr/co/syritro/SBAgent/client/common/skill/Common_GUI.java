package kr.co.syritro.SBAgent.client.common.skill;

import com.l2fprod.gui.plaf.skin.Skin;
import com.l2fprod.gui.plaf.skin.SkinLookAndFeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import kr.co.syritro.SBAgent.client.common.sysInfo.SessionINFO;
import kr.co.syritro.sys.util.Tools;
import kr.co.syritro.sys.util.log.Logwriter;

/**
 * 프로그램에서 GUI 공통으로 사용할 함수를 관리한다.
 */
public class Common_GUI {

    /**
     * 지정한 테마팩으로 스킨 LookAndFeel 을 설정한다.
     *
     * @param url URL 테마팩 위치
     */
    public static void skin_lookandfeel(URL url) {
        // The skin must be set before the SkinLookAndFeel is installed. On failure the error is
        // logged and the current look and feel stays. Components made earlier keep their old UI.
        try {
            Skin theSkinToUse = SkinLookAndFeel.loadThemePack(url);
            SkinLookAndFeel.setSkin(theSkinToUse);
            UIManager.setLookAndFeel(new SkinLookAndFeel());
        } catch (Exception e) {
            Logwriter.printException(e);
        }
    }

    /**
     * 디렉토리를 찾는 대화상자를 호출한다.
     *
     * @return String 디렉토리 명
     */
    public static String selectDirectory(Component com) {

        JFileChooser fchooser = new JFileChooser();

        // 저장이라는 말이 나오게..
        fchooser.setDialogTitle("저장");
        fchooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        int rval = fchooser.showOpenDialog(com);

        // 저장버튼 클릭
        if (rval == JFileChooser.APPROVE_OPTION) {
            // The result is the selected folder's path ending in File.separator; with nothing
            // selected, that is the current folder. Cancel, close and error all return "".
            return fchooser.getSelectedFile() + File.separator;
            // 취소버튼 클릭
        } else if (rval == JFileChooser.CANCEL_OPTION) {
            return "";
        } else {
            return ""; //취소
        }
    }

    /**
     * 디렉토리를 찾는 대화상자를 호출한다.
     * @param defaultPath
     *
     * @return String 디렉토리 명
     */
    public static String selectDirectory(Component com, String defaultPath) {

    	JFileChooser fchooser = null;

    	File dir = null;

    	// 파라미터 값이 정상적일경우 해당 디렉토리를 기본값으로 한다.
    	if(!Tools.isNS(defaultPath) && (dir = new File(defaultPath)).isDirectory()) {
    		fchooser = new JFileChooser(dir);
    	} else {
    		fchooser = new JFileChooser();
    	}

        // 저장이라는 말이 나오게..
        fchooser.setDialogTitle("저장");
        fchooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

	    // Same return rules as the one-argument overload.
	    int rval = fchooser.showOpenDialog(com);

       // 저장버튼 클릭
       if (rval == JFileChooser.APPROVE_OPTION) {
       		return fchooser.getSelectedFile() + File.separator;
    	// 취소버튼 클릭
       } else if (rval == JFileChooser.CANCEL_OPTION) {
           return "";
       } else {
           return ""; //취소
       }
    }

    /**
     * 저장할 파일명을 얻는 대화상자를 호출한다.
     *
     * @return String 저장할 파일명
     */
    public static String dialog_SaveFileName(JFrame frame) {
        FileDialog file_openDialog = new FileDialog(frame, "파일 저장", FileDialog.SAVE);
        // FileDialog is modal, so this blocks until the user closes it. On cancel getFile() is
        // null, and null is returned.
        file_openDialog.setVisible(true);
  
        file_openDialog.dispose();
        if (file_openDialog.getFile() == null) return null;
        return file_openDialog.getDirectory() + file_openDialog.getFile();
    }

    /**
     * 불러올 파일명을 선택하는 대화상자를 호출한다.
     *
     * @return String 불러올 파일명
     */
    public static String dialog_LoadFileName(JFrame frame) {
        FileDialog file_openDialog = new FileDialog(frame, "파일 열기", FileDialog.LOAD);
        // Same cancel behavior as dialog_SaveFileName.
        file_openDialog.setVisible(true);
        file_openDialog.dispose();
        if (file_openDialog.getFile() == null) return null;
        return file_openDialog.getDirectory() + file_openDialog.getFile();
    }

    /**
     * 프로그램을 종료하도록 물어본다.
     */
    public static void Dialog_Exit(int select, Component com, String info, String title) {
        int result = JOptionPane.showConfirmDialog(com, info, title, JOptionPane.YES_NO_OPTION);
        // The exit is logged and the JVM ends with status 0.
        if (result == JOptionPane.YES_OPTION) {
            CommonSkill.addLogFileData(1, "프로그램을 종료하였습니다.");
            System.exit(0);
        } else {
            return;
        }
    }

    /**
     * yes 인지물어본다.
     */
    public static boolean Dialog_YesNo(Component com, String info, String title) {
        int result = JOptionPane.showConfirmDialog(com, info, title, JOptionPane.YES_NO_OPTION);
        // Closing the dialog without choosing counts as no.
        if (result == JOptionPane.YES_OPTION) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 메세지 창을 호출한다.
     *
     * @param int select
     * @param info String
     * @param title String
     */
    public static void Dialog_Message(Component com, String info, String title, int select) {
    	
    	// A null parent falls back to SessionINFO.MAINFRAME. Select 0 to 3 map to error, question,
    	// information and warning; other values show nothing.
    	if (com == null) {
    		com = SessionINFO.MAINFRAME;
    	}
    	
        if (select == 0) {
            JOptionPane.showMessageDialog(com, info, title, JOptionPane.ERROR_MESSAGE);
        } else if (select == 1) {
            JOptionPane.showMessageDialog(com, info, title, JOptionPane.QUESTION_MESSAGE);
        } else if (select == 2) {
            JOptionPane.showMessageDialog(com, info, title, JOptionPane.INFORMATION_MESSAGE);
        } else if (select == 3) {
            JOptionPane.showMessageDialog(com, info, title, JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * 메세지 창을 호출한다.
     *
     * @param int select
     * @param info String
     * @param title String
     */
    public static void Dialog_Progress(Component com, String info, String title, int select) {
    	
    	// Same behavior as Dialog_Message.
    	if (com == null) {
    		com = SessionINFO.MAINFRAME;
    	}

        if (select == 0) {
            JOptionPane.showMessageDialog(com, info, title, JOptionPane.ERROR_MESSAGE);
        } else if (select == 1) {
            JOptionPane.showMessageDialog(com, info, title, JOptionPane.QUESTION_MESSAGE);
        } else if (select == 2) {
            JOptionPane.showMessageDialog(com, info, title, JOptionPane.INFORMATION_MESSAGE);
        } else if (select == 3) {
            JOptionPane.showMessageDialog(com, info, title, JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * 폰트를 지정해준다.
     *
     * @param comp Component
     * @param font String
     * @param style int
     * @param size int
     * @param color Color
     */
    public static void font(Component comp, String font, int style, int size, Color color) {
        String fontTemp = "";
        // A null or empty font name falls back to 굴림체.
        if (font == null || font.equals("")) {
            fontTemp = "굴림체";
        } else {
            fontTemp = font;
        }
        comp.setFont(new Font(fontTemp, style, size));
        comp.setForeground(color);
    }

    /**
     * Label 를 생성해주는 함수.
     *
     * @param labelText String
     * @return JLabel
     */
    public static JLabel makeLabel(String labelText) {
        JLabel label = new JLabel(labelText);
        // All the make helpers apply 굴림체, plain, 12 point, black.
        font(label, "굴림체", Font.PLAIN, 12, Color.black);
        return label;
    }

    /**
     * 라디오버튼을 만들어준다.
     *
     * @param button_title String
     * @param action ActionListener
     * @return JRadioButton
     */
    public static JRadioButton makeRadioButton(String button_title, ActionListener action) {
        JRadioButton radioButton = new JRadioButton(button_title);
        radioButton.addActionListener(action);
        font(radioButton, "굴림체", Font.PLAIN, 12, Color.black);
        return radioButton;
    }

    /**
     * 콤보박스를 만들어주는 함수
     *
     * @param action_command String
     * @param item String[]
     * @param action ActionListener
     * @return JComboBox
     */
    public static JComboBox makeCobo(String action_command, String[] item, ActionListener action) {
        JComboBox combo = new JComboBox(item);
        combo.setActionCommand(action_command);
        combo.addActionListener(action);
        font(combo, "굴림체", Font.PLAIN, 12, Color.black);
        return combo;
    }

    /**
     * MenuItem을 만들어주는 함수
     *
     * @param path String
     * @param action_command String
     * @param action ActionListener
     * @return JMenuItem
     */
    public static JMenuItem make_menuItem(String path, String action_command, ActionListener action) {
        JMenuItem item = new JMenuItem(path);
        item.setActionCommand(action_command);
        item.addActionListener(action);
        font(item, "굴림체", Font.PLAIN, 12, Color.black);
        return item;
    }

    /**
     * 버튼을 만들어주는 함수
     *
     * @param path String
     * @param action_command String
     * @param action ActionListener
     * @return JButton
     */
    public static JButton make_button(String path, String action_command, String button_title, String buttonInfo, ActionListener action) {
        JButton button;
        // With an image path the button shows only the icon, so the title is visible only as the
        // tooltip unless buttonInfo replaces it.
        if (path == null) {
            button = new JButton(button_title);
        } else {
            button = new JButton(new ImageIcon(path));
        }
        button.setActionCommand(action_command);
        button.addActionListener(action);
        if (buttonInfo == null) {
            button.setToolTipText(button_title);
        } else {
            button.setToolTipText(buttonInfo);
        }
        font(button, "굴림체", Font.PLAIN, 12, Color.black);
        return button;
    }

    /**
     * 제목이 있는 테두리를 만들어주는 함수
     *
     * @param title String
     * @param font String
     * @param style int
     * @param size int
     * @param color Color
     * @return TitledBorder
     */
    public static TitledBorder makeTitledBorder(String title, String font, int style, int size, Color color) {
        // Unlike font(), no fallback applies to the font name here.
        TitledBorder tb = new TitledBorder(title);
        tb.setTitleFont(new Font(font, style, size));
        tb.setTitleColor(color);
        return tb;
    }
}
