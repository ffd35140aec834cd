/*
 * Turns a data file into a Vector of parsed records and checks parsed records field by field.
 * parseFile picks a reader by file extension, then uses getFormVersion and getFormVersionChk to
 * tell whether the first data row has the old or the new layout. It then hands the open Excel
 * control, or fresh BufferedReaders, to a parser class for that format. For text and CSV files the
 * delimiter lives in the dataDiv field, which parseFile sets before getFormVersion splits lines
 * with it, so the two run in that order on one instance. checkItem, checkNewItem and checkData
 * each run every rule on one Data record, report each failure through insertError and return false
 * if any rule failed.
 */
package kr.co.syritro.SendPlus.client.control;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import kr.co.syritro.SBAgent.client.common.skill.Data_IntegrityCheck;
import kr.co.syritro.SBAgent.client.common.sysInfo.SysInit;
import kr.co.syritro.SPTrans.Data.PlusBean;
import kr.co.syritro.sys.util.Data;
import kr.co.syritro.sys.util.Tools;
import kr.co.syritro.sys.util.excel.ExcelCtrl;
import kr.co.syritro.sys.util.excel.ExcelXlsxCtrl;
import kr.co.syritro.sys.util.file.FileUtil;
import kr.co.syritro.sys.util.log.Logwriter;

/**
 * Parses data files (xls, xlsx, txt, csv) and checks the parsed data.
 */
public class FileDataParser {

    PlusBean PB = null;

    public boolean LOADSTOP = false;

    public boolean LOADWAIT = false;

    /**
     * Holds the last message written by checkItem or checkNewItem and stays null until one of them
     * fails. checkData declares a local variable with the same name, so its messages never reach
     * this field or getError.
     */
    private String errMsg = null;
    /**
     * Field delimiter for text rows. parseFile resets it to ";" for .txt or "," for .csv on each
     * call and may switch it to a tab. getFormVersion reads it when it splits lines, so it must be
     * set before that call. Because it is an instance field, the value left by one parse stays in
     * place until the next parse on the same instance resets it.
     */
    private String dataDiv = ";";

    /**
     * Synchronized on the same monitor as the check methods, so the message is read between checks
     * and never halfway through one.
     */
    public synchronized String getError() {
        return errMsg;
    }

