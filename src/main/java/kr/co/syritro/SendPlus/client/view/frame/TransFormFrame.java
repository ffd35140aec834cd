/*
 * A fixed-size Swing window that lets the user pick an old-format bill file, shows how many
 * records of each of five document kinds it holds, and writes a converted copy into a chosen
 * folder. The load listener passes the chosen path to the frame's ExTransCommon instance, which
 * returns a five-element count array that setBillTypeLabel writes into the right-hand labels. The
 * save listener gives that same instance a target folder and then the file name remembered by the
 * last load. The static fileDirectory and fileName fields are shared by both listeners, by every
 * instance and by the save dialog helper.
 */
package kr.co.syritro.SendPlus.client.view.frame;

import java.awt.Color;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import kr.co.syritro.SBAgent.client.common.skill.CommonSkill;
import kr.co.syritro.SBAgent.client.common.skill.Common_GUI;
import kr.co.syritro.SPTrans.ExTransCommon;
import kr.co.syritro.SPTrans.ExTransForm;
import kr.co.syritro.SPTrans.FileSave;

public class TransFormFrame extends JFrame {

   /**
    * Loaded once per instance and drawn stretched to the window size in paint, behind all
    * components.
    */
   private Image bground=new ImageIcon(CommonSkill.filePath("image")+"back.png").getImage();
   
   private JPanel all;
   private JPanel titleP;
   private JPanel fileButtomP;
   private JPanel messageP; 
   
   private JPanel billTypeP;
   private JPanel billTypeLP;
   private JPanel billTypeRP;
   
   private JButton textLoad;
   private JButton textSave;   
   
   private JLabel title;
   private JLabel titleimg;
   private JLabel billTypeL1; 
   private JLabel billTypeL2;
   private JLabel billTypeL3;
   private JLabel billTypeL4;
   private JLabel billTypeL5;
   
   private JLabel GubunLabel1;
   private JLabel GubunLabel2;
   private JLabel GubunLabel3;
   private JLabel GubunLabel4;
   private JLabel GubunLabel5;
   
   /**
    * Five counts whose index order matches the five name labels, from 세금계산서 at 0 to 잔금확인서 at 4;
    * each successful load replaces the whole array with what Ec.filePath returns.
    */
   private int gubun[] = new int [5];
   private String sLabel1 = " [파일찾기/업로드] 변환할 구양식 파일을 찾아 업로드 합니다.";
   private String sLabel2 = " [다운로드] 센드플러스로 발행 가능한 최종 포맷(V4.0)으로 변환 합니다.";
   private String sLabel3 = " ※ 주의 사항\n수정세금계산서의 경우 당초승인번호가 없어 (유예기간 종료 후) 발행이 안될 수 있습니다.";
   
   private String titleName = "센드플러스 포맷 변환기(V4.0)";
   
   /**
    * One instance serves both listeners, so the save step works through the same object the load
    * step fed.
    */
   ExTransCommon Ec = new ExTransCommon();
   FileSave   fs = new FileSave();
   
   /**
    * Create the application.
    */
   public TransFormFrame() {
      // createFrame ends with setVisible(true), so the window appears as soon as it is
      // constructed.
      createFrame();
    }
   
   
    /**
     * 파일 찾기
     */
   public class FileLoadPath implements ActionListener{
      public void actionPerformed(ActionEvent e){
         try{
            // Starts in the last directory chosen; on first use that is "./", the process working
            // directory.
            JFileChooser chooser = new JFileChooser();
            chooser.setCurrentDirectory(new File(fileDirectory));
            int re = chooser.showOpenDialog(null);
               // Cancel or a dialog error leaves the directory, file name and counts unchanged.
               if(re != JFileChooser.APPROVE_OPTION) return;
            // fileDirectory and fileName are assigned before the read, so a failed read still
            // leaves them naming the new file, while the labels keep the old counts.
            try{
               ////최종 선택 경로 String 형태로 저장
                  fileDirectory = chooser.getCurrentDirectory()+File.separator;
               /////최종 선택 파일 이름 String 형태로 저장
                  fileName = chooser.getSelectedFile().getName();
                  
                  // fileDirectory ends in File.separator, so plain concatenation gives the full path;
                  // a failure here leaves the old counts in place and shows a warning.
                  gubun = Ec.filePath(fileDirectory+fileName );
                  // Reads indices 0 to 4; a shorter array throws inside this try and is reported
                  // as a read error.
                  setBillTypeLabel(gubun);
            }catch(Exception ex){
               ex.printStackTrace();
               ExTransForm.notifyWindows("파일 읽기 중 오류가 발생했습니다.");
            }
         }catch(Exception ex){
            ex.printStackTrace();
         }
      }
   }
   
