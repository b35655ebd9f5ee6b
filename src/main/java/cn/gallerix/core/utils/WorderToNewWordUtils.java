package cn.gallerix.core.utils;

import android.util.Log;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

import java.util.List;
import java.util.Map;

/**
 * Fills a .docx template: placeholders such as "${41}" in the text and tables are replaced by the
 * map's values (the map's keys are the whole placeholders).
 */
public class WorderToNewWordUtils {
    private static final String TAG = "WorderToNewWordUtils";

    /**
     * Logs the template's tables, row by row, as the cells read before filling.
     */
    public static void tableTest(XWPFDocument document) {
        List<XWPFTable> tables = document.getTables();
        for (int t = 0; t < tables.size(); t++) {
            List<XWPFTableRow> rows = tables.get(t).getRows();
            for (int r = 0; r < rows.size(); r++) {
                StringBuilder line = new StringBuilder();
                for (XWPFTableCell cell : rows.get(r).getTableCells()) {
                    line.append(cell.getText()).append(" | ");
                }
                Log.d(TAG, "table " + t + " row " + r + ": " + line);
            }
        }
    }

    /**
     * Replaces the placeholders in the body paragraphs.
     */
    public static void changeText(XWPFDocument document, Map<String, String> textMap) {
        for (XWPFParagraph paragraph : document.getParagraphs()) {
            replaceInParagraph(paragraph, textMap);
        }
    }

    /**
     * Replaces the placeholders in every table that has any. A table without placeholders gets
     * one new row per entry of tableList (cells filled left to right), when tableList is given.
     */
    public static void changeTable(XWPFDocument document, Map<String, String> textMap, List<String[]> tableList) {
        for (XWPFTable table : document.getTables()) {
            if (hasPlaceholder(cellsText(table))) {
                for (XWPFTableRow row : table.getRows()) {
                    for (XWPFTableCell cell : row.getTableCells()) {
                        for (XWPFParagraph paragraph : cell.getParagraphs()) {
                            replaceInParagraph(paragraph, textMap);
                        }
                    }
                }
            } else if (tableList != null) {
                insertRows(table, tableList);
            }
        }
    }

    /** The cells' current text (XWPFTable.getText() is read once, when the table is loaded). */
    private static String cellsText(XWPFTable table) {
        StringBuilder sb = new StringBuilder();
        for (XWPFTableRow row : table.getRows()) {
            for (XWPFTableCell cell : row.getTableCells()) {
                sb.append(cell.getText()).append('\t');
            }
        }
        return sb.toString();
    }

    private static boolean hasPlaceholder(String text) {
        return text != null && text.contains("${");
    }

    /**
     * A placeholder may be split over several runs, so the paragraph's whole text is replaced and
     * put into its first run; the other runs are emptied.
     */
    private static void replaceInParagraph(XWPFParagraph paragraph, Map<String, String> textMap) {
        String text = paragraph.getText();
        if (!hasPlaceholder(text) || textMap == null) {
            return;
        }
        String replaced = text;
        for (Map.Entry<String, String> entry : textMap.entrySet()) {
            if (entry.getKey() != null && replaced.contains(entry.getKey())) {
                replaced = replaced.replace(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (replaced.equals(text)) {
            return;
        }
        List<XWPFRun> runs = paragraph.getRuns();
        if (runs.isEmpty()) {
            paragraph.createRun().setText(replaced);
            return;
        }
        runs.get(0).setText(replaced, 0);
        for (int i = 1; i < runs.size(); i++) {
            runs.get(i).setText("", 0);
        }
    }

    private static void insertRows(XWPFTable table, List<String[]> tableList) {
        for (String[] values : tableList) {
            XWPFTableRow row = table.createRow();
            List<XWPFTableCell> cells = row.getTableCells();
            for (int i = 0; i < values.length && i < cells.size(); i++) {
                cells.get(i).setText(values[i] == null ? "" : values[i]);
            }
        }
    }
}