    /**
     * Returns the records parsed from srcFile, each tied to sfidx. It returns null when the
     * extension is not xls, xlsx, txt or csv, when the detected layout matches no branch, or when
     * any step throws, because the outer catch prints the trace and falls through to the return.
     * Only the reader closes in the finally block can throw out of this method.
     */
    public Vector parseFile(File srcFile, String sfidx) throws Exception {
        // br reads the file for detection and is then reopened for the parser. br2 is a second
        // reader passed only to the V1 text and CSV parsers. br3 is used up by getFormVersion.
        // Each one starts at the top of the file, since a BufferedReader cannot rewind.
        BufferedReader br = null;
        BufferedReader br2 = null;
        BufferedReader br3 = null;
        ExcelCtrl ec = null;
        ExcelXlsxCtrl exc = null;
        String fileext = null;
        Vector plusDataVector = null;
        try {
            String[] formVersion = null;
            // file extensions are compared in lower case
            fileext = srcFile.getName().substring(srcFile.getName().lastIndexOf("."));
            fileext = fileext.toLowerCase();
            if (fileext.equalsIgnoreCase(".xls")) {
                // The xls parser works on the ExcelCtrl itself. getFormVersion receives null for
                // the other two sources, so it reads row by row from ec.
                FileDataParserXls parserXls = new FileDataParserXls();
                ec = new ExcelCtrl(srcFile);
                try {
                    // If the version cannot be read, this only prints a message and formVersion
                    // keeps its null value.
                    formVersion = getFormVersion(ec, exc, br);
                } catch (Exception e) {
                    System.out.println("\ud30c\uc77c\uc758 \ubc84\uc804\uc744 \ud655\uc778\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
                }
                // formVersion[0] is "new", "old" or null, and null matches neither branch, which
                // leaves plusDataVector null. Index 0 holds the layout name and indexes 1 to 3
                // hold the first three columns. That is why a new layout's kind letter is at index
                // 3 and an old layout's at index 2.
                if ("new".equals(formVersion[0])) {
                    if (Tools.isIN("|F|R|Y|N|", "|" + formVersion[3] + "|")) {
                        // A new-layout xls row whose third column is one of F, R, Y or N goes to
                        // the V1 tax parser, together with the file name and sfidx.
                        plusDataVector = parserXls.getTaxExcel_V1(ec, srcFile.getName(),
                                sfidx);
                    }
                } else if ("old".equals(formVersion[0])) {
                    // An old-layout row whose second column is F or R goes to the older tax
                    // parser. The H case below goes to the transaction detail parser instead.
                    if (Tools.isIN("|F|R|", "|" + formVersion[2] + "|")) {
                        plusDataVector = parserXls.getTaxExcel(ec, srcFile.getName(),
                                sfidx);
                    } else if ("H".indexOf(formVersion[2]) > -1) {
                        plusDataVector = parserXls.getTranDetailExcel(ec, srcFile
                                .getName(), sfidx);
                    }
                }

            } else if (fileext.equalsIgnoreCase(".xlsx")) {
                // Same dispatch as the .xls branch, using the xlsx control and the xlsx parser's
                // methods with the same version indexes.
                FileDataPaserXlsx parserXlsx = new FileDataPaserXlsx();
                exc = new ExcelXlsxCtrl(srcFile);
                try {
                    formVersion = getFormVersion(ec, exc, br);
                } catch (Exception e) {
                    System.out.println("\ud30c\uc77c\uc758 \ubc84\uc804\uc744 \ud655\uc778\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
                }

                // As for xls, a new layout is routed by its third column and an old layout by its
                // second.
                if ("new".equals(formVersion[0])) {
                    if (Tools.isIN("|F|R|Y|N|", "|" + formVersion[3] + "|")) {
                        plusDataVector = parserXlsx.getTaxExcelXlsx_V1(exc, srcFile
                                .getName(), sfidx);
                    }
                } else if ("old".equals(formVersion[0])) {
                    if (Tools.isIN("|F|R|", "|" + formVersion[2] + "|")) {
                        plusDataVector = parserXlsx.getTaxExcelXlsx(exc, srcFile
                                .getName(), sfidx);
                    } else if ("H".indexOf(formVersion[2]) > -1) {
                        plusDataVector = parserXlsx.getTranDetailExcelXlsx(exc,
                                srcFile.getName(), sfidx);
                    }
                }

            } else if (fileext.equalsIgnoreCase(".txt")) {
                FileDataParserTxt parserTxt = new FileDataParserTxt();
                // Two readers on the same file. br finds the first data line, which is split into
                // type. br3 goes to getFormVersion, which reads it from its own start.
                br = FileUtil.toBufferedReader(srcFile);
                br3 = FileUtil.toBufferedReader(srcFile);
                String[] type;
                // Reset on every call, because an earlier .txt or .csv parse on this instance may
                // have left the tab delimiter in place.
                dataDiv = ";";
                String firstline = null;
                // Reads past rows that Tools.isNS accepts and rows that start with "##" after
                // trimming. If the file has no data row, firstline ends up null and the split
                // below throws, which ends the parse with a null result.
                do {
                    firstline = br.readLine();
                } while (firstline != null && (Tools.isNS(firstline) || firstline.trim().startsWith("##")));
                // type comes from the first data row, skipping "##" and empty rows as formVersion
                // does, so both read the same row.
                type = firstline.split(dataDiv);
                // One field means the delimiter never occurs in the row, so the row is taken as
                // tab separated. For example, "10\tF\tx" contains no ";", splits into one element,
                // and is split again on the tab into three. This happens before getFormVersion so
                // that both read the row with the same delimiter.
                if (type.length == 1) {
                    System.out.println("dataDiv \ubcc0\uacbd");
                    this.dataDiv = "\t";
                    type = firstline.split(dataDiv);
                }
                try {
                    // Both Excel controls are null on this path, so getFormVersion takes the
                    // reader branch and reads br3 from the top of the file.
                    formVersion = getFormVersion(ec, exc, br3);
                } catch (Exception e) {
                    System.out.println("\ud30c\uc77c\uc758 \ubc84\uc804\uc744 \ud655\uc778\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
                }
                // The detection reader has already moved past the first data row. It is closed and
                // replaced with a fresh one so the parser sees the whole file, comment rows
                // included. br2 is a second independent reader over the same file, passed only to
                // the V1 parser.
                br.close();
                br = FileUtil.toBufferedReader(srcFile);
                br2 = FileUtil.toBufferedReader(srcFile);

                // type is the raw split of the same row that getFormVersion classified, so type[1]
                // and type[2] line up with formVersion[2] and formVersion[3], but without the
                // trimming getFormVersion applies.
                if ("new".equals(formVersion[0])) {
                    // String.indexOf on the pipe-delimited list: a one-letter value such as "Y" is
                    // found, while an unlisted letter such as "X" gives -1 and no parser runs.
                    if ("|F|R|Y|N|".indexOf(type[2]) > -1) {
                        plusDataVector = parserTxt.getTaxTxt_V1(br, srcFile.getName(),
                                sfidx, br2);
                    }
                } else if ("old".equals(formVersion[0])) {
                    // An old-layout text row whose second field is F or R goes to the older tax
                    // parser, which takes only the one reader.
                    if ("|F|R|".indexOf(type[1]) > -1) {
                        plusDataVector = parserTxt.getTaxTxt(br, srcFile.getName(),
                                sfidx);
                    } else if ("H".indexOf(type[1]) > -1) {
                        // Old-layout rows of kind H go to the transaction detail text parser.
                        plusDataVector = parserTxt.getTranDetailText(br, srcFile
                                .getName(), sfidx);
                    }
                }
            } else if (fileext.equalsIgnoreCase(".csv")) {
                // Same flow as the .txt branch, with "," as the first delimiter and a tab as the
                // fallback.
                FileDataParserCsv parserCsv = new FileDataParserCsv();
                br = FileUtil.toBufferedReader(srcFile);
                br3 = FileUtil.toBufferedReader(srcFile);
                String[] type;
                dataDiv = ",";
                String firstline = null;
                do {
                    firstline = br.readLine();
                } while (firstline != null && (Tools.isNS(firstline) || firstline.trim().startsWith("##")));
                type = firstline.split(dataDiv);
                if (type.length == 1) {
                    this.dataDiv = "\t";
                    type = firstline.split(dataDiv);
                }
                try {
                    formVersion = getFormVersion(ec, exc, br3);
                } catch (Exception e) {
                    System.out.println("\ud30c\uc77c\uc758 \ubc84\uc804\uc744 \ud655\uc778\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
                }
                // Replaces the advanced detection reader with a fresh one and opens br2 for the V1
                // parser, as in the .txt branch.
                br.close();
                br = FileUtil.toBufferedReader(srcFile);
                br2 = FileUtil.toBufferedReader(srcFile);

                // The same version routing as the .txt branch, using the CSV parser's methods.
                if ("new".equals(formVersion[0])) {
                    if ("|F|R|Y|N|".indexOf(type[2]) > -1) { // new format
                        plusDataVector = parserCsv.getTaxCsv_V1(br, srcFile.getName(),
                                sfidx, br2);
                    }
                } else if ("old".equals(formVersion[0])) {
                    if ("|F|R|".indexOf(type[1]) > -1) {
                        plusDataVector = parserCsv.getTaxCsv(br, srcFile.getName(),
                                sfidx);
                    } else if ("H".indexOf(type[1]) > -1) {
                        plusDataVector = parserCsv.getTranDetailCsv(br, srcFile
                                .getName(), sfidx);
                    }
                }
            } else {
                // An unknown extension only prints a message, and plusDataVector stays null.
                System.out.println("\ud30c\uc77c\uc758 \uc885\ub958\uac00 \ud655\uc778\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.");
            }

        } catch (Exception e1) {
            // Any exception during detection or parsing is printed and swallowed, so the caller
            // sees null rather than an exception.
            e1.printStackTrace();
        } finally {
            // All three readers are closed whichever branch ran, and a reader that was never
            // opened is still null and is skipped.
            if (br != null) {
                br.close();
            }
            if (br2 != null) {
                br2.close();
            }
            if (br3 != null) {
                br3.close();
            }
            if (ec != null) {
                ec = null;
            }
            if (exc != null) {
                exc = null;
            }
        }

        return plusDataVector;
    }

    /**
     * Finds the first row whose first column is neither a "##" comment nor empty, reads its first
     * three columns and classifies them with getFormVersionChk. The source is ec if it is
     * non-null, otherwise exc, otherwise br. Text rows are split with dataDiv, so parseFile's
     * choice of delimiter must come first. For Excel, if every row is skipped, the last row read
     * is the one classified.
     */
    public String[] getFormVersion(ExcelCtrl ec, ExcelXlsxCtrl exc,
            BufferedReader br) throws IOException {

        // r and c are the row and column indexes for the Excel controls. c advances by three on
        // each read and is reset when a row is skipped. For the reader, maxCnt starts at 0 and
        // grows with every line read, so the loop keeps going while lines keep arriving.
        int r = 0, c = 0, maxCnt = 0, i = 0;
        String column1 = "";
        String column2 = "";
        String column3 = "";

        if (ec != null) {
            maxCnt = ec.getLastRowNum();
        } else if (exc != null) {
            maxCnt = exc.getLastRowNum();
        } else if (br != null) {
            maxCnt = 0;
        }
        // Example with a reader. At i=0 it reads "## note", maxCnt becomes 1 and the row is
        // skipped. At i=1 the test 1 < 2 holds, it reads "10;F;x", maxCnt becomes 2, column1 is
        // "10" and the loop breaks. For Excel, maxCnt + 1 makes the loop reach the last row index.
        for (i = 0; i < maxCnt + 1; i++) {
            if (ec != null) {
                // The three reads move c from 0 to 3 along row r, taking its first three cells.
                column1 = ec.getString(r, c++);
                column2 = ec.getString(r, c++);
                column3 = ec.getString(r, c++);
            } else if (exc != null) {
                column1 = exc.getString(r, c++);
                column2 = exc.getString(r, c++);
                column3 = exc.getString(r, c++);
            } else if (br != null) {
                String tmp = "";
                String[] tmps = null;
                // br advances on its own, so r is not used on this path. Only the skip test below
                // needs the row.
                if ((tmp = br.readLine()) != null) {
                    maxCnt++;
                    // A line with fewer than three fields, such as a comment, leaves the missing
                    // columns empty.
                    tmps = tmp.split(dataDiv);
                }
                // c is 0 here on every pass, since it starts at 0 and is reset after each skipped
                // row, so indexes 0, 1 and 2 are taken in turn, each trimmed by Tools.trim.
                column1 = Tools.trim(tmps[c++]);
                column2 = tmps.length > 1 ? Tools.trim(tmps[c++]) : "";
                column3 = tmps.length > 2 ? Tools.trim(tmps[c++]) : "";
            }
            // skip comment rows ("##") and empty rows
            if (column1.indexOf("##") > -1 || Tools.isNS(column1.trim())) {
                // A "##" anywhere in the first column marks the row as a comment here, while
                // parseFile's text detection only checks the start of the trimmed line. Moving to
                // the next row needs both r and c reset.
                r++;
                c = 0;
            } else {
                break;
            }
        }
        return getFormVersionChk(column1, column2, column3);
    }

    /**
     * Classifies a row by the lengths of its first three columns. A two-character first column
     * followed by a one-character second column gives "old". Otherwise a two-character second
     * column followed by a one-character third column gives "new". Anything else leaves index 0
     * null. Indexes 1 to 3 always receive the three columns unchanged.
     */
    public String[] getFormVersionChk(String column1, String column2,
            String column3) {
        String[] formVersion = new String[4];

        // The two shapes cannot overlap, because they need the second column to be one and two
        // characters long. Examples: ("10", "F", "") is old; ("ABC123", "10", "F") is new; ("10",
        // "20", "F") is new, because its second column has two characters.
        if (!Tools.isNS(column1) && column1.length() == 2 && !Tools.isNS(column2)
                && column2.length() == 1) {
            formVersion[0] = "old";
        } else if (!Tools.isNS(column2) && column2.length() == 2
                && !Tools.isNS(column3) && column3.length() == 1) {
            formVersion[0] = "new";
        }
        // The raw columns are kept even when no layout matched, so callers can still read them.
        formVersion[1] = column1;
        formVersion[2] = column2;
        formVersion[3] = column3;

        return formVersion;
    }

    /**
     * Checks the item data parsed from a file.
     * 
     * @param check : data
     * @return check result
     */

    public synchronized boolean checkItem(Data check) {
        // Every rule runs even after an earlier one has failed, so one call records all the
        // problems in the row. The result is false if any rule failed, and errMsg keeps the
        // message of the last one.
        boolean dataIntegrity = true;
        String fidx = null;
        String colseq = null;
        String btype = null;
        String itemdt = null;
        String obj = null;
        String unit = null;
        String vlm = null;
        String danga = null;
        String sup = null;
        String tax = null;

        // FILESEQ and SEQ only identify the row in each insertError call. The other keys are the
        // values under test.
        fidx = check.getString("FILESEQ");
        colseq = check.getString("SEQ");
        btype = check.getString("BILLTYPE");
        itemdt = check.getString("ITEMDT");
        obj = check.getString("OBJ");
        unit = check.getString("UNIT");
        vlm = check.getString("VLM");
        danga = check.getString("DANGA");
        sup = check.getString("SUP");
        tax = check.getString("TAX");

        // A0/A1 item dates may also be given as MM-DD
        if ("|A0|A1|".indexOf("|" + btype + "|") > -1) {
            // A date that passes checkYMD skips the fallback, and only a value that fails both
            // checkYMD and checkMD is reported. A month-day value that checkMD accepts therefore
            // passes for these two bill types but not for any other.
            if (!Data_IntegrityCheck.checkYMD(itemdt)) {
                if (!Data_IntegrityCheck.checkMD(itemdt)) {
                    errMsg = " \uac70\ub798\uc77c\uc790(" + itemdt
                            + ")\uac00 \uc798\ubabb \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.(YYYY-MM-DD \ud639\uc740 MM-DD)";
                    insertError(fidx, colseq, "1", errMsg);
                    dataIntegrity = false;
                }
            }
        } else {
            // Every other bill type must pass checkYMD on its own.
            if (!Data_IntegrityCheck.checkYMD(itemdt)) {
                errMsg = " \uac70\ub798\uc77c\uc790(" + itemdt
                        + ")\uac00 \uc798\ubabb \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.(YYYY-MM-DD)";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
        }
        if (!Data_IntegrityCheck.checkObjLen(obj)){
            errMsg = " \ud488\ubaa9(" + obj + ")\uc774 \uc798\ubabb \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.(\ud55c\uae00 \ucd5c\ub300 50\uc790)";
            insertError(fidx, colseq, "1", errMsg);
            dataIntegrity = false;
        }
         
        // SUP must pass checkNumber for every bill type. Its length is also limited further down,
        // so an overlong value that is not a number can record two errors.
        if (!Data_IntegrityCheck.checkNumber(sup)) {
            errMsg = " \uacf5\uae09\uac00\uc561(" + sup + ")\uc774 \uc798\ubabb \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
            insertError(fidx, colseq, "1", errMsg);
            dataIntegrity = false;
        }
        // TAX is only checked when isAccount rejects the bill type. For bill types it accepts, a
        // missing or non-numeric TAX passes this rule, though its length is still checked below.
        if (!Data_IntegrityCheck.isAccount(btype)) {
            if (!Data_IntegrityCheck.checkNumber(tax)) {
                errMsg = " \uc138\uc561(" + tax + ")\uc774 \uc798\ubabb \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            
        }
        // A true result from Tools.leng counts as a failure. The limits are 60 for UNIT, 18 for
        // DANGA, SUP and TAX, and 12 for VLM.
        if (Tools.leng(unit, 60)) {
            errMsg = "\uaddc\uaca9\uc740  \ud55c\uae0030\uc790, \uc601\ubb38(\uc22b\uc790)60\uc790 \uae4c\uc9c0\ub9cc \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
            insertError(fidx, colseq, "1", errMsg);
            dataIntegrity = false;
        }
        if (Tools.leng(danga, 18)) {
            errMsg = "\ub2e8\uac00\ub294  \uc22b\uc790 18\uc790(\uc18c\uc218\uc810\ud3ec\ud568) \uae4c\uc9c0\ub9cc \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
            insertError(fidx, colseq, "1", errMsg);
            dataIntegrity = false;
        }
        if (Tools.leng(vlm, 12)) {
            errMsg = "\uc218\ub7c9\uc740  \uc22b\uc790 12\uc790(\uc18c\uc218\uc810\ud3ec\ud568) \uae4c\uc9c0\ub9cc \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
            insertError(fidx, colseq, "1", errMsg);
            dataIntegrity = false;
        }
        if (Tools.leng(sup, 18)) {
            errMsg = "\uacf5\uae09\uac00\uc561\uc740  \uc22b\uc790 18\uc790(\uc18c\uc218\uc810\ud3ec\ud568) \uae4c\uc9c0\ub9cc \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
            insertError(fidx, colseq, "1", errMsg);
            dataIntegrity = false;
        }
        if (Tools.leng(tax, 18)) {
            errMsg = "\uc138\uc561\uc740  \uc22b\uc790 18\uc790(\uc18c\uc218\uc810\ud3ec\ud568) \uae4c\uc9c0\ub9cc \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
            insertError(fidx, colseq, "1", errMsg);
            dataIntegrity = false;
        }

        return dataIntegrity;
    }

    /**
     * Checks the numbered item fields of one record. Item i is read from keys ending in "_i",
     * starting at 1 and stopping at the first i whose BILLTYPE_i Tools.isNS treats as empty. Like
     * checkItem, it keeps going after failures, reports each through insertError and leaves the
     * last message in errMsg.
     */
    public synchronized boolean checkNewItem(Data check) {
        boolean dataIntegrity = true;
        String fidx = null;
        String colseq = null;
        String btype = null;
        String obj = null;
        String itemdt = null;
        String vlm = null;
        String danga = null;
        String sup = null;
        String tax = null;
        String unit = null;
        String bigo = null;
        String racd = null;
        String itemCnt = null;

        // The loop has no upper bound and ends only at the first missing BILLTYPE_i. With
        // BILLTYPE_1, BILLTYPE_2 and BILLTYPE_4 set, items 1 and 2 are checked and the loop stops
        // at 3, so item 4 is never read.
        for (int i = 1; ; i++) {
            // FILESEQ, SEQ, REPORT_AMEND_CODE and ITEMCNT are record-level keys. They are read
            // again for each item and give the same values on every pass.
            fidx = check.getString("FILESEQ");
            colseq = check.getString("SEQ");
            btype = check.getString("BILLTYPE_" + i);

            if (Tools.isNS(btype)) {
                break;
            }
            // Item values carry the same "_i" suffix as the BILLTYPE key that kept the loop going.
            obj = check.getString("OBJ_" + i);
            itemdt = check.getString("ITEMDT_" + i);
            vlm = check.getString("VLM_" + i);
            unit = check.getString("UNIT_" + i);
            danga = check.getString("DANGA_" + i);
            sup = check.getString("SUP_" + i);
            tax = check.getString("TAX_" + i);
            bigo = check.getString("BIGO_" + i);
            racd = check.getString("REPORT_AMEND_CODE");
            itemCnt = check.getString("ITEMCNT");

            // An item whose OBJ, ITEMDT and SUP are all empty is passed over without errors. The
            // loop still moves on to the next index rather than stopping.
            if (Tools.isNS(obj) && Tools.isNS(itemdt) && Tools.isNS(sup)) {
                continue;
            }

            // Both the format check and the calendar check are applied. A well-formed value that
            // names a day that does not exist can fail only the second one, while a malformed
            // value may fail both and record two errors.
            if (!Data_IntegrityCheck.checkYMD(itemdt)) {
                errMsg = "\ud488\ubaa9\uc758 \uac70\ub798\uc77c\uc790(" + itemdt + ")\uac00 \uc798\ubabb \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.(YYYY-MM-DD)";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (!Tools.isValidDate(itemdt, "yyyy-MM-dd")) {
                errMsg = "\ud488\ubaa9\uc758 \uac70\ub798\uc77c\uc790(" + itemdt + ")\uac00 \uc720\ud6a8\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.)";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            // OBJ goes through checkObjLen, the same rule checkItem uses.
            if (!Data_IntegrityCheck.checkObjLen(obj)){
                errMsg = "\ud488\ubaa9(" + obj + ")\uc774 \uc798\ubabb \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.(\ud55c\uae00 \ucd5c\ub300 50\uc790)";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            // When SUP is not a number, a separate message is chosen if Tools.isIN(sup, ".") is
            // true. The error is recorded in either case.
            if (!Data_IntegrityCheck.checkNumber(sup)) {
                if (Tools.isIN(sup, ".")) {
                    errMsg = "\uacf5\uae09\uac00\uc561(" + sup + ")\uc5d0\ub294 \uc18c\uc218\uc810\uc744 \uc785\ub825\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
                } else {
                    errMsg = "\uacf5\uae09\uac00\uc561(" + sup + ")\uc774 \uc798\ubabb \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                }
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            // TAX is skipped for bill types that isAccount accepts, as in checkItem, and gets the
            // same choice of message for a decimal point.
            if (!Data_IntegrityCheck.isAccount(btype)) {
                if (!Data_IntegrityCheck.checkNumber(tax)) {
                    if (Tools.isIN(tax, ".")) {
                        errMsg = "\uc138\uc561(" + tax + ")\uc5d0\ub294 \uc18c\uc218\uc810\uc744 \uc785\ub825\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
                    } else {
                        errMsg = "\uc138\uc561(" + tax + ")\uc774 \uc798\ubabb \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                    }
                    insertError(fidx, colseq, "1", errMsg);
                    dataIntegrity = false;
                }
            }

            // The amendment rules apply only when REPORT_AMEND_CODE is given. For a code matched
            // in "|03|04|", at least one of SUP or TAX must contain a minus sign. SUP "-1000" with
            // TAX "100" passes; SUP "1000" with TAX "100" fails.
            if (!Tools.isNS(racd)) {
                if ("|03|04|".indexOf(racd) > -1) {
                    if (sup.indexOf('-') < 0 && tax.indexOf('-') < 0) {
                        errMsg = "\uc218\uc815 \uc0ac\uc720 \ucf54\ub4dc\uac00 03\uc774\uac70\ub098 04 \uc778 \uacbd\uc6b0\uc5d0\ub294 "
                            + " \ub9c8\uc774\ub108\uc2a4 \uc138\uae08\uacc4\uc0b0\uc11c\ub9cc \ubc1c\ud589 \ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.";
                        insertError(fidx, colseq, "1", errMsg);
                        dataIntegrity = false;
                    }
                }

                // For a code matched in "|05|", TAX must be exactly the string "0". Other
                // spellings of zero, such as "00", fail this string comparison.
                if ("|05|".indexOf(racd) > -1) {
                    if (!"0".equals(tax)) {
                        errMsg = "\uc218\uc815 \uc0ac\uc720 \ucf54\ub4dc\uac00 05 \uc778 \uacbd\uc6b0\uc5d0\ub294 "
                            + " \uc601\uc138 \uc138\uae08\uacc4\uc0b0\uc11c\ub9cc \ubc1c\ud589 \ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.";
                        insertError(fidx, colseq, "1", errMsg);
                        dataIntegrity = false;
                    }
                }
            }

            // A true result from checkRound with argument 2 is treated as a failure for both VLM
            // and DANGA.
            if (Data_IntegrityCheck.checkRound(vlm, 2)) {
                errMsg = "\uc218\ub7c9\uc740 \uc22b\uc790(\uc18c\uc218\uc810 2\uc790\ub9ac \uae4c\uc9c0)\ub9cc \uc785\ub825 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }

            if (Data_IntegrityCheck.checkRound(danga, 2)) {
                errMsg = "\ub2e8\uac00\ub294 \uc22b\uc790(\uc18c\uc218\uc810 2\uc790\ub9ac \uae4c\uc9c0)\ub9cc \uc785\ub825 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }

            // ITEMCNT is parsed with Integer.parseInt, so a non-numeric count throws
            // NumberFormatException out of this method, which has no catch. A count over 99 is
            // reported once for each checked item.
            if (!Tools.isNS(itemCnt)) {
                if (Integer.parseInt(itemCnt) > 99) {
                    errMsg = "\ud488\ubaa9\uc740 \ucd5c\ub300 99\uac1c \uae4c\uc9c0 \uc785\ub825 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                    insertError(fidx, colseq, "1", errMsg);
                    dataIntegrity = false;
                }
            }

            // The length limits per item are 60 for UNIT, 100 for BIGO, 18 for DANGA, SUP and TAX,
            // and 12 for VLM. A true result from Tools.leng is a failure.
            if (Tools.leng(unit, 60)) {
                errMsg = "\uaddc\uaca9\uc740  \ud55c\uae0030\uc790, \uc601\ubb38(\uc22b\uc790)60\uc790 \uae4c\uc9c0\ub9cc \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }

            if (Tools.leng(bigo, 100)) {
                errMsg = "\ud488\ubaa9 \ubcc4 \ube44\uace0\ub294  \ud55c\uae0050\uc790, \uc601\ubb38(\uc22b\uc790)100\uc790 \uae4c\uc9c0\ub9cc \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }

            if (Tools.leng(danga, 18)) {
                errMsg = "\ub2e8\uac00\ub294  \uc22b\uc790 18\uc790(\uc18c\uc218\uc810\ud3ec\ud568) \uae4c\uc9c0\ub9cc \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(vlm, 12)) {
                errMsg = "\uc218\ub7c9\uc740  \uc22b\uc790 12\uc790(\uc18c\uc218\uc810\ud3ec\ud568) \uae4c\uc9c0\ub9cc \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(sup, 18)) {
                errMsg = "\uacf5\uae09\uac00\uc561\uc740  \uc22b\uc790 18\uc790\uae4c\uc9c0\ub9cc \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(tax, 18)) {
                errMsg = "\uc138\uc561\uc740  \uc22b\uc790 18\uc790\uae4c\uc9c0\ub9cc \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
        }

        return dataIntegrity;
    }

    /**
     * Checks the data parsed from a file.
     * 
     * @param check : data
     * @return check result
     */
    public synchronized boolean checkData(Data check) {
        // Runs all header rules for one record. It returns false if any rule fails or if an
        // exception escapes a rule. Every failure is reported through insertError with the
        // record's FILESEQ and SEQ.
        boolean dataIntegrity = true;
        // This local variable hides the errMsg field, so getError never returns messages from this
        // method.
        String errMsg = null;
        String fidx = null;
        String colseq = null;
        String bseq = null;
        String sven = null;
        String rven = null;
        String smail = null;
        String rmail = null;
        String rvyn = null;
        String btype = null;
        String dt = null;
        String trate = null;
        String gubun = null;
        String smon = null;
        String tmon = null;
        String cash = null;
        String chk = null;
        String note = null;
        String crdt = null;
        String rid = null;
        String sid = null;
        String sidtype = null;
        String ridtype = null;
        String suser = null;
        String ruser = null;
        String stel = null;
        String rtel = null;
        String sumSup = null;// for checking
        String sumTax = null;// for checking
        String scompany = null;
        String sceoname = null;
        String suptae = null;
        String supjong = null;
        String saddr = null;
        String saddr2 = null;
        String sdivision = null;
        String rcompany = null;
        String rceoname = null;
        String ruptae = null;
        String rupjong = null;
        String raddr = null;
        String raddr2 = null;
        String rdivision = null;
        // bigo
        String bigo = null;
        // D/N
        String dn = null;
        // REPORT_AMEND_CODE
        String racd = null;

        String SREG_ID = null;
        String RREG_ID = null;
        
        String set_div =null;
        String set_value =null;
        
        String report_except_yn = null;
        

        try {
            fidx = check.getString("FILESEQ");
            colseq = check.getString("SEQ");
            bseq = check.getString("BILLSEQ");
            sven = check.getString("SVENDERNO");
            rven = check.getString("RVENDERNO");
            smail = check.getString("SEMAIL");
            rmail = check.getString("REMAIL");
            rvyn = check.getString("REVERSEYN");
            btype = check.getString("BILLTYPE");
            dt = check.getString("DT");
            trate = check.getString("TAXRATE");
            gubun = check.getString("GUBUN");
            smon = check.getString("SUPMONEY");
            tmon = check.getString("TAXMONEY");
            cash = check.getString("CASH");
            chk = check.getString("CHECKS");
            note = check.getString("NOTE");
            crdt = check.getString("CREDIT");
            rid = check.getString("RECVID");
            ridtype = check.getString("RIDTYPE");
            sid = check.getString("SENDID");
            sidtype = check.getString("SIDTYPE");
            ruser = check.getString("RUSER");
            suser = check.getString("SUSER");
            rtel = check.getString("RTELNO");
            stel = check.getString("STELNO");
            // sumSup and sumTax are lower-case keys holding the item totals. Near the end they are
            // compared as strings with SUPMONEY and TAXMONEY.
            sumSup = check.getString("sumSup");
            sumTax = check.getString("sumTax");
            scompany = check.getString("SCOMPANY");
            sceoname = check.getString("SCEONAME");
            suptae = check.getString("SUPTAE");
            supjong = check.getString("SUPJONG");
            saddr = check.getString("SADDRESS");
            saddr2 = check.getString("SADDRESS2");
            sdivision = check.getString("SDIVISION");
            rcompany = check.getString("RCOMPANY");
            rceoname = check.getString("RCEONAME");
            ruptae = check.getString("RUPTAE");
            rupjong = check.getString("RUPJONG");
            raddr = check.getString("RADDRESS");
            raddr2 = check.getString("RADDRESS2");
            rdivision = check.getString("RDIVISION");
            // bigo
            bigo = check.getString("BIGO");
            // D/N
            dn = check.getString("DN");
            // REPORT_AMEND_CODE
            racd = check.getString("REPORT_AMEND_CODE");
            SREG_ID = check.getString("SREG_ID");
            RREG_ID = check.getString("RREG_ID");
            
            set_div =check.getString("USER_SET_DIV");
            set_value =check.getString("USER_SET_VALUE");
            
            report_except_yn = check.getString("REPORT_EXCEPT_YN");
           

            // The bill-type flags are worked out once and reused below. isRevers stays false
            // unless REVERSEYN passes checkReverse.
            boolean isPriv = Tools.isIN("61|62", btype);
            boolean isEMail = Data_IntegrityCheck.isEmail(btype);
            boolean isRecpt = Data_IntegrityCheck.isReceipt(btype);
            boolean isDetail = Data_IntegrityCheck.isDetail(btype);
            boolean isAccount = Data_IntegrityCheck.isAccount(btype);
            boolean isRevers = false;
            // For the bill types that Tools.isIN matches here, RIDTYPE is overwritten with "S"
            // before any rule reads it, whatever the record holds. This switches off the receiver
            // ID type rule and the required receiver ID rule for them. For example, BILLTYPE "21"
            // with RIDTYPE "I" and no RECVID passes both.
            if (Tools.isIN("11|21|31|41|51|61|62", btype)) {
                ridtype = "S";
            }

            // Length rules for the supplier fields, each with its own limit. A true result from
            // Tools.leng is a failure, and every rule runs regardless of earlier results.
            if (Tools.leng(sid, 20)) {
                errMsg = "\uacf5\uae09\uc790 \uc544\uc774\ub514\ub294  \uc601\ubb38 \ubc0f \uc22b\uc790(20\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(scompany, 70)) {
                errMsg = "\uacf5\uae09\uc790 \uc0c1\ud638\ub294 \ud55c\uae00(35\uc790), \uc601\ubb38 \ubc0f \uc22b\uc790(70\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(sceoname, 30)) {
                errMsg = "\uacf5\uae09\uc790 \ub300\ud45c\uc790\uba85\uc740  \ud55c\uae00(15\uc790), \uc601\ubb38 \ubc0f \uc22b\uc790(30\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(suptae, 40)) {
                errMsg = "\uacf5\uae09\uc790 \uc5c5\ud0dc\ub294  \ud55c\uae00(20\uc790), \uc601\ubb38 \ubc0f \uc22b\uc790(40\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(supjong, 40)) {
                errMsg = "\uacf5\uae09\uc790 \uc5c5\uc885\uc740  \ud55c\uae00(20\uc790), \uc601\ubb38 \ubc0f \uc22b\uc790(40\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(saddr, 150)) {
                errMsg = "\uacf5\uae09\uc790 \uc8fc\uc18c\ub294  \ud55c\uae00(75\uc790), \uc601\ubb38 \ubc0f \uc22b\uc790(150\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(saddr2, 150)) {
                errMsg = "\uacf5\uae09\uc790 \uc8fc\uc18c\ub294  \ud55c\uae00(75\uc790), \uc601\ubb38 \ubc0f \uc22b\uc790(150\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(suser, 30)) {
                errMsg = "\uacf5\uae09\uc790 \ub2f4\ub2f9\uc790\uba85\uc740  \ud55c\uae00(15\uc790), \uc601\ubb38 \ubc0f \uc22b\uc790(30\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(sdivision, 40)) {
                errMsg = "\uacf5\uae09\uc790 \ub2f4\ub2f9\uc790 \ubd80\uc11c\uba85\uc740  \ud55c\uae00(20\uc790), \uc601\ubb38 \ubc0f \uc22b\uc790(40\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(stel, 20)) {
                errMsg = "\uacf5\uae09\uc790 \ub2f4\ub2f9\uc790 \uc804\ud654\ubc88\ud638\ub294 \uc22b\uc790(20\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(smail, 40)) {
                errMsg = "\uacf5\uae09\uc790 \ub2f4\ub2f9\uc790 \uc774\uba54\uc77c\uc740   \uc601\ubb38 \ubc0f \uae30\ud638, \uc22b\uc790(40\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            // SREG_ID has a length limit of 4 here, and its content is checked later by isRegid.
            if (Tools.leng(SREG_ID, 4)) {
                errMsg = "\uacf5\uae09\uc790 \uc885\ucf54\ub4dc\ub294  \uc22b\uc790(4\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            // The same length rules, applied to the receiver fields.
            if (Tools.leng(rid, 20)) {
                errMsg = "\uacf5\uae09\ubc1b\ub294\uc790 \uc544\uc774\ub514\ub294  \uc601\ubb38 \ubc0f \uc22b\uc790(20\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(rcompany, 70)) {
                errMsg = "\uacf5\uae09\ubc1b\ub294\uc790 \uc0c1\ud638\ub294  \ud55c\uae00(35\uc790), \uc601\ubb38 \ubc0f \uc22b\uc790(70\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(rceoname, 30)) {
                errMsg = "\uacf5\uae09\ubc1b\ub294\uc790 \ub300\ud45c\uc790\uba85\uc740  \ud55c\uae00(15\uc790), \uc601\ubb38 \ubc0f \uc22b\uc790(30\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(ruptae, 40)) {
                errMsg = "\uacf5\uae09\ubc1b\ub294\uc790 \uc5c5\ud0dc\ub294  \ud55c\uae00(20\uc790), \uc601\ubb38 \ubc0f \uc22b\uc790(40\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(rupjong, 40)) {
                errMsg = "\uacf5\uae09\ubc1b\ub294\uc790 \uc5c5\uc885\uc740  \ud55c\uae00(20\uc790), \uc601\ubb38 \ubc0f \uc22b\uc790(40\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(raddr, 150)) {
                errMsg = "\uacf5\uae09\ubc1b\ub294\uc790 \uc8fc\uc18c\ub294  \ud55c\uae00(75\uc790), \uc601\ubb38 \ubc0f \uc22b\uc790(150\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(raddr2, 150)) {
                errMsg = "\uacf5\uae09\ubc1b\ub294\uc790 \uc8fc\uc18c\ub294  \ud55c\uae00(75\uc790), \uc601\ubb38 \ubc0f \uc22b\uc790(150\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(rdivision, 40)) {
                errMsg = "\uacf5\uae09\ubc1b\ub294\uc790 \ub2f4\ub2f9\uc790 \ubd80\uc11c\uba85\uc740  \ud55c\uae00(20\uc790), \uc601\ubb38 \ubc0f \uc22b\uc790(40\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(ruser, 30)) {
                errMsg = "\uacf5\uae09\ubc1b\ub294\uc790 \ub2f4\ub2f9\uc790\uba85\uc740  \ud55c\uae00(15\uc790), \uc601\ubb38 \ubc0f \uc22b\uc790(30\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(rtel, 20)) {
                errMsg = "\uacf5\uae09\ubc1b\ub294\uc790 \ub2f4\ub2f9\uc790 \uc804\ud654\ubc88\ud638\ub294  \ud55c\uae00(10\uc790), \uc601\ubb38 \ubc0f \uc22b\uc790(20\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(rmail, 40)) {
                errMsg = "\uacf5\uae09\ubc1b\ub294\uc790 \ub2f4\ub2f9\uc790 \uc774\uba54\uc77c\uc740   \uc601\ubb38 \ubc0f \uae30\ud638, \uc22b\uc790(40\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(RREG_ID, 4)) {
                errMsg = "\uacf5\uae09\ubc1b\ub294\uc790 \uc885\ucf54\ub4dc\ub294  \uc22b\uc790(4\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            // The amount and payment fields are limited to 18 by Tools.leng before their numeric
            // checks further down.
            if (Tools.leng(smon, 18)) {
                errMsg = "\ucd1d \uacf5\uae09\uac00\uc561(" + smon + ")\uc740 18\uc790\ub9ac\ub97c \ucd08\uacfc \uc785\ub825 \ud560\uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(tmon, 18)) {
                errMsg = "\ucd1d \uc138\uc561(" + tmon + ")\uc744 18\uc790\ub9ac\ub97c \ucd08\uacfc \uc785\ub825 \ud560\uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(cash, 18)) {
                errMsg = "\ud604\uae08\uc9c0\uae09\uc561(" + cash + ")\uc740 18\uc790\ub9ac\ub97c \ucd08\uacfc \uc785\ub825 \ud560\uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(chk, 18)) {
                errMsg = "\uc218\ud45c\uc9c0\uae09\uc561(" + chk + ")\uc740 18\uc790\ub9ac\ub97c \ucd08\uacfc \uc785\ub825 \ud560\uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(note, 18)) {
                errMsg = "\uc5b4\uc74c\uc9c0\uae08\uc561(" + note + ")\uc740 18\uc790\ub9ac\ub97c \ucd08\uacfc \uc785\ub825 \ud560\uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(crdt, 18)) {
                errMsg = "\uc678\uc0c1 \ubbf8\uc218\uae08(" + crdt + ")\uc740 18\uc790\ub9ac\ub97c \ucd08\uacfc \uc785\ub825 \ud560\uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            // BILLSEQ is checked only when Tools.sTob reads SysInit.getIGNOREDUP() as true. In
            // that case an empty value, or one that checkBillSeq rejects, is an error.
            if (Tools.sTob(SysInit.getIGNOREDUP()) && (Tools.isNS(bseq) || !Data_IntegrityCheck.checkBillSeq(bseq))) {
                errMsg = "\uace0\uc720\ubc88\ud638(" + bseq + ") \uac00 \uc798\ubabb \uc785\ub825 \ub418\uc5c8\uac70\ub098  \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.(\ucd5c\ub300 25\uc790)";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            // The remaining length limits are 100 for BIGO, 4 for USER_SET_DIV and 50 for
            // USER_SET_VALUE.
            if (Tools.leng(bigo, 100)) {
                errMsg = "\ube44\uace0\ub294   \ud55c\uae00(50\uc790), \uc601\ubb38 \ubc0f \uc22b\uc790(100\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(set_div, 4)) {
                errMsg = "\uac80\uc0c9 \uad6c\ubd84\ucf54\ub4dc\ub294  \uc601\ubb38, \uc22b\uc790(4\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.leng(set_value, 50)) {
                errMsg = "\uac80\uc0c9 \uac12\uc740   \ud55c\uae00(25\uc790), \uc601\ubb38 \ubc0f \uc22b\uc790(50\uc790)\uae4c\uc9c0 \uc785\ub825\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }

            if (!Data_IntegrityCheck.checkDocType(btype)) {
                errMsg = "\uc791\uc5c5\uc885\ub958(" + btype + ")\uac00 \uc798\ubabb \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            // isRevers is taken from the flag only after checkReverse accepts it. An invalid flag
            // records an error and leaves isRevers false for the receiver ID rule.
            if (!Data_IntegrityCheck.checkReverse(rvyn)) {
                errMsg = "\uc5ed\ubc1c\ud589 \uc5ec\ubd80(" + rvyn + ")\uac00 \uc798\ubabb \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            } else {
                isRevers = Data_IntegrityCheck.isReverse(rvyn);
            }
            
         
            // Here a true result from checkREPORT_AMEND_CODE is the failure case, the opposite of
            // the checkYMD-style calls around it.
            if (Data_IntegrityCheck.checkREPORT_AMEND_CODE(racd)) {
                errMsg = "\uc218\uc815 \uc0ac\uc720 \ucf54\ub4dc(" + racd + ")\uac00 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            // chkAmdMoney returns a message on failure and null otherwise. The assignment puts
            // that message straight into errMsg for insertError.
            if ((errMsg = Data_IntegrityCheck.chkAmdMoney(racd, Tools.sTol(smon))) != null) {
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }

            // A true result from checkTAXRATE means the rate is accepted, and the rules below then
            // depend on the bill type. A false result reports the rate itself.
            if (Data_IntegrityCheck.checkTAXRATE(trate)) {
                // taxrate check
                if (Data_IntegrityCheck.isTax(btype)) {
                    // For tax documents, rates 2 and 4 are refused, rate 1 needs a TAXMONEY of
                    // zero, and rate 0 needs a nonzero one. Rate 0 with TAXMONEY "0" fails; rate 0
                    // with "1000" passes.
                    if ("|2|4|".indexOf("|" + trate + "|") > -1) {
                        errMsg = "\uc138\uae08\uacc4\uc0b0\uc11c \uc885\ub958\ub294 \uc138\uc728\uc5d0 " + trate + "\uac00 \ub4e4\uc5b4\uac08\uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
                        insertError(fidx, colseq, "1", errMsg);
                        dataIntegrity = false;
                    } else if (Tools.isIN("|1|", "|" + trate + "|") && Tools.sTol(tmon) != 0) {
                        errMsg = "\uc138\uae08\uacc4\uc0b0\uc11c\uc758 \uc138\uc728\ucf54\ub4dc\uac00 \uc601\uc138[1]\uc778 \uacbd\uc6b0\uc5d0\ub294 \uc138\uc561\uc774 0 \uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4.";
                        insertError(fidx, colseq, "1", errMsg);
                        dataIntegrity = false;
                    } else if (Tools.isIN("|0|", "|" + trate + "|") && Tools.sTol(tmon) == 0) {
                        errMsg = "\uc138\uae08\uacc4\uc0b0\uc11c\uc758 \uc138\uc728\ucf54\ub4dc\uac00 \uacfc\uc138[0]\uc778 \uacbd\uc6b0\uc5d0\ub294 \uc138\uc561 0 \uc6d0\uc774 \ub4e4\uc5b4\uac08\uc218 \uc5c6\uc2b5\ub2c8\ub2e4 .";
                        insertError(fidx, colseq, "1", errMsg);
                        dataIntegrity = false;
                    }
                } else if (isAccount) {
                    // Account documents refuse rates 0, 1 and 3. Bill types 80 and 81 accept only
                    // "9", and other bill types get no rate rule.
                    if ("|0|1|3|".indexOf("|" + trate + "|") > -1) {
                        errMsg = "\uacc4\uc0b0\uc11c \uc885\ub958\ub294 \uc138\uc728\uc5d0 " + trate + "\uac00 \ub4e4\uc5b4\uac08\uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
                        insertError(fidx, colseq, "1", errMsg);
                        dataIntegrity = false;
                    }
                } else if (Tools.isIN("|80|81|", btype)) {
                    if (!"9".equals(trate)) {
                        errMsg = "\uc785\uae08\ud45c\uc758 \uc138\uc728\uad6c\ubd84\uc5d0 9\ub9cc \ub4e4\uc5b4\uac08\uc218 \uc788\uc2b5\ub2c8\ub2e4.";
                        insertError(fidx, colseq, "1", errMsg);
                        dataIntegrity = false;
                    }
                }
            } else {
                errMsg = "\uc138\uc728 \uc885\ub958(" + trate + ")\uac00 \uc798\ubabb \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }

            // A0/A1 documents are not checked for GUBUN
            if ("|A0|A1|".indexOf(btype) < 0) {
                if (!Data_IntegrityCheck.checkGUBUN(gubun)) {
                    errMsg = "\uc601\uc218 \uccad\uad6c \uc885\ub958(" + gubun + ")\uac00 \uc798\ubabb \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                    insertError(fidx, colseq, "1", errMsg);
                    dataIntegrity = false;
                }
            }
            // The writing date DT goes through a format check, a calendar validity check and,
            // except for receipt types, checkYMDValue, whose true result rejects the date.
            if (!Data_IntegrityCheck.checkYMD(dt)) {
                errMsg = "\uc791\uc131\uc77c(" + dt + ")\uc774 \uc798\ubabb \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.(YYYY-MM-DD).";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (!Tools.isValidDate(dt, "yyyy-MM-dd")) {
                errMsg = "\uc791\uc131\uc77c(" + dt + ")\uc774 \uc62c\ubc14\ub978 \ub0a0\uc9dc\uac00 \uc544\ub2d9\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (!isRecpt && Data_IntegrityCheck.checkYMDValue(dt)) {
                errMsg = "\uc791\uc131\uc77c(" + dt + ")\uc774 \uc720\ud6a8\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n" + "(\uc624\ub298 \ub0a0\uc9dc\ub97c \uae30\uc900\uc73c\ub85c \ubbf8\ub798\uc758 \ub0a0\uc9dc\ub85c \uc791\uc131 \ud560\uc218 \uc5c6\uc74c)";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            // SUPMONEY must be numeric for every bill type. A value containing a decimal point
            // gets its own message.
            if (!Data_IntegrityCheck.checkNumber(smon)) {
                if (Tools.isIN(smon, ".")) {
                    errMsg = "\ucd1d \uacf5\uae09\uac00\uc561(" + smon + ")\uc5d0\ub294 \uc18c\uc218\uc810\uc744 \uc785\ub825\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
                } else {
                    errMsg = "\ucd1d \uacf5\uae09\uac00\uc561(" + smon + ")\uc774 \uc22b\uc790\uac00 \uc544\ub2cc \ubb38\uc790\uac00 \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                }
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }

            // TAXMONEY must be numeric, except for detail and account bill types.
            if (!isDetail && !isAccount) {
                if (!Data_IntegrityCheck.checkNumber(tmon)) {
                    if (Tools.isIN(tmon, ".")) {
                        errMsg = "\ucd1d \uc138\uc561(" + tmon + ")\uc5d0\ub294 \uc18c\uc218\uc810\uc744 \uc785\ub825\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
                    } else {
                        errMsg = "\ucd1d \uc138\uc561(" + tmon + ")\uc5d0 \uc22b\uc790\uac00 \uc544\ub2cc \ubb38\uc790\uac00 \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                    }
                    insertError(fidx, colseq, "1", errMsg);
                    dataIntegrity = false;
                }
            }
            // The signs agree when the minus sign sits at the same index in both strings, which
            // for plain numbers means both start with "-" or neither does. SUPMONEY "-1000" with
            // TAXMONEY "100" compares 0 with -1 and fails; "-1000" with "-100", or "1000" with
            // "100", passes. An amount that is exactly "0" skips the rule.
            if (!"0".equals(smon) && !"0".equals(tmon) && smon.indexOf('-') != tmon.indexOf('-')) {
                errMsg = "\ucd1d \uacf5\uae09\uac00\uc561(" + smon + ") \uacfc \ucd1d \uc138\uc561(" + tmon + ")\uc758 \ubd80\ud638\uac00  \ud2c0\ub9ac\uac8c \uc785\ub825 \ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }

            // The same amendment-code rules as in checkNewItem, applied here to the total amounts.
            if (!Tools.isNS(racd)) {
                if ("|03|04|".indexOf(racd) > -1) {
                    if (smon.indexOf('-') < 0 && tmon.indexOf('-') < 0) {
                        errMsg = "\uc218\uc815 \uc0ac\uc720 \ucf54\ub4dc\uac00 03\uc774\uac70\ub098 04 \uc778 \uacbd\uc6b0\uc5d0\ub294 "
                            + " \ub9c8\uc774\ub108\uc2a4 \uc138\uae08\uacc4\uc0b0\uc11c\ub9cc \ubc1c\ud589 \ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.";
                        insertError(fidx, colseq, "1", errMsg);
                        dataIntegrity = false;
                    }
                }
                if ("|05|".indexOf(racd) > -1) {
                    if (!"0".equals(tmon)) {
                        errMsg = "\uc218\uc815 \uc0ac\uc720 \ucf54\ub4dc\uac00 05 \uc778 \uacbd\uc6b0\uc5d0\ub294 "
                            + " \uc601\uc138 \uc138\uae08\uacc4\uc0b0\uc11c\ub9cc \ubc1c\ud589 \ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.";
                        insertError(fidx, colseq, "1", errMsg);
                        dataIntegrity = false;
                    }
                }
            }

            // Payment amounts are optional. An empty value passes, and a non-empty one must not be
            // flagged by Tools.isNaN.
            if (Tools.isNaN(cash) && !Tools.isNS(cash)) {
                errMsg = "\ud604\uae08\uc9c0\uae09\uc561(" + cash + ")\uc5d0 \uc22b\uc790\uac00 \uc544\ub2cc \ubb38\uc790\uac00 \uc785\ub825 \ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.isNaN(chk) && !Tools.isNS(chk)) {
                errMsg = "\uc218\ud45c\uc9c0\uae09\uc561(" + chk + ")\uc5d0 \uc22b\uc790\uac00 \uc544\ub2cc \ubb38\uc790\uac00 \uc785\ub825 \ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.isNaN(note) && !Tools.isNS(note)) {
                errMsg = "\uc5b4\uc74c\uc9c0\uae08\uc561(" + note + ")\uc5d0 \uc22b\uc790\uac00 \uc544\ub2cc \ubb38\uc790\uac00 \uc785\ub825 \ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Tools.isNaN(crdt) && !Tools.isNS(crdt)) {
                errMsg = "\uc678\uc0c1 \ubbf8\uc218\uae08(" + crdt + ")\uc5d0 \uc22b\uc790\uac00 \uc544\ub2cc \ubb38\uc790\uac00 \uc785\ub825 \ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
     
            // When the payment amounts add up to a nonzero sum, that sum must equal SUPMONEY plus
            // TAXMONEY. Example: CASH 5000 and CREDIT 6000 give 11000, which matches SUPMONEY
            // 10000 plus TAXMONEY 1000. A sum of zero skips the rule.
            long lsumPayMethod = Tools.sTol(cash) + Tools.sTol(chk) + Tools.sTol(note) + Tools.sTol(crdt);
            long ltotMoney = Tools.sTol(smon) + Tools.sTol(tmon);
            if (lsumPayMethod != 0 && ltotMoney != lsumPayMethod) {
                errMsg = "\ucd1d\ud569\uacc4\uae08\uc561(\ucd1d\uacf5\uae09\uac00\uc561+\ucd1d\uc138\uc561)\uacfc \uacb0\uc7ac\ubc29\ubc95 \ubcc4 \ud569\uacc4\uae08\uc561\uc774 \uc77c\uce58\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }

            // The supplier number must pass workCheck. The receiver number is checked later, with
            // juminCheck or workCheck depending on isPriv.
            if (!Data_IntegrityCheck.workCheck(sven)) {
                errMsg = "\uacf5\uae09\uc790 \uc0ac\uc5c5\uc790 \ubc88\ud638(" + sven + ")\uac00 \uc798\ubabb \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            // Bill types Y1 and Z1 skip the supplier ID type rule. For the rest, an empty SIDTYPE
            // or a negative isSendID result fails.
            if (!Tools.isIN("Y1|Z1", btype)) {
                if (Tools.isNS(sidtype) || Data_IntegrityCheck.isSendID(sidtype) < 0) {
                    errMsg = "\uacf5\uae09\uc790 \uc544\uc774\ub514 \uad6c\ubd84(" + sidtype + ")\uc774  \uc798\ubabb \uc785\ub825 \ub418\uc5c8\uac70\ub098  \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.(S \ud639\uc740 I)";
                    insertError(fidx, colseq, "1", errMsg);
                    dataIntegrity = false;
                }
            }
            // A supplier company name or representative name that isSkip flags is rejected.
            if (Data_IntegrityCheck.isSkip(scompany)) {
                errMsg = "\uacf5\uae09\uc790 \ud68c\uc0ac\uba85\uc774 \uc810\uc73c\ub85c \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Data_IntegrityCheck.isSkip(sceoname)) {
                errMsg = "\uacf5\uae09\uc790 \ub300\ud45c\uc790\uba85\uc774 \uc810\uc73c\ub85c \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            // Both address lines are joined before the special-character test, so such a character
            // in either line fails it.
            if (Data_IntegrityCheck.specialChar(saddr + saddr2)) {
                errMsg = "\uacf5\uae09\uc790 \uc8fc\uc18c\uc5d0 \ud2b9\uc218\ubb38\uc790\uac00 \ub4e4\uc5b4\uac08 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Data_IntegrityCheck.isRegid(SREG_ID)) {
                errMsg = "\uad6d\uc138\uccad \ub4f1\ub85d \uc885\ucf54\ub4dc(" + SREG_ID + ")\uac00 \uc798\ubabb \uc785\ub825\ub418\uc5c8\uc2b5\ub2c8\ub2e4.(\uc22b\uc790 4\uc790)";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }

            // Bill types 61 and 62 (isPriv) have the receiver number checked by juminCheck, and
            // all others by workCheck.
            if (isPriv) {
                if (!Data_IntegrityCheck.juminCheck(rven)) {
                    errMsg = "\uacf5\uae09\ubc1b\ub294\uc790 \uc8fc\ubbfc\ub4f1\ub85d\ubc88\ud638(" + rven + ")\uac00 \uc798\ubabb \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                    insertError(fidx, colseq, "1", errMsg);
                    dataIntegrity = false;
                }
            } else {
                if (!Data_IntegrityCheck.workCheck(rven)) {
                    errMsg = "\uacf5\uae09\ubc1b\ub294\uc790 \uc0ac\uc5c5\uc790 \ubc88\ud638(" + rven + ")\uac00 \uc798\ubabb \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                    insertError(fidx, colseq, "1", errMsg);
                    dataIntegrity = false;
                }
            }
            if (Data_IntegrityCheck.isSkip(rceoname)) {
                errMsg = "\uacf5\uae09\ubc1b\ub294\uc790 \ub300\ud45c\uc790\uba85\uc774 \uc810\uc73c\ub85c \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (Data_IntegrityCheck.specialChar(raddr + raddr2)) {
                errMsg = "\uacf5\uae09\ubc1b\ub294\uc790 \uc8fc\uc18c\uc5d0 \ud2b9\uc218\ubb38\uc790\uac00 \ub4e4\uc5b4\uac08 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            // For e-mail documents, a true result from checkReverse(btype, rvyn) rejects the
            // record.
            if (isEMail) {
                if (Data_IntegrityCheck.checkReverse(btype, rvyn)) {
                    errMsg = "\uc774\uba54\uc77c \ubc1c\ud589 \ubb38\uc11c\uc758 \uacbd\uc6b0 \uc5ed\ubc1c\ud589\uc740 \ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
                    insertError(fidx, colseq, "1", errMsg);
                    dataIntegrity = false;
                }
            }

            // The receiver SREG_ID counterpart goes through the same isRegid rule as the
            // supplier's.
            if (Data_IntegrityCheck.isRegid(RREG_ID)) {
                errMsg = "\uad6d\uc138\uccad \ub4f1\ub85d \uc885\ucf54\ub4dc(" + RREG_ID + ")\uac00 \uc798\ubabb \uc785\ub825\ub418\uc5c8\uc2b5\ub2c8\ub2e4.(\uc22b\uc790 4\uc790)";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }
            if (!isPriv) {
                if (isEMail) {
                    if (Data_IntegrityCheck.isSkip(rcompany)) {
                        errMsg = "\uc774\uba54\uc77c \ubc1c\ud589 \ubb38\uc11c\uc758 \uacbd\uc6b0 \uacf5\uae09\ubc1b\ub294\uc790 \ud68c\uc0ac\uba85\uc740 \ud544\uc218 \uc785\ub825\uc785\ub2c8\ub2e4.";
                        insertError(fidx, colseq, "1", errMsg);
                        dataIntegrity = false;
                    }
                } else if (!isEMail) {
                    if (Tools.isIN("10|20|30|40|50", btype)) {
                        if (Tools.isNS(ridtype) || !Tools.isIN("I|S", ridtype)) {
                            errMsg = "\uacf5\uae09\ubc1b\ub294\uc790 \uc544\uc774\ub514 \uad6c\ubd84(" + ridtype + ")\uc774  \uc798\ubabb \uc785\ub825 \ub418\uc5c8\uac70\ub098  \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.(S \ud639\uc740 I)";
                            insertError(fidx, colseq, "1", errMsg);
                            dataIntegrity = false;
                        }
                    }
                    if (!Tools.isIN("Y1|Z1", btype)) {
                        if (!"S".equals(ridtype)) {
                            if (Tools.isNS(rid)) {
                                errMsg = "\uacf5\uae09\ubc1b\ub294\uc790 \uc544\uc774\ub514\uac00 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                                insertError(fidx, colseq, "1", errMsg);
                                dataIntegrity = false;
                            }
                        }
                        if (isRevers && "I".equals(ridtype)) {
                            if (Tools.isNS(rid)) {
                                errMsg = "\uacf5\uae09\ubc1b\ub294\uc790 \uc544\uc774\ub514\uac00 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                                insertError(fidx, colseq, "1", errMsg);
                                dataIntegrity = false;
                            }
                        }
                    }
                    if (Data_IntegrityCheck.isSkip(rcompany)) {
                        errMsg = "\uacf5\uae09\ubc1b\ub294\uc790 \ud68c\uc0ac\uba85\uc774 \uc810\uc73c\ub85c \uc785\ub825 \ub418\uc5c8\uac70\ub098 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                        insertError(fidx, colseq, "1", errMsg);
                        dataIntegrity = false;
                    }
                }
            }

            // Item totals are compared with the header totals using String.equals, so the text
            // must match exactly: sumSup "1000" against SUPMONEY "01000" fails even though the
            // amounts agree. Account types compare only the supply total and refuse any positive
            // tax. Receipt types skip both comparisons.
            if (isAccount) {
                if (!sumSup.equals(smon)) {
                    errMsg = "\ud488\ubaa9\ubcc4 \uacf5\uae09\uac00\uc561\uc758 \ud569\uacc4\uc640 \ucd1d\uacf5\uae09\uac00\uc561\uc774 \uc77c\uce58\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.";
                    insertError(fidx, colseq, "1", errMsg);
                    dataIntegrity = false;
                }
                if (Tools.sToi(sumTax) > 0 || Tools.sToi(tmon) > 0) {
                    errMsg = "\uacc4\uc0b0\uc11c\ub294 \uc138\uc561\uc744 \uc785\ub825\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
                    insertError(fidx, colseq, "1", errMsg);
                    dataIntegrity = false;
                }
            } else if (!isRecpt) {
                if (!sumSup.equals(smon)) {
                    errMsg = "\ud488\ubaa9\ubcc4 \uacf5\uae09\uac00\uc561\uc758 \ud569\uacc4\uc640 \ucd1d\uacf5\uae09\uac00\uc561\uc774 \uc77c\uce58\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.";
                    insertError(fidx, colseq, "1", errMsg);
                    dataIntegrity = false;
                }

                if (!sumTax.equals(tmon)) {
                    errMsg = "\ud488\ubaa9\ubcc4 \uc138\uc561\uc758 \ud569\uacc4\uc640 \ucd1d\uc138\uc561\uc774 \uc77c\uce58\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.";
                    insertError(fidx, colseq, "1", errMsg);
                    dataIntegrity = false;
                }
            }

            // A0 and A1 documents must carry a DN value.
            if ("|A0|A1|".indexOf(btype) > -1) {
                if (Tools.isNS(dn)) {
                    errMsg = "\uc778\uc218\uc99d \ub0a9\ud488\ubc88\ud638(D/N)\uac00 \ubbf8\uc785\ub825 \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                    insertError(fidx, colseq, "1", errMsg);
                    dataIntegrity = false;
                }
            }
            
            // REPORT_EXCEPT_YN is optional. When it is given, it must be one of Y, N or A, as
            // Tools.isIN judges it.
            if (!Tools.isIN("Y|N|A", report_except_yn) && !Tools.isNS(report_except_yn)) {
                errMsg = "\uad6d\uc138\uccad \uc2e0\uace0 \uc81c\uc678 \uc5ec\ubd80\ub294 Y,N,A \uc774\uc678 \ub2e4\ub978 \uac12\uc740 \uc785\ub825 \ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
                insertError(fidx, colseq, "1", errMsg);
                dataIntegrity = false;
            }

        } catch (Exception e) {
            // Any exception from a rule, such as a null SUPMONEY reaching smon.indexOf, is logged
            // and makes the whole result false. The rules after the one that threw do not run.
            Logwriter.printException(e);
            dataIntegrity = false;
        }
        return dataIntegrity;
    }

    /**
     * Every call in this class passes "1" as the type, with FILESEQ and SEQ identifying the row.
     */
    public synchronized static void insertError(String fileseq, String seq, String type, String errorMsg) {
    }

    /**
     * Wakes one thread waiting on this parser's monitor. The method is synchronized because
     * Object.notify requires the caller to own that monitor.
     */
    public synchronized void fnotify() {
        this.notify();
    }

    public static void main(String[] arg) {
    }

}