   /**
    * 파일세이브 패스
    */
   public class FileSavePath implements ActionListener{
      public void actionPerformed(ActionEvent e){
         JFileChooser chooser = new JFileChooser();
         chooser.setCurrentDirectory(new File(fileDirectory));  
         // The selection is the target folder; the output name is not asked for here.
         chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
         
         int re = chooser.showSaveDialog(null);  
         // Only APPROVE_OPTION saves; CANCEL_OPTION returns and ERROR_OPTION matches neither
         // branch, so both do nothing.
         if(re == JFileChooser.APPROVE_OPTION ){   
            // The folder is set before FileSave, which names the output after fileName; that is
            // still the empty string if nothing has been loaded.
            try{
               /////선택한 저장 경로 설정
               Ec.setFileSavePath(chooser.getSelectedFile());
            /////불러온 파일명으로 변환 파일 저장
               Ec.FileSave(fileName);            
            }catch(Exception ex){
               ex.printStackTrace();
               ExTransForm.notifyWindows("파일 저장 중 오류가 발생했습니다.");
            }
         }else if(re == JFileChooser.CANCEL_OPTION ){
            return;
         }
      }
   }

   
   /**
    * Initialize the contents of the frame.
    */
   private void createFrame() {
           
      Image titleIcon= Toolkit.getDefaultToolkit().getImage(
            getClass().getResource("/kr/co/syritro/SendPlus/client/view/frame/UI/framPlus_icon.png"));
      
      Container cp = this.getContentPane();
      // Null layout: every child is placed with setBounds, all within the 300 by 500 frame.
      cp.setLayout(null);
      
      
      all = new JPanel();
      all.setLayout(null);
      
      titleP = new JPanel(new FlowLayout());
      title = new JLabel("포맷 변환기", JLabel.CENTER);
      Common_GUI.font(title, "돋움", Font.BOLD, 18, Color.black);
         
      ImageIcon logo = new ImageIcon(getClass().getResource("/kr/co/syritro/SendPlus/client/view/frame/UI/SPImg.gif"));
      titleimg = new JLabel("", logo, JLabel.CENTER);
      
      title.setOpaque(false);
      titleimg.setOpaque(false);
      
      titleP.add(title);
      titleP.add(titleimg);
      
      // Two side-by-side five-row grids, so row i pairs name label i with count label i and
      // gubun[i].
      billTypeP = new JPanel(new GridLayout(1,2));
      billTypeLP = new JPanel(new GridLayout(5,1));
      
      billTypeL1 = new JLabel("세금계산서 : ",JLabel.RIGHT);
      billTypeL2 = new JLabel("계산서 : ",JLabel.RIGHT);
      billTypeL3 = new JLabel("거래명세서 : ",JLabel.RIGHT);
      billTypeL4 = new JLabel("입금표 : ",JLabel.RIGHT);
      billTypeL5 = new JLabel("잔금확인서 : "  ,JLabel.RIGHT);
      
      billTypeLP.add(billTypeL1);
      billTypeLP.add(billTypeL2);
      billTypeLP.add(billTypeL3);
      billTypeLP.add(billTypeL4);
      billTypeLP.add(billTypeL5);
      
      billTypeRP = new JPanel(new GridLayout(5,1));
      
      // Count labels show a bare "건" until the first load fills in numbers.
      GubunLabel1 = new JLabel("건",JLabel.CENTER);
      GubunLabel2 = new JLabel("건",JLabel.CENTER);
      GubunLabel3 = new JLabel("건",JLabel.CENTER);
      GubunLabel4 = new JLabel("건",JLabel.CENTER);
      GubunLabel5 = new JLabel("건",JLabel.CENTER);
      
      billTypeRP.add(GubunLabel1);
      billTypeRP.add(GubunLabel2);
      billTypeRP.add(GubunLabel3);
      billTypeRP.add(GubunLabel4);
      billTypeRP.add(GubunLabel5);
      
      Common_GUI.font(billTypeL1, "돋움", Font.PLAIN, 12, Color.black);
      Common_GUI.font(billTypeL2, "돋움", Font.PLAIN, 12, Color.black);
      Common_GUI.font(billTypeL3, "돋움", Font.PLAIN, 12, Color.black);
      Common_GUI.font(billTypeL4, "돋움", Font.PLAIN, 12, Color.black);
      Common_GUI.font(billTypeL5, "돋움", Font.PLAIN, 12, Color.black);
      
      Common_GUI.font(GubunLabel1, "돋움", Font.PLAIN, 12, Color.black);
      Common_GUI.font(GubunLabel2, "돋움", Font.PLAIN, 12, Color.black);
      Common_GUI.font(GubunLabel3, "돋움", Font.PLAIN, 12, Color.black);
      Common_GUI.font(GubunLabel4, "돋움", Font.PLAIN, 12, Color.black);
      Common_GUI.font(GubunLabel5, "돋움", Font.PLAIN, 12, Color.black);
      
      billTypeP.add(billTypeLP);
      billTypeP.add(billTypeRP);
         
      fileButtomP = new JPanel(new FlowLayout());
      
      textLoad = new JButton("파일찾기/업로드");
      textLoad.addActionListener(new FileLoadPath());
      fileButtomP.add(textLoad);
   
      textSave = new JButton("다운로드");
      textSave.addActionListener(new FileSavePath());
      fileButtomP.add(textSave);
   
      Common_GUI.font(textLoad, "돋움", Font.PLAIN, 12, Color.black);
      Common_GUI.font(textSave, "돋움", Font.PLAIN, 12, Color.black);

      messageP = new JPanel(new GridLayout(1,2));
      
      // area holds the usage steps; area2 holds the caution text in red; both are read-only and
      // wrap lines.
      JTextArea area = new JTextArea();
      JTextArea area2 = new JTextArea();
   
      Common_GUI.font(area, "돋움", Font.PLAIN, 12, Color.black);
      Common_GUI.font(area2, "돋움", Font.PLAIN, 12, Color.black);
      
      area.setLineWrap(true);
      area2.setLineWrap(true);
      
      area2.setForeground(Color.RED);
      
      area .setEditable(false);
      area2.setEditable(false);
      
      area.append(sLabel1 +"\n");
      area.append("\n");
      area.append(sLabel2 +"\n");
      area.append("\n");
      area2.append(sLabel3 +"\n");
      
      messageP.add(area);
      messageP.add(area2);

      //이부분이 고정해야 할 위치정보
      titleP.setBounds(0, 30, 300, 30);
      
      billTypeP .setBounds(15, 80, 280, 100);
      
      fileButtomP .setBounds(0, 200, 300, 30);
      area  .setBounds(50, 250, 200, 105);
      area2 .setBounds(50, 355, 200, 110);
      
      //이부분이 고정해야 할 위치정보
      all.setBounds(0, 0, 300, 500);
      
      // Transparent panels let the background drawn in paint show through; area2 is not made
      // transparent and keeps its own background.
      titleP.setOpaque(false);
      billTypeP.setOpaque(false);
      fileButtomP.setOpaque(false);
      area.setOpaque(false); 
      
      all.setOpaque(false);
      
      all.add(titleP);
      all.add(billTypeP);
      all.add(fileButtomP);
      all.add(area);
      all.add(area2);
            
      cp.add(all);
      ((JComponent)cp).setOpaque(false);
      // Closing this window ends the whole JVM, not just the frame.
      setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      
      setIconImage(titleIcon);
      setTitle(titleName);
      
      this.setResizable(false); 
      
      // Fixed screen position; with setResizable(false) and setSize(300, 500) the absolute bounds
      // above stay valid.
      int framPosX = 300;
      int framPosY = 100;
      this.setLocation(framPosX, framPosY);
      //위치정보 설정끝
      
      this.setSize(300, 500); // 이부분도 고정해야 할 사이즈정보
      this.setVisible(true);
      
   }
   
