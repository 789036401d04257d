/*
 * Wraps an HTML fragment into a full page for a WebView. toIntactHtml puts a viewport meta tag and
 * the style block from getCss in the head, the fragment in the body, and the script from getJS
 * after the body. Each HTML entry point, including the two that take the front and back text of a
 * FastMemoryCard, passes -1 as the font size. As a result, these pages keep the fragment's own
 * inline font sizes and use the base stylesheet. getWebFontScale_test maps the stored test page
 * font setting to a scale factor and reads that setting again on every call.
 */
package com.galbevio.kbdao.question;

import android.text.TextUtils;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.data.model.FastMemoryCard;

public class TextTransform {

    /**
     * 转换HTML文件
     *
     * @param html        原始文件
     */
    public static String toIntactHtml_TestPage(String html) {
        // Passes -1, so inline font sizes stay as written and getCss emits the stylesheet without
        // font-size rules.
        return toIntactHtml(html, -1);
    }

    private static float getWebFontPX_test() {

        // Converts the scale to pixels against a 16px base; for setting 2 this gives 1.2 × 16 =
        // 19.2.
        return getWebFontScale_test() * 16;
    }

    public static float getWebFontScale_test() {
        // Maps the stored setting 1, 2 or 3 to 1.0, 1.2 or 1.4; any other value, including 0,
        // falls back to 1.0.
        int fontSize = Module.getIns().getDataAPI().getTestPageConfigFontSize();
        if (fontSize == 1) {
            return 1.0F;
        } else if (fontSize == 2) {
            return 1.2F;
        } else if (fontSize == 3) {
            return 1.4F;
        }
        return 1.0F;
    }

    public static String toIntactHtml_fastCard(String html) {
        return toIntactHtml(html, -1);
    }

    public static String toIntactHtml_makeMoney(String html) {
        return toIntactHtml(html, -1);
    }


