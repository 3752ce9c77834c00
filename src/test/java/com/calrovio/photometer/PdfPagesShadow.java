/*
 * Stands in for PdfDocument under Robolectric. startPage hands out a Page whose Canvas draws on a
 * throwaway ARGB_8888 bitmap of the page size, finishPage records that page's PageInfo, and
 * writeTo turns the records into a minimal PDF. Only each page's width and height reach the
 * output. close keeps the records, so they can still be read or written afterwards.
 */
package com.calrovio.photometer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric has no PDF engine (startPage fails with "document is closed"): here each page is
 * drawn on a bitmap and the document is written as a plain PDF with one empty page of the page's
 * size per finished page.
 */
@Implements(PdfDocument.class)
public class PdfPagesShadow {
    /**
     * Holds one list per shadowed document, in finishPage order, which is also the order of the
     * page objects in the output.
     */
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
        // Page is built by reflection because its constructor is not public.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(page.getInfo());
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return pages;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        // Object numbers are fixed: 1 is the catalog, 2 the page tree, and pages start at 3. Two
        // pages give Kids "3 0 R 4 0 R " and Count 2.
        for (int i = 0; i < pages.size(); i++) kids.append(3 + i).append(" 0 R ");
        // Each offset is taken just before its object is appended. The output is ASCII, so the
        // character count equals the byte offset that the cross-reference table needs.
        offsets.add(pdf.length());
        pdf.append("1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n");
        offsets.add(pdf.length());
        pdf.append("2 0 obj << /Type /Pages /Kids [").append(kids).append("] /Count ").append(pages.size()).append(" >> endobj\n");
        for (int i = 0; i < pages.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(3 + i).append(" 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 ")
                    .append(pages.get(i).getPageWidth()).append(' ').append(pages.get(i).getPageHeight()).append("] >> endobj\n");
        }
        int xref = pdf.length();
        // The table also lists object 0 as the free entry, so its size is the number of offsets
        // plus one: two pages give four offsets and size 5.
        pdf.append("xref\n0 ").append(offsets.size() + 1).append("\n0000000000 65535 f \n");
        // %010d plus the fixed suffix makes each entry exactly 20 bytes long.
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer << /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.write(pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }

    @Implementation
    protected void close() {
    }
}