   /**
    * Example: {3, 0, 1, 0, 0} shows "3건", "0건", "1건", "0건", "0건" from top to bottom.
    */
   public void setBillTypeLabel ( int gubun[] ){
      GubunLabel1.setText( gubun[0] +"건");
      GubunLabel2.setText( gubun[1] +"건");
      GubunLabel3.setText( gubun[2] +"건");
      GubunLabel4.setText( gubun[3] +"건");
      GubunLabel5.setText( gubun[4] +"건");
   }
   
   
   @Override
   public void paint(Graphics g){
      // The image is drawn first and super.paint afterwards, so components render on top;
      // reversing the order would hide them.
      g.drawImage(bground,  0, 0, getWidth(), getHeight(),this);
      all.setOpaque(false);
      super.paint(g);
   }
   
   /**
    * Static, so the last chosen folder carries over between dialogs and frames;
    * dialog_SaveFileName also starts there.
    */
   static String fileDirectory = "./";
   static String fileName      = "";

   /**파일경로 검색( LOAD )
    * @param frame - 부모프레임.
    * @return 전체경로+파일명
    * @usage dialog_LoadFileName(FRAME)
    */
   public static String dialog_LoadFileName(JFrame frame){
      // The dialog is modal, so setVisible blocks until the user closes it; no start directory is
      // set, unlike the save variant.
      FileDialog file_openDialog = new FileDialog(frame, "파일 열기", FileDialog.LOAD);
      file_openDialog.setVisible(true);
      // getFile returns null on cancel, so null is returned; otherwise directory plus file name,
      // for example "C:\data\" and "old.txt" give "C:\data\old.txt".
      if (file_openDialog.getFile() == null) { 
         file_openDialog.dispose(); 
         return null; 
      } 
      file_openDialog.dispose();
      return file_openDialog.getDirectory()+file_openDialog.getFile();
         
   }
   
   /**파일경로 검색( SAVE )
    * @param frame - 부모프레임.
    * @return 전체경로+파일명
    * @usage dialog_SaveFileName(FRAME)
    */
   public static String dialog_SaveFileName(JFrame frame){
      FileDialog file_openDialog = new FileDialog(frame, "파일 저장", FileDialog.SAVE);
      // Opens in the shared fileDirectory; the chosen path is returned only and not written back
      // to fileDirectory or fileName.
      file_openDialog.setDirectory(fileDirectory);
      file_openDialog.setVisible(true);
      // Cancel yields null, the same as the load helper; callers must check before using the path.
      if (file_openDialog.getFile() == null) { 
         file_openDialog.dispose(); 
         return null; 
      } 
      file_openDialog.dispose();
      return file_openDialog.getDirectory()+file_openDialog.getFile();
         
   }
}