    /**
     * 转换HTML文件
     *
     * @param html     原始文件
     * @param fontSize 字体大小（px），-1 表示不修改
     */
    private static String toIntactHtml(String html, int fontSize) {

        // Null and empty input both become an empty body, so the page is still built and
        // StringBuilder never appends the text "null".
        html = TextUtils.isEmpty(html) ? "" : html;

        if (fontSize != -1) {
            // Rewrites every inline pixel size so the whole fragment uses one size. The pattern
            // allows spaces around the colon, so with fontSize 18 "font-size : 12px" becomes
            // "font-size: 18px". Sizes in other units, and decimal sizes such as 12.5px, do not
            // match and are left alone.
            html = html.replaceAll("font-size *: *\\d*px", "font-size: " + fontSize + "px");
        }

        StringBuilder intactHtml = new StringBuilder();
        intactHtml.append("<html>");
        intactHtml.append("<head>");
        intactHtml.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">");
        // The stylesheet is built from the same fontSize as the rewrite above, so the body, span
        // and p rules agree with the rewritten inline sizes.
        intactHtml.append(getCss(fontSize));
        intactHtml.append("</head>");
        intactHtml.append("<body>");
        intactHtml.append(html);
        intactHtml.append("</body>");
        // The script is appended after </body>, so by the time it runs, the fragment's tables are
        // already parsed and getElementsByTagName can find them.
        intactHtml.append(getJS());
        intactHtml.append("</html>");
        return intactHtml.toString();
    }

    private static String getCss(int fontSize) {

        String css = "";

        // -1 selects the base stylesheet; any other value adds font-size rules for body, span and
        // p on top of the same table and scheme rules.
        if (fontSize == -1) {
            // The body[scheme=light] and body[scheme=dark] rules apply only after the page script
            // sets the scheme attribute on body. Until then only the unscoped rules apply, which
            // draw #ddd borders.
            css = "<style type=\"text/css\"> img {width:100%;height:auto;}" +
                    "body {word-break:break-all;}" +
                    "p{margin:5px 0}" +
                    ".selectTdClass{background-color:#edf5fa!important}" +
                    "table.noBorderTable caption,table.noBorderTable td,table.noBorderTable th{border:1px solid #ddd!important}" +
                    "table{margin-bottom:5px;border-collapse:collapse;display:table}" +
                    "td,th{padding:3px 7px!important;border:1px solid #ddd}" +
                    "caption{border:1px dashed #ddd;border-bottom:0;padding:3px;text-align:center}" +
                    "th{border-top:1px dashed #bbb}" +
                    "table tr.firstRow th{border-top-width:2px}" +
                    "td p{margin:0;padding:0}" +
                    "body[scheme=light] table.noBorderTable caption," +
                    "body[scheme=light] table.noBorderTable td," +
                    "body[scheme=light] table.noBorderTable th{border:1px solid #000!important}" +

                    "body[scheme=light] td," +
                    "body[scheme=light] th{padding:3px 7px!important;border:1px solid #000!important}" +
                    "body[scheme=light] caption{border:1px dashed #000!important}" +
                    "body[scheme=light] th{border-top:1px dashed #000!important}" +

                    "body[scheme=dark] table.noBorderTable caption,body[scheme=dark] table.noBorderTable td,body[scheme=dark] table.noBorderTable th{border:1px solid #ddd!important}" +
                    "body[scheme=dark] td,body[scheme=dark] th{padding:3px 7px!important;border:1px solid #ddd!important}" +
                    "body[scheme=dark] caption{border:1px dashed #ddd!important}" +
                    "body[scheme=dark] th{border-top:1px dashed #ddd!important}" +
                    "</style>";


        } else {
            // Same table and scheme rules as the base sheet, plus a size on body, span and p; for
            // example, 18 writes "font-size: 18px;" into all three.
            css = "<style type=\"text/css\"> img {width:100%;height:auto;}" +
                    "body {word-break:break-all;" +
                    "font-size: " + fontSize + "px;}" +
                    "span {" +
                    "font-size: " + fontSize + "px;" +
                    "}" +
                    "p {" +
                    "font-size: " + fontSize + "px;" +
                    "}" +
                    "p{" +
                    "margin:5px 0" +
                    "}" +
                    ".selectTdClass{" +
                    "background-color:#edf5fa!important}" +
                    "table.noBorderTable caption," +
                    "table.noBorderTable td," +
                    "table.noBorderTable th{" +
                    "border:1px solid #ddd!important}" +
                    "table{" +
                    "margin-bottom:5px;" +
                    "border-collapse:collapse;" +
                    "display:table}" +
                    "td,th{" +
                    "padding:3px 7px!important;" +
                    "border:1px solid #ddd}" +
                    "caption{" +
                    "border:1px dashed #ddd;" +
                    "border-bottom:0;" +
                    "padding:3px;" +
                    "text-align:center}" +
                    "th{" +
                    "border-top:1px dashed #bbb}" +
                    "table tr.firstRow th{" +
                    "border-top-width:2px}" +
                    "td p{" +
                    "margin:0;" +
                    "padding:0}" +

                    "body[scheme=light] table.noBorderTable caption," +
                    "body[scheme=light] table.noBorderTable td," +
                    "body[scheme=light] table.noBorderTable th{" +
                    "border:1px solid #000!important}" +

                    "body[scheme=light] td," +
                    "body[scheme=light] th{" +
                    "padding:3px 7px!important;" +
                    "border:1px solid #000!important}" +

                    "body[scheme=light] caption{" +
                    "border:1px dashed #000!important}" +

                    "body[scheme=light] th{" +
                    "border-top:1px dashed #000!important}" +

                    "body[scheme=dark] table.noBorderTable caption," +
                    "body[scheme=dark] table.noBorderTable td," +
                    "body[scheme=dark] table.noBorderTable th{" +
                    "border:1px solid #ddd!important}" +
                    "body[scheme=dark] td," +
                    "body[scheme=dark] th{" +
                    "padding:3px 7px!important;" +
                    "border:1px solid #ddd!important}" +
                    "body[scheme=dark] caption{" +
                    "border:1px dashed #ddd!important}" +
                    "body[scheme=dark] th{" +
                    "border-top:1px dashed #ddd!important}" +
                    "</style>";
        }

        return css;
    }

    private static String getJS() {
        // Stretches every table to 100% width. It also exposes onColorSchemeChange on window so
        // code outside the page can call it; true sets body's scheme attribute to 'dark' and false
        // to 'light', which switches the scheme-scoped border rules from getCss.
        String js = "<script type=\"text/javascript\">\n" +
                "var tables = document.getElementsByTagName('table');\n" +
                "    for(var i=0;i<tables.length;i++)\n" +
                "    {\n" +
                "        tables[i].style.width = 100+\"%\";\n" +
                "    }\n" +
                "function onColorSchemeChange(isDarkMode) {\n" +
                "  const colorScheme = isDarkMode ? 'dark' : 'light';\n" +
                "  document.body.setAttribute('scheme', colorScheme);\n" +
                "}\n" +
                "window.onColorSchemeChange = onColorSchemeChange\n" +
                "</script >";

        return js;
    }

    /**
     * 获取闪记卡正面html文件
     *
     * @param fastMemoryCard
     */
    public static String getFastCardNoAnswer(FastMemoryCard fastMemoryCard) {
        // Front side, built from the review content. The card must be non-null because it is
        // dereferenced directly. Null or empty content still yields a valid page with an empty
        // body.
        String content = fastMemoryCard.getReviewContent();
        return toIntactHtml_fastCard(content);
    }

    /**
     * 获取闪记卡反面html文件
     *
     * @param fastMemoryCard
     */
    public static String getFastCardWithAnswer(FastMemoryCard fastMemoryCard) {
        // Back side, built from the review answer and wrapped the same way as the front, so both
        // sides share the same styles and script.
        String content = fastMemoryCard.getReviewAnswer();
        return toIntactHtml_fastCard(content);
    }
}
