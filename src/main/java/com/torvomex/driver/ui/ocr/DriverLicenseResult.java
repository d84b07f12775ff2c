package com.torvomex.driver.ui.ocr;

/** Baidu OCR driving licence result, parsed from its JSON. */
public class DriverLicenseResult {

    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    /** The recognised fields, keyed by their Chinese names. */
    public static class WordsResultBean {

        private WordsBean 准驾车型;
        private WordsBean 初次领证日期;
        private WordsBean 有效期限;
        private WordsBean 至;

        public WordsBean get准驾车型() {
            return 准驾车型;
        }

        public WordsBean get初次领证日期() {
            return 初次领证日期;
        }

        public WordsBean get有效期限() {
            return 有效期限;
        }

        public WordsBean get至() {
            return 至;
        }
    }

    /** One recognised field: its text. */
    public static class WordsBean {

        private String words;

        public String getWords() {
            return words;
        }
    }
}
