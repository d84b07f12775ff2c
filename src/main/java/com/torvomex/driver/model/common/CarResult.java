package com.torvomex.driver.model.common;

/** Baidu OCR vehicle licence result, parsed from its JSON by OcrUtils. */
public class CarResult {

    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    /** The recognised fields, keyed by their Chinese names. */
    public static class WordsResultBean {

        private WordsBean 号牌号码;
        private WordsBean 所有人;

        public WordsBean get号牌号码() {
            return 号牌号码;
        }

        public WordsBean get所有人() {
            return 所有人;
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
